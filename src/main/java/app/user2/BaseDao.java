package app.user2;

/**
 * Each method takes a continuation last and returns an Object result.
 */
public interface BaseDao<T> {
    Object insertAll(T[] items, qxy.al_2<? super qp5.nN> continuation);

    Object upsertAll(T[] items, qxy.al_2<? super qp5.nN> continuation);

    Object upsert(T item, qxy.al_2<? super qp5.nN> continuation);
}
