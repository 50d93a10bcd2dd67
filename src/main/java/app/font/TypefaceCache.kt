package app.font

import android.content.res.AssetManager
import android.graphics.Typeface

/** Fonts read from the app's assets, each read once and kept by its path. */
object TypefaceCache {
    @JvmField
    val cache: MutableMap<String, Typeface> = HashMap()

    /** The font at [path] in [assets]; the default font when it can't be read. */
    @JvmStatic
    fun loadTypeface(assets: AssetManager, path: String): Typeface = synchronized(cache) {
        cache[path] ?: try {
            Typeface.createFromAsset(assets, path).also { cache[path] = it }
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
    }
}
