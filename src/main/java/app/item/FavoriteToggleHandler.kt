package app.item

import android.view.View
import app.activity.ToastUtils
import app.block.SessionObserver
import app.block.UserFollowSyncJob
import app.offline.GarveFenHelper
import com.netease.nim.base.common.util.NetworkUtil
import kotlinx.coroutines.launch
import observable.ObservableItem

/**
 * Favorite toggle. Without network it only shows a toast. Otherwise it flips
 * [ObservableItem.selected], notifies the binding observer and either starts
 * [UserFollowSyncJob] on the [SessionObserver] scope (was selected) or calls
 * [SessionObserver.follow] (was not selected).
 */
class FavoriteToggleHandler(val target: ObservableItem) : (View) -> Unit {
    override fun invoke(view: View) {
        val ctx = GarveFenHelper.appContext
        // Offline taps only show a toast. The selected flag and the follow state stay unchanged.
        if (!NetworkUtil.isNetAvailable(ctx)) {
            ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.ss2)
        } else {
            val selected = target.selected
            val pid = target.id
            if (selected) {
                // The flag is flipped and the binding notified before the request starts, so the
                // item changes without waiting for the server.
                target.selected = false
                target.notifyPropertyChanged(7)
                val idString = pid.toString()
                // With no SessionObserver scope the job is not launched, though the item already
                // shows as unselected.
                SessionObserver.scope?.launch(block = UserFollowSyncJob(idString))
            } else {
                target.selected = true
                target.notifyPropertyChanged(7)
                SessionObserver.follow(pid.toString(), decodeString("zmficxef"))
            }
        }
    }
}

/** Shifts each printable ASCII character back by 37 within the 94-character range. */
private fun decodeString(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var r = c % 94
            // Kotlin % keeps the dividend's sign, so codes 33..36 go negative. For example, 33 -
            // 37 = -4, then +94 gives 90 and the result is 123.
            if (r < 0) {
                r += 94
            }
            c = r + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
