/*
 * Sends the endConnect request with the form body from ServiceLocator and dismisses the
 * RoomEventDialog once the data event fires. The analytics flag is applied as soon as the request
 * is launched, without waiting for a reply, so it is recorded whether or not the request succeeds.
 */
package app.clicks

import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.flow.collectWith
import app.live.api.LiveApi
import app.net5.GsonFactory
import app.util.AppUtils.wrapFlow
import app.response.ServiceLocator
import app.strings.ReviewConfig
import app.utils.scope

class ShowNoticeAction(
    private val dialog: RoomEventDialog
) : () -> Unit {
    override fun invoke() {
        GsonFactory.getInstance(LiveApi::class.java, true, true).endConnect(ServiceLocator.getFormBody())
            .wrapFlow()
            .apply {
                dataEvent.observe(null, DismissOnCloseAction(dialog))
            }
            .collectWith(scope = scope())
        val source = decodeKey("tocgpswi")
        FlagHelpers.applyFlag(AnalyticsTracker(ReviewConfig.decodeString("uymxcto")).apply {
            putParam(
                key = ReviewConfig.decodeString("jvsq"),
                value = source
            )
        }, false, 3)
    }
}
