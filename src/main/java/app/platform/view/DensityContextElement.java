/*
 * Coroutine context element registered under DurationScale.ScaleKey that reports a float held in a
 * Compose state object created with 1.0f. fold, get, minusKey and plus delegate to Kotlin's
 * single-element defaults. As a result, get returns this element only for the scale key, and
 * minusKey of that key yields an empty context.
 */
package app.platform.view;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import app.motion.DurationScale;

public final class DensityContextElement implements DurationScale {
    public final androidx.compose.runtime.Yh scale = androidx.compose.runtime.aNa_2.u(1.0f);

    @Override
    public final float getDensity() {
        return this.scale.dx();
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return DurationScale.ScaleKey.INSTANCE;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
