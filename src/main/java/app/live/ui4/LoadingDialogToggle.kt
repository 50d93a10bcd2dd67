/*
 * Casts the event to Boolean; false dismisses the owner's progress dialog and clears the
 * reference, and true only logs.
 */
package app.live.ui4

import codec.StringCodec
import logging.LogUtil

class LoadingDialogToggle(private val owner: CoverImageHolder) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val isShowing = event as Boolean
        LogUtil.d(TAG, StringCodec.decode("oi}fsevh mwStir ") + isShowing)
        if (!isShowing) {
            owner.progressDialog?.dismiss()
            owner.progressDialog = null
        }
    }

    companion object {
        private val TAG = StringCodec.decode("PmziTvizmi{XmxpiGsrxvsppiv")
    }
}
