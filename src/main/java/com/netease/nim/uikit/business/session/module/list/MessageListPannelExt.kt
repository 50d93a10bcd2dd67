/*
 * Turns the panel's message list into a Flow. It emits the current list at once, then every
 * non-null list passed to a registered load callback. Each list is copied into a snapshot, and
 * only the latest is kept when the collector falls behind.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

fun MessageListPanelEx.getMessageListFlow(): Flow<List<IMMessage>> = callbackFlow {
    val callback = MessageListPanelEx.MsgLoadCallback { msg -> msg?.let { trySend(it) } }
    trySend(msgList)
    addMsgLoadCallback(callback)
    // Unregisters the callback when collection ends, so the panel stops sending into a closed
    // channel.
    awaitClose { removeMsgLoadCallback(callback) }
}.map { it.toList() }
        .conflate()
