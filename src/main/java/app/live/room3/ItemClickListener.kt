/*
 * Turns a click callback into a call of listener with the item fixed at construction; a non-View
 * argument makes the cast throw before listener runs.
 */
package app.live.room3

import android.view.View
import app.live.model2.UserProfile3

class ItemClickListener(
    private val listener: Function1<UserProfile3, Unit>,
    private val item: UserProfile3,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val view = it as View
        listener.invoke(item)
    }
}
