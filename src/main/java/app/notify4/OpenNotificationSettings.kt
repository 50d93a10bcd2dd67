package app.notify4

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity

/**
 * The VIP card page's notification tip, shown while notifications are off: opens the system's
 * notification settings of this app. VipCardActivity checks the permission again in onResume.
 */
class OpenNotificationSettings(private val activity: VipCardActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen to open
        }
    }
}
