/*
 * Sets banner visibility from invite data and ignores null bundles.
 */
package app.live.gift

import app.model4.Bundle2

internal class RoomStateConsumer(private val holder: LiveRoomBannerHolder) :
    (Bundle2?) -> Unit {
    override fun invoke(bundle2: Bundle2?) {
        if (bundle2 != null) {
            // A non-blank game id hides the banner. Otherwise the banner is shown when label or
            // item is null, and hidden when both are set.
            holder.updateIndicatorVisibility(
                if (holder.viewModel.gameIdLiveData.value?.isBlank() == false) false else bundle2.label == null || bundle2.item == null
            )
        }

    }

}
