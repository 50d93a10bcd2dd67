/*
 * Posts a gift notification, runs a fragment transaction keyed by a stored tag while the host
 * activity is usable, and then dismisses both the nested dialog and the status dialog.
 */
package app.clicks

import app.livedata2.LiveGiftNotification
import eventbus.EventBus
import app.strings.ReviewConfig

class OpenFragmentHandler(
    private val statusDialog: StatusDialog
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        EventBus.postEvent(
            LiveGiftNotification(69633, 1)
        )

        val activity = statusDialog.activity
        // The transaction is skipped when the activity is null, finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val transaction = androidx.fragment.app.g(activity.supportFragmentManager)
            val existingFragment = activity.supportFragmentManager
                .findFragmentByTag(ReviewConfig.decodeString("TOVssqIrxivHmepsk"))
            // The branch depends on whether a fragment with this tag is already registered. Only
            // the else branch creates a new RoomDialogFragment.
            if (existingFragment != null) {
                transaction.kJ(existingFragment)
            } else {
                transaction.eI(0, RoomDialogFragment(), ReviewConfig.decodeString("TOVssqIrxivHmepsk"), 1)
            }
            transaction.i5(true, true)
        }

        // Both dismissals run even when the activity check failed.
        statusDialog.dialogInstance?.dismiss()
        statusDialog.dismiss()
    }
}
