/*
 * Closes the OCR screen's commonHelper dialog, then toasts the nkh string on true or nkb on false,
 * leaving the activity open.
 */
package app.account

import android.app.Dialog
import app.account.view.OcrActivity
import com.syradex.lite.vibe.app.R
import app.activity.ToastUtils

class ResultToastHandler(private val host: OcrActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        val oc = host
        (oc.commonHelper.value as Dialog).dismiss()
        ToastUtils.showShortToast(if (flag) oc.getString(R.string.nkh) else oc.getString(R.string.nkb))
    }
}
