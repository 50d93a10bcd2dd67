/*
 * Holds a Glide ready callback's first flag, data source and model, and formats them into one log
 * string only when invoked.
 */
package app.drawable

class ResourceReadyLog(
    val first: Boolean,
    val source: com.bumptech.glide.load.DataSource?,
    val model: Any?
) : () -> Any {
    override fun invoke(): Any {
        return "onResourceReady first:" + first + " source:" + source + " model:" + model
    }
}
