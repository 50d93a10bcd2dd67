package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import kotlinx.parcelize.Parcelize

/**
 * What a call carries beside its users: its type and scene, the server's extension and tokens,
 * the agent transfer, the tracking tag and the match and price data. The call screens hand it
 * on in their intents and the call messages store it field by field.
 */
@Parcelize
data class CallExtraInfo(
    var callType: CallType,
    var callScene: CallScene = CallScene.Normal,
    var ext: String? = null,
    var oppToken: String? = null,
    var priority: Int = 0,
    var transfer: Transfer? = null,
    var callTagId: String? = null,
    var meetMatchTag: String? = null,
    var isRepurchase: Boolean = false,
    var randomMatch: Boolean = false,
    var speciePerMin: Int? = null,
    var callRebateMinute: Int = 0,
    var callMatchId: String? = null,
    var anchorType: String? = null
) : Parcelable
