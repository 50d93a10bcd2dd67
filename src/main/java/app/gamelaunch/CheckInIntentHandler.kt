/*
 * Handles two routes into the sign-in flow and reports in a KeyFlag whether either matched. A
 * "check_in" action extra is removed and then triggers the injected FlagSetter directly. A
 * "check_in_notice" marker on a FragmentActivity shows SignInDialogFragment when the intent
 * arrives from the background, and calls the FlagSetter otherwise.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as fR_2
import androidx.fragment.app.FragmentActivity as mi
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.home.FlagSetter
import app.signin3.SignInDialogFragment
import app.strings.ReviewConfig

class CheckInIntentHandler(private val checkInCallback: FlagSetter) : IntentHandler {

    override suspend fun handle(activity: fR_2, intent: Intent, fromBackground: Boolean): KeyFlag {
        var shouldShow = true
        if (intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr")) == "check_in") {
            // Removing the extra before invoking means a second pass over the same intent no
            // longer matches this branch, so the callback runs once per delivery.
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            checkInCallback.invoke()
        } else if (intent.getStringExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti")) == "check_in_notice" && (activity is mi)) {
            Logger.info(ReviewConfig.decodeString("WmkrMrRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("stir wmkr mr hmepsk ") + fromBackground)
            if (fromBackground) {
                SignInDialogFragment.Launcher.show(activity, ReviewConfig.decodeString("lsqicirxvergi"))
            } else {
                checkInCallback.invoke()
            }
        } else {
            shouldShow = false
        }
        Logger.debug(ReviewConfig.decodeString("WmkrMrRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("mrxivgitx ") + shouldShow)
        return KeyFlag(ReviewConfig.decodeString("qemrcwmkrcmr"), shouldShow)
    }
}
