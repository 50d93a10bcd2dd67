package app.call7

/**
 * Single shared instance whose invocation has no effect.
 */
object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The value is ignored.
    }
}
