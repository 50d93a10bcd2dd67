package app.dispatch2

import android.content.res.Resources

/** The bar test of a dark style: the bar is always dark. */
object OnlineCountState : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = true
}
