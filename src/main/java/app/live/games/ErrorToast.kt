package app.live.games

import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R

/** Shows the error toast unless [enabled] is set. */
class ErrorToast(@JvmField val enabled: Boolean) : () -> Unit {
    /**
     * The toast appears only when enabled is false.
     */
    override fun invoke() {
        if (!enabled) {
            ToastUtils.showShortRes(R.string.nal)
        }
    }
}
