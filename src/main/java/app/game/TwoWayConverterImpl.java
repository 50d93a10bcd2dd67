package app.game;

import kotlin.jvm.functions.Function1;

public final class TwoWayConverterImpl<T, V extends CallRole> implements TwoWayConverter<T, V> {
    public final Function1<V, T> backward;
    public final Function1<T, V> forward;

    /**
     * The casts only relabel the generic types. The same mapper objects are stored and later
     * returned.
     */
    @SuppressWarnings("unchecked")
    public TwoWayConverterImpl(Function1<? super T, ? extends V> forward, Function1<? super V, ? extends T> backward) {
        this.forward = (Function1<T, V>) (Function1) forward;
        this.backward = (Function1<V, T>) (Function1) backward;
    }

    @Override
    public final Function1<V, T> getInverseConverter() {
        return this.backward;
    }

    @Override
    public final Function1<T, V> getConverter() {
        return this.forward;
    }
}
