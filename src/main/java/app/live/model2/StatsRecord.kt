/*
 * Mutable stats entry: time, optional title and description, and a count.
 */
package app.live.model2

data class StatsRecord(
    var time: Long = 0,
    var title: String? = null,
    var desc: String? = null,
    var count: Int = 0,
)
