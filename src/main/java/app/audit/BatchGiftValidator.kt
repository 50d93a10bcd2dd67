package app.audit

import com.syradex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.syradex.lite.vibe.app.live.view.MicMagicAnimView

/**
 * Route interface (RalraTia, implementation flowmap.Frame) of the party room's mic seats as the gift
 * effects and the music list see them: whether a batch gift has a receiver on a seat, whether a
 * user holds a seat, and the view that plays the current room's batch gift effects.
 */
interface BatchGiftValidator {
    /** Whether any of the batch gift's receivers sits on a mic seat of the current room. */
    fun canSendBatch(senderUid: String, targets: List<BatchGiftDetails>?): Boolean

    /** Whether uid holds a mic seat in the current room. */
    fun isValid(uid: String?): Boolean

    /** The view that plays the current room's batch gift effects. */
    fun bindBatchView(view: MicMagicAnimView)
}
