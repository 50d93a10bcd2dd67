package app.dispatch2

import android.content.res.Resources

/** The bar test of a light style: the bar is never dark. */
object PlayerController : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = false
}
