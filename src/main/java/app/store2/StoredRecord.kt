/*
 * Holds one stored entry as an immutable value.
 */
package app.store2

/**
 * Every field has a default, so a no-argument construction gives zeros, empty strings and
 * RES_TYPE_NONE.
 */
data class StoredRecord(
    val timestamp: Long = 0,
    val source: RecordType = RecordType.RES_TYPE_NONE,
    val name: String = "",
    val path: String = "",
    val mimeType: String = "",
    val count: Int = 0,
    val checksum: String = ""
)
