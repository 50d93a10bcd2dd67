package app.platform.view;

import app.coroutines.ContextChain;

public interface SuspendableElement extends ContextChain.Element {

    Object getValue();

    public static final class Key implements ContextChain.Key<SuspendableElement> {
        /**
         * Use this single instance as the lookup key.
         */
        public static final Key INSTANCE = new Key();
    }
}
