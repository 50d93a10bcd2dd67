/*
 * Casts its argument to a View, which throws for any other type, and posts an EventRunnable with
 * code 2 and the adapter onto the dialog's frame.
 */
package app.signin3

import app.signin2.SignInDayProvider
import android.view.View
import app.dispatch3.EventRunnable

internal class PostViewAction(
    private val owner: SignInDialogFragment,
    private val adapter: SignInDayProvider
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        owner.binding.frame.post(EventRunnable(owner, 2, view, adapter))
    }
}
