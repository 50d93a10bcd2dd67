package app.game;

import kotlin.jvm.functions.Function1;

public interface TwoWayConverter<T, V extends CallRole> {
    /**
     * getConverter maps T to V, and getInverseConverter maps V back to T.
     */
    Function1<V, T> getInverseConverter();

    Function1<T, V> getConverter();
}
