/*
 * Calls producer repeatedly, storing and passing each non-null result to collector, until the
 * first null.
 */
package app.room.query

class RepeatingCollector(private val producer: () -> Any?) {
    var value: Any? = null

    suspend fun collect(collector: suspend (Any?) -> Unit) {
        var result: Any? = null
        do {
            result = producer()

            if (result != null) {
                value = result
                collector(result)
            }
        } while (result != null)
    }
}
