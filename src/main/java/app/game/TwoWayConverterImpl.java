package app.game;

import app.functions.Mapper;

public final class TwoWayConverterImpl<T, V extends CallRole> implements TwoWayConverter<T, V> {
    public final Mapper<V, T> backward;
    public final Mapper<T, V> forward;

    /**
     * The casts only relabel the generic types. The same mapper objects are stored and later
     * returned.
     */
    @SuppressWarnings("unchecked")
    public TwoWayConverterImpl(Mapper<? super T, ? extends V> forward, Mapper<? super V, ? extends T> backward) {
        this.forward = (Mapper<T, V>) (Mapper) forward;
        this.backward = (Mapper<V, T>) (Mapper) backward;
    }

    @Override
    public final Mapper<V, T> getInverseConverter() {
        return this.backward;
    }

    @Override
    public final Mapper<T, V> getConverter() {
        return this.forward;
    }
}
