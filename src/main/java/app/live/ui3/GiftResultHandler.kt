/*
 * Handles the result of the gift sheet for a GiftDialogFragment. Every call logs one analytics
 * event. A true result also logs a second event and stores true under a fixed key in
 * DefaultConfig. Finally, it posts a StatusEvent with the dialog's gift and dismisses the dialog.
 */
package app.live.ui3

import analytics.AnalyticsTracker
import app.config6.DefaultConfig
import app.device.KeyValueStore
import app.di.FlagHelpers
import app.live.model.StatusEvent
import app.strings.StringTable
import eventbus.EventBus

class GiftResultHandler(private val dialog: GiftDialogFragment) : (Boolean) -> Unit {
    override fun invoke(purchased: Boolean) {
        AnalyticsTracker(StringTable.ReviewConfig.decodeString("ettp}cqmgctstcyt")).apply {
            putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), StringTable.ReviewConfig.decodeString("wirh"))
            FlagHelpers.DefaultFlags.applyFlag(this, false, 3)
        }

        if (purchased) {
            AnalyticsTracker(StringTable.ReviewConfig.decodeString("ettp}cqmgctstcyt")).apply {
                putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), StringTable.ReviewConfig.decodeString("rs tvsqtx"))
                FlagHelpers.DefaultFlags.applyFlag(this, false, 3)
            }
            val store: KeyValueStore = DefaultConfig.INSTANCE
            store.put(true, rotateChars("oi}czmhisctevx}cxeoicqmgcte}cwmpirx"))
        }

        // Post the event carrying the dialog's gift, then close
        EventBus.post(StatusEvent(0x13018, dialog.gift.value))
        dialog.dismissAllowingStateLoss()
    }
}
