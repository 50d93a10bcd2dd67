/*
 * Click handler that passes its captured UserInfo3 item to the channel's onClick.
 */
package app.ui.common

import android.view.View
import app.live.model2.UserInfo3

class ItemClickLambda(private val callbacks: Logger2.LogChannel, private val item: UserInfo3) : Function1<View, Unit> {
    override fun invoke(view: View) {
        callbacks.onClick.invoke(item)
    }
}
