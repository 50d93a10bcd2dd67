package app.notify4

import android.content.Intent
import androidx.activity.ComponentActivity
import app.core.feature.account.profile.ProfileSetupActivity
import app.home.HomeActivity
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Routes a user in once a sign-in succeeded (RouteLoginCallback, LoginResultCoroutine): a new
 * account, or one whose profile is not filled in, goes to the profile setup; anyone else to the
 * home screen. [launchPayPage] opens the VIP card's pay page.
 */
class VipEntryRouter {

    companion object {
        @JvmStatic
        suspend fun loadAndRoute(router: VipEntryRouter, activity: ComponentActivity?, isNew: Boolean, userInfo: UserInfo?) {
            val host = activity ?: return
            withContext(Dispatchers.Main) {
                if (isNew || userInfo?.isBaseInfoFinish() == false) {
                    ProfileSetupActivity.start(host, userInfo?.countryCode, null, userInfo?.uid, userInfo?.nickName, false, true, isNew.toString(), null)
                } else {
                    val intent = Intent(host, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    host.startActivity(intent)
                }
            }
        }

        /** Opens the VIP card's pay page; [fromNotification] marks a page opened from a notification. */
        @JvmStatic
        fun launchPayPage(activity: ComponentActivity?, fromNotification: Boolean) {
            VipCardActivity.start(activity, "", if (fromNotification) EventScene.VipNotification else EventScene.VipPROMOTION)
        }
    }
}
