package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A call's channel as the server hands it out (CallManager.requestCallData) or as the callee
 * builds it from the call message (IncomingCallHandler): the channel and its token, the call
 * screen's settings, the peer's token and state, the price and the agent transfer. The call
 * screen gets it whole in its intent.
 */
@Parcelize
data class CallData(
    val channelId: String?,
    val displayRate: Int = 0,
    val retrySec: Int = 0,
    val signal: Int = 0,
    val agoraToken: String? = null,
    val freeGift: GiftInfo? = null,
    val newProcess: String? = null,
    val oppositeToken: String? = null,
    val servTime: Long = 0L,
    val transfer: Transfer? = null,
    val isBlocked: Boolean = false,
    val priority: Int = 0,
    /** Null when the server did not say; only 0 means offline. */
    val onlineStatus: Int? = null,
    /** The server's answer code: 4130 and 4132 ask the caller to retry after [retrySec]. */
    val code: Int = 0,
    val isAllow2Call: Boolean = false,
    /** The price of a minute; null for a free call. */
    val speciePerMin: Int? = null,
    val extraInfo: String? = null,
    /** The call's rebate minutes, which the call room copies into the call's extra info. */
    val callRebateMinute: Int = 0,
) : Parcelable
