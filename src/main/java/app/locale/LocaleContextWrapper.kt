package app.locale

import android.content.Context
import android.content.ContextWrapper

/** A context over one that is set up for the chosen locale. */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context): LocaleContextWrapper = LocaleContextWrapper(context)
    }
}
