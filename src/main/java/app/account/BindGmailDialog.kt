/*
 * Shows a prompt to link a Gmail account, but only while the stored user info is missing or has an
 * empty gmail field; otherwise the click does nothing. The dialog shows the user's avatar and
 * level icon. Its bind button hands off to bindGmail, which reuses or creates the sign-in helper
 * kept on the host activity.
 */
package app.account

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account.view.AccountOptionsActivity as AccountSettingsActivity
import app.activity.DialogFactory
import app.activity.LevelConfigs
import common.setThrottledClickListener
import app.dialog3.DismissClickHandler
import app.image3.ImageLoader
import app.facebook.GoogleSignInHelper as GmailBindHelper
import app.user.UserRepository
import com.syradex.lib.images.LayoutInflaters as InflaterUtils
import com.syradex.lite.vibe.app.R

class BindGmailDialog(private val host: AccountSettingsActivity) : (View?) -> Unit {

    override fun invoke(p1: View?) {
        val userInfo = UserRepository.getUserInfo2()
        if (TextUtils.isEmpty(userInfo?.gmail)) {
            val dialogView = InflaterUtils.from(host).inflate(R.layout.olu, null)
            val dialog = DialogFactory.createDialog(host, dialogView)
            dialog.setCanceledOnTouchOutside(true)
            val ivAvatar = dialogView.findViewById<ImageView>(R.id.ivAvatar)
            val ivLevel = dialogView.findViewById<ImageView>(R.id.lcp)
            val tvBind = dialogView.findViewById<TextView>(R.id.igz)
            // With no user info the dialog still opens, just without the avatar or level icon
            // filled in.
            userInfo?.let {
                ImageLoader.loadUrlWithDefaults(
                    host,
                    ivAvatar,
                    it.avatarUrl,
                    placeholderRes = R.mipmap.px5,
                )
                LevelConfigs.loadLevelIcon(it.level, ivLevel, it.isAnchor)
            }
            tvBind.setThrottledClickListener(DismissClickHandler(dialog) {
                bindGmail(host)
            })
            dialog.show()
        }
    }

    private fun bindGmail(host: AccountSettingsActivity) {
        // The helper is stored on the host, so later clicks reuse the same instance instead of
        // building another.
        if (host.activityResultHelper == null) {
            host.activityResultHelper = GmailBindHelper(host)
        }
        host.activityResultHelper?.requestSignIn(false)
    }
}
