package com.syradex.lite.vibe.app.lib_commons.model

/**
 * The gift callback info that a gift message carries as JSON (GiftMsgAttachment parses it lazily).
 * recordDuration is how long a gift-triggered screen recording runs; 0 means none. No
 * SerializedName: Gson matches it by its field name (the server's key is not shown anywhere).
 */
data class GiftCbInfo(
    var recordDuration: Int = 0,
)
