package app.game;

import app.functions.Mapper;

public interface TwoWayConverter<T, V extends CallRole> {
    /**
     * getConverter maps T to V, and getInverseConverter maps V back to T.
     */
    Mapper<V, T> getInverseConverter();

    Mapper<T, V> getConverter();
}
