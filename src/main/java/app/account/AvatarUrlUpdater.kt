/*
 * Applies a newly uploaded avatar URL to the profile edit screen's user info, then closes the
 * loading dialog. For anchors the URL becomes the audit URL with a computed audit status, and
 * interviewee users also start a publish upload; other users get it as the plain avatar URL. The
 * updated user info then goes to settingsViewModel.
 */
package app.account

import app.account.view.ProfileEditActivity
import app.offline.GarveFenHelper
import app.avatar2.PublishViewModel

class AvatarUrlUpdater(private val host: ProfileEditActivity) : (String?) -> Unit {
    override fun invoke(url: String?) {
        val host = this.host
        if (!url.isNullOrEmpty()) {
            if (host.userInfo.isAnchor) {
                // Decode the obfuscated status literal
                val cs = CharArray(1)
                var charAt = "4"[0].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    val i = charAt % 94
                    charAt = (if (i < 0) i + 94 else i) + 33
                }
                cs[0] = charAt.toChar()
                host.userInfo.avatarAuditStatus = String(cs)
                host.userInfo.avatarAuditUrl = url
                if (GarveFenHelper.isInterviewee()) {
                    PublishViewModel.startUpload(host.profileViewModel, url, null)
                }
            } else {
                host.userInfo.avatarUrl = url
            }
            host.settingsViewModel.updateAvatar(host.userInfo)
        }
        // Runs even for a null or empty URL, so a failed pick still clears the dialog.
        if (host.loadingDialog.isShowing) {
            host.loadingDialog.dismiss()
        }
    }
}
