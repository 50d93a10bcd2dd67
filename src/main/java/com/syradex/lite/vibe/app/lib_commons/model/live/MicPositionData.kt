package com.syradex.lite.vibe.app.lib_commons.model.live

/**
 * Where a user sits in a live room (MicPositionTracker.findMicPosition): the seat index (-1 for
 * the owner outside the mic list), the seat's on-screen position and the user.
 */
class MicPositionData {
    var index: Int = -1
    var position: IntArray? = null
    var uid: String? = null
}
