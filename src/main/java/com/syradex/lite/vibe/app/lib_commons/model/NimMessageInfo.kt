/*
 * Per-message record whose timestamp and uid are captured at construction, so uid is whichever
 * user is current then.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.user.UserRepository

class NimMessageInfo(
    var msgUUID: String = "",
    var callAction: Int = 0,
) {
    var ts: Long = System.currentTimeMillis()
    var uid: String = UserRepository.getUid()
    companion object {
        const val TABLE_NIM_MESSAGE_INFO = "nim_message_info"
    }
}
