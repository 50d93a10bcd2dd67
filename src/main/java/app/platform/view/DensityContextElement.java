package app.platform.view;

import app.coroutines.ContextChain;
import app.functions.Function2;
import app.motion.DurationScale;

/**
 * A single context element under ScaleKey. Its value starts at 1.0.
 */
public final class DensityContextElement implements DurationScale {
    public final androidx.compose.runtime.Yh scale = androidx.compose.runtime.aNa_2.u(1.0f);

    @Override
    public final float getDensity() {
        return this.scale.dx();
    }

    @Override
    public final ContextChain.Key getKey() {
        return DurationScale.ScaleKey.INSTANCE;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ContextChain.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends ContextChain.Element> E get(ContextChain.Key<E> key) {
        // get and minusKey use the default single-element behavior.
        return ContextChain.Element.Defaults.get(this, key);
    }

    @Override
    public final ContextChain minusKey(ContextChain.Key<?> key) {
        return ContextChain.Element.Defaults.minusKey(this, key);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return ContextChain.Defaults.plus(this, context);
    }
}
