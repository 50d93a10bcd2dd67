/*
 * Reacts to ringer-mode change broadcasts by launching AVChatSoundPlayer.handleRingModeChanged in
 * the player's coroutine scope, so onReceive returns without waiting for it.
 */
package com.netease.nim.base.common.sound

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.launch

class RingModeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action != AudioManager.RINGER_MODE_CHANGED_ACTION) return
        AVChatSoundPlayer.soundScope.launch {
            AVChatSoundPlayer.handleRingModeChanged()
        }
    }
}
