package app.skin

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.core3.AppApplication

/**
 * The resources an activity reads through: those of its configured context (its locale and
 * display), over the app's assets. The app ships one skin, so nothing is swapped in.
 */
@Suppress("DEPRECATION")
class SkinResources private constructor(base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    companion object {
        @JvmStatic
        fun create(context: Context): SkinResources = SkinResources(context.resources)

        /** The app's string [id]. */
        @JvmStatic
        fun getStringById(id: Int): String = AppApplication.instance.getString(id)

        /** The app's colour [id]. */
        @JvmStatic
        fun getColorById(id: Int): Int = ContextCompat.getColor(AppApplication.instance, id)
    }
}
