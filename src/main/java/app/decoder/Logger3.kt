package app.decoder

import com.bumptech.glide.load.Option

/** Makes Glide decode options that live only in memory, keyed by the given name. */
object Logger3 {
    @JvmStatic
    fun <T> create(key: String?): Option<T> = Option.memory(requireNotNull(key))

    /** An option that reads as [defaultValue] while it is unset. */
    @JvmStatic
    fun <T : Any> createWithDefault(defaultValue: T, key: String?): Option<T> = Option.memory(requireNotNull(key), defaultValue)
}
