/*
 * Outbound call settings from JSON: disabled, with a zero-second trigger interval, unless the
 * payload says otherwise.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class OutboundCallConfig(
    @SerializedName("enable_outbound_call")
    val enableOutboundCall: Boolean = false,
    @SerializedName("trigger_interval_second")
    val triggerIntervalSecond: Int = 0
)
