package flowmap

import app.audit.BatchGiftValidator
import app.live.room4.LiveRoomManager
import com.syradex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.syradex.lite.vibe.app.live.view.MicMagicAnimView
import java.lang.ref.WeakReference

/**
 * BatchGiftValidator over the room the user is in (LiveRoomManager.currentRoom): its mic list
 * decides who sits on a seat.
 */
class Frame : BatchGiftValidator {

    /** Held weakly, so a closed room's view can be collected. */
    private var batchView: WeakReference<MicMagicAnimView>? = null

    private fun seatedUids(): Set<String> =
        LiveRoomManager.currentRoom?.roomInfo?.micList.orEmpty().mapNotNull { it.uid }.toSet()

    override fun canSendBatch(senderUid: String, targets: List<BatchGiftDetails>?): Boolean {
        val seated = seatedUids()
        return targets.orEmpty().any { it.toUid != null && it.toUid in seated }
    }

    override fun isValid(uid: String?): Boolean = !uid.isNullOrEmpty() && uid in seatedUids()

    override fun bindBatchView(view: MicMagicAnimView) {
        batchView = WeakReference(view)
    }
}
