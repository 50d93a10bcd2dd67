package app.diag

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.live.room.ui.LiveRoomActivity
import app.strings.ReviewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the user page of uid, telling it where the tap came from (the moments feed or not); run
 * in the global scope by CoroutineHelper.launchWithContext. The page is started on the main thread,
 * as a new task when the context is not an activity. The page reads only the uid and the source;
 * the match type and cover urls the callers pass are kept for it.
 */
class CallStateTransferReason(
    private val context: Context,
    private val matchType: MatchType,
    private val momentSource: MomentSource?,
    private val uid: String,
    private val cover: String?,
    private val coverLow: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val intent = Intent(context, LiveRoomActivity::class.java)
            // The same keys the page reads: the target uid and the entry source.
            intent.putExtra(ReviewConfig.decodeString("xevkixcymh"), uid)
            intent.putExtra(ReviewConfig.decodeString("jvsq"), momentSource)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
