/*
 * Reacts to an OCR result: on true it toasts the nkh string and finishes the activity, on false it
 * toasts nkb and stays.
 */
package app.account

import app.account.view.OcrActivity
import com.syradex.lite.vibe.app.R
import app.activity.ToastUtils

class FinishOnResultHandler(private val host: OcrActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        val oc = host
        if (flag) {
            ToastUtils.showShortToast(oc.getString(R.string.nkh))
            oc.finish()
        } else {
            ToastUtils.showShortToast(oc.getString(R.string.nkb))
        }
    }
}
