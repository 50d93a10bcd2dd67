package args

import android.os.Bundle

/** Reads arguments from a bundle. */
object BundleArgs {
    @JvmStatic
    fun getString(key: String, bundle: Bundle): String? = bundle.getString(key)
}
