/*
 * Calls onNetworkChanged on each registered listener when the screen turns on and ignores every
 * other broadcast.
 */
package app.network7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// 接收屏幕点亮事件
class ScreenReceiver : BroadcastReceiver() {

    val listeners = mutableListOf<NetworkChangeListener>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == android.content.Intent.ACTION_SCREEN_ON) {
            listeners.forEach { it.onNetworkChanged() }
        }
    }
}
