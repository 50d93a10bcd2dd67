/*
 * Data holder with defaults for every field; startTime, fileSize and duration stay mutable.
 */
package model2

data class RecordSnapshot(
    val tag: String? = "",
    val url: String? = "",
    val text: String? = "",
    val active: Boolean = false,
    var startTime: Long = 0L,
    var fileSize: Long = 0L,
    var duration: Int = 0,
    val state: Int = 0
)
