package app.keys

import text.CharConcat

/** Cache keys: a prefix given as characters, then the value ([CharConcat.concat]). */
object KeyBuilder {
    @JvmStatic
    fun build(prefix: CharArray, value: Any?): String = CharConcat.concat(prefix, value)
}
