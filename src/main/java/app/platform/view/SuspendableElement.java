/*
 * Coroutine context element that exposes a value, with a singleton Key object used to look it up.
 */
package app.platform.view;

import kotlin.coroutines.CoroutineContext;

public interface SuspendableElement extends CoroutineContext.Element {

    Object getValue();

    public static final class Key implements CoroutineContext.Key<SuspendableElement> {
        public static final Key INSTANCE = new Key();
    }
}
