/*
 * Ignores both listeners and returns 1 for every pair, nulls included.
 */
package app.player

val StubComparator: (OnResultListener?, OnResultListener?) -> Int = { _, _ ->
    1
}
