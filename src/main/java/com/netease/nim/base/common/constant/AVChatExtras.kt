package com.netease.nim.base.common.constant

import app.strings.ReviewConfig

/** The intent extra keys that the notification handlers read. */
object AVChatExtras {
    /** The sender's account, under the key that the push payload gives it (PushContentProvider). */
    @JvmField
    val EXTRA_ACCOUNT: String = ReviewConfig.decodeString("eggsyrx")
}
