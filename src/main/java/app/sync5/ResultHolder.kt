/*
 * Wraps a single non-null FileInfo2 as an immutable value.
 */
package app.sync5

data class ResultHolder(
    val data: FileInfo2
)
