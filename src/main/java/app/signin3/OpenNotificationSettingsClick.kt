/*
 * Handles a tap that sends the user to the system notification settings for this app. It logs the
 * tap and sets the owner's pendingSettingsReturn flag. On API 26 and later it launches a settings
 * intent addressed to the app's package. If that launch throws, or on older versions, it falls
 * back to the owner's general app settings screen.
 */
package app.signin3

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.strings.StringTable.ReviewConfig
import com.syradex.lite.vibe.app.DatingApplication

class OpenNotificationSettingsClick(private val owner: NotificationPermissionDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val eventName = ReviewConfig.decodeString("gsrxmryi")
        NotificationPermissionDialog.logEvent(eventName)

        // The flag is set before either route is taken, so it holds no matter which settings
        // screen opens.
        owner.pendingSettingsReturn = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                owner.startActivity(
                    Intent(
                        ReviewConfig.decodeString("erhvsmh2wixxmrkw2ETTcRSXMJMGEXMSRcWIXXMRKW"),
                        Uri.parse("${ReviewConfig.decodeString("tegoeki>")}${DatingApplication.appContext.packageName}")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                owner.openAppSettings()
            }
        } else {
            owner.openAppSettings()
        }
    }
}
