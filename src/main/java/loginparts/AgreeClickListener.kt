package loginparts

import android.app.Dialog
import android.view.View
import app.country.LoginActivity
import codec.StringCodec

/**
 * The agreement dialog's agree button: the policy counts as agreed (and is stored), the dialog
 * closes, and the sign-in that asked for the agreement (its type, as LoginActivity names it when
 * it calls checkAndConfirmAgreement) goes on. [kind] is the caller's case number (0: this dialog).
 */
class AgreeClickListener(
    private val type: String,
    private val activity: LoginActivity,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.agreedPolicy = true
        activity.refreshAgreementState()
        dialog.dismiss()
        when (type) {
            StringCodec.decode("tlsri") -> activity.goToMainPage()
            StringCodec.decode("jegifsso") -> activity.logoutFacebook()
            StringCodec.decode("kyiwx") -> activity.startOtherLogin()
            StringCodec.decode("jewx") -> activity.startPhoneLogin()
            StringCodec.decode("ksskpi") -> activity.startGoogleLogin()
        }
    }
}

/**
 * The agreement dialog's close button: the dialog closes and nothing is agreed, so the sign-in of
 * [type] does not go on. [kind] is the caller's case number (0: this dialog).
 */
class DismissClickListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val type: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
