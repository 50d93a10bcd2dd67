/*
 * Two seconds after a payment success, finds the top activity that passes ActivityFilter. If it is
 * an AppCompatActivity, runs the VIP card check for the paid card type.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityTracker2
import app.dialog3.checkVipCard
import app.dialog3.vipCheckRunning
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import kotlinx.coroutines.delay

 suspend fun vipCardDialogCoroutine(it: PaySuccessCmd) {
    delay(2000)
    ActivityTracker2.findTopActivity(predicate = ::ActivityFilter)?.let { activity ->
        if (activity is AppCompatActivity) {
            vipCheckRunning = true
            checkVipCard(activity, it.vipCardType)
        }
    }
}
