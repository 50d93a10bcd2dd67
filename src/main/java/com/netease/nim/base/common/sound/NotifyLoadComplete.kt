/*
 * Forwards a sample's load result unchanged to AVChatSoundPlayer.
 */
package com.netease.nim.base.common.sound

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.notifyLoadComplete(sampleId: Int, status: Int) {
    AVChatSoundPlayer.handleLoadComplete(sampleId, status)
}
