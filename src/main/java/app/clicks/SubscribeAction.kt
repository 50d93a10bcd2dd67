/*
 * Sends the same endConnect request as ShowNoticeAction but applies no analytics flag. When data
 * arrives, it dismisses the RoomEventDialog through DismissOnCancelAction, with collection running
 * in the scope returned by scope().
 */
package app.clicks

import app.flow.collectWith
import app.live.api.LiveApi
import app.net5.GsonFactory
import app.util.AppUtils.wrapFlow
import app.response.ServiceLocator
import app.utils.scope

class SubscribeAction(
    private val dialog: RoomEventDialog
) : () -> Unit {
    override fun invoke() {
        GsonFactory.getInstance(LiveApi::class.java, true, true).endConnect(ServiceLocator.getFormBody())
            .wrapFlow()
            .apply {
                dataEvent.observe(null, DismissOnCancelAction(dialog))
            }
            .collectWith(scope = scope())
    }
}
