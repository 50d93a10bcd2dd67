/*
 * Turns a load-more state code into adapter calls on ProfileEditFragment's content adapter. -1
 * shows the R.string.ss2 toast and ends loading, 0 ends loading quietly, and any other value, null
 * included, marks the page complete.
 */
package app.profile

import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R

class LoadMoreStateObserver(private val fragment: ProfileEditFragment) :
    Function1<Int?, Unit> {
    override fun invoke(state: Int?) {
        when (state) {
            -1 -> {
                ToastUtils.showShortRes(R.string.ss2)
                fragment.getContentAdapter().loadMoreEnd(false)
            }
            0 -> {
                fragment.getContentAdapter().loadMoreEnd(false)
            }
            else -> {
                fragment.getContentAdapter().loadMoreComplete()
            }
        }
    }
}
