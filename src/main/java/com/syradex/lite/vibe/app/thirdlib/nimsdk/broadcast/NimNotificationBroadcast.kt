/*
 * Listens for broadcasts and opens the notification screen when the action is
 * "action_nim_notification". Any other action is logged and ignored. NotificationLauncher reuses
 * the incoming intent: it retargets it to NotificationHandleActivity and starts it in a new task.
 * It does nothing while TrackingState reports active. Each stage catches and logs its own
 * exceptions, so a failed launch never escapes onReceive.
 */
package com.syradex.lite.vibe.app.thirdlib.nimsdk.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syradex.lite.vibe.app.internal.activity.NotificationHandleActivity
import logging.Logger
import app.core2.TrackingState
import app.strings.ReviewConfig

class NimNotificationBroadcast : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent?) {
        // Logging happens before the null check, so a null intent still leaves a log line, with a
        // null action.
        Logger.info(ReviewConfig.decodeString("hu1rmq"), "${ReviewConfig.decodeString("RmqRsxmj} egxmsrA")}${intent?.action}")
        if (intent == null) return
        try {
            when (intent.action) {
                "action_nim_notification" -> {
                    NotificationLauncher.launch(context, intent)
                }
                else -> {
                    Logger.info(ReviewConfig.decodeString("hu1rmq"), ReviewConfig.decodeString("RmqRsxmj} mkrsvih"))
                }
            }
        } catch (e: Exception) {
            Logger.error(ReviewConfig.decodeString("hu1rmq"), "RmqRsxmjmgexmsrFvsehgewx ivvsvA", e)
        }
    }
    object NotificationLauncher {
        fun launch(context: Context, intent: Intent) {
                // While tracking is active, the notification is dropped. It is logged and no
                // activity is started.
                if (TrackingState.instance.isActive()) {
                    Logger.info(
                        ReviewConfig.decodeString("hu1rmq"),
                        ReviewConfig.decodeString("RmqRsxmj} mkrsvih>geppmrk")
                    )
                    return
                }
                try {
                    // setClass makes the intent explicit and keeps its action and extras, so the
                    // activity receives the original notification data.
                    intent.setClass(context, NotificationHandleActivity::class.java)
                    // A receiver's context is not an Activity, so Android requires the new-task
                    // flag to start one. The assignment also replaces any flags the intent already
                    // carried.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    Logger.info(
                        ReviewConfig.decodeString("hu1rmq"), ReviewConfig.decodeString("RmqRsxmj} Fvsehgewx RsxmjmgexmsrLerhpiEgxmzmx}")
                    )
                } catch (e: Exception) {
                    Logger.error(ReviewConfig.decodeString("hu1rmq"), "RmqRsxmjmgexmsrFvsehgewx ivvsvA", e)
                }
            }
        }

    companion object{
        const val DEFAULT_FLAGS = 0
    }
}
