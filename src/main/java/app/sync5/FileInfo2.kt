/*
 * Immutable file description whose url and label may be null.
 */
package app.sync5

data class FileInfo2(
    val url: String?,
    val label: String?,
    val sizeBytes: Long,
    val enabled: Boolean,
    val lastModified: Long
)
