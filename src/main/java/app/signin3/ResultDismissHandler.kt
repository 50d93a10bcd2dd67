/*
 * On any error result, null FailureInfo included, dismisses the owner's dialogInstance if one
 * exists.
 */
package app.signin3

import app.result.FailureInfo

internal class ResultDismissHandler(private val owner: SignInDialogFragment) : (FailureInfo?) -> Unit {
    override fun invoke(p1: FailureInfo?) {
        owner.dialogInstance?.dismiss()
    }
}
