/*
 * Pairs an integer code with a nullable name, defaulting to 0 and empty.
 */
package app.livedata2

data class TypedName(
    val code: Int = 0,
    val name: String? = ""
)
