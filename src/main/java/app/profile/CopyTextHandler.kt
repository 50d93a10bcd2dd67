/*
 * Dismisses the fragment's current dialog, then toasts the given text only if it is non-null and
 * non-empty.
 */
package app.profile

import app.activity.ToastUtils

class CopyTextHandler(val owner: ProfileEditFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        owner.dialog?.dismiss()
        if (text != null && text!!.length != 0) {
            ToastUtils.show(text)
        }
    }
}
