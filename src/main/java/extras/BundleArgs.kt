package extras

import android.os.Bundle

/** Reads fragment arguments by key. */
object BundleArgs {
    /** The text argument under [key], or null when there is none. */
    @JvmStatic
    fun getBundleString(key: String, bundle: Bundle): String? = args.BundleArgs.getString(key, bundle)
}
