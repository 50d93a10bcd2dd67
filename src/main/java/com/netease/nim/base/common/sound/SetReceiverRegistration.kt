/*
 * Registers or unregisters the ringer-mode receiver on the app context, with
 * AVChatSoundPlayer.receiverRegistered tracking the current state so that repeated calls in the
 * same direction return early.
 */
package com.netease.nim.base.common.sound

import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import strings.StringDecoder

/** Registers or unregisters the ringer-mode receiver, at most once each way. */
internal suspend fun CoroutineScope.setReceiverRegistration(shouldRegister: Boolean) {
    if (shouldRegister) {
        if (AVChatSoundPlayer.receiverRegistered) return
        Logger.d(StringDecoder.decode("EZGlexWsyrhTpe}iv"), StringDecoder.decode("vikmwxiv vmrk qshi vigimziv"))
        AVChatSoundPlayer.appContext.registerReceiver(
            AVChatSoundPlayer.ringModeChangeReceiver,
            IntentFilter(StringDecoder.decode("erhvsmh2qihme2VMRKIVcQSHIcGLERKIH"))
        )
        // The flag is set only after registerReceiver returns, so a registration that throws
        // leaves it false.
        AVChatSoundPlayer.receiverRegistered = true
    } else {
        if (!AVChatSoundPlayer.receiverRegistered) return
        try {
            Logger.d(StringDecoder.decode("EZGlexWsyrhTpe}iv"), StringDecoder.decode("yrvikmwxiv vmrk qshi vigimziv"))
            AVChatSoundPlayer.appContext.unregisterReceiver(AVChatSoundPlayer.ringModeChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Logger.error(StringDecoder.decode("EZGlexWsyrhTpe}iv"), StringDecoder.decode("yrvikmwxiv vigimziv ivvsv ") + e)
        } finally {
            // Cleared in finally so the flag is false even after a failed unregister, letting a
            // later register call proceed.
            AVChatSoundPlayer.receiverRegistered = false
        }
    }
}
