package common

import android.view.View

/** Shows and removes views; a null view is left alone. */
object ViewVisibility {
    /** Shows [view] when [shown], else removes it from layout. */
    @JvmStatic
    fun setShown(view: View?, shown: Boolean) {
        view?.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
