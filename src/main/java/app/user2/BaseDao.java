/*
 * Declares batch insert, batch upsert and single upsert for any row type, each finishing through a
 * Kotlin continuation.
 */
package app.user2;

public interface BaseDao<T> {
    Object insertAll(T[] items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object upsertAll(T[] items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object upsert(T item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
