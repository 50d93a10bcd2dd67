/*
 * Joins text and link with a newline and shares the result for the channel name given. For
 * "telegram" and "whatsapp" it also fills an analytics tracker with an action and a per-channel
 * target and reports it. Any other channel string does nothing at all.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import analytics.AnalyticsTracker
import codec.StringCodec
import eventparams.TrackerParams as EventParams
import app.di.EventReporter
import app.guide.IntentShare

/** Share to WhatsApp or Telegram + analytics. */
internal class ShareTargetHandler(
    private val text: String,
    private val link: String,
) : (String) -> Unit {
    override fun invoke(channel: String) {
        val payload = "$text\n$link"
        when (channel) {
            "telegram" -> {
                // Telegram goes through IntentShare.shareText while whatsapp below uses shareLink,
                // both with the same joined payload.
                IntentShare.shareText(payload)
                val action = StringCodec.decodeString("gpmgo")
                val target = StringCodec.decodeString("xipikveq")
                val tracker = AnalyticsTracker(StringCodec.decodeString("Mrzmxexmsrcvi{evhcwlevi"))
                EventParams.putParams("izirxcegxmsr", tracker, action, "wlevicx}ti", target)
                // Both branches use the same tracker name, action and parameter keys; only the
                // target value differs between them.
                EventReporter.report(tracker, false, 3)
            }
            "whatsapp" -> {
                IntentShare.shareLink(payload)
                val action = StringCodec.decodeString("gpmgo")
                val target = StringCodec.decodeString("{lexwett")
                val tracker = AnalyticsTracker(StringCodec.decodeString("Mrzmxexmsrcvi{evhcwlevi"))
                EventParams.putParams("izirxcegxmsr", tracker, action, "wlevicx}ti", target)
                EventReporter.report(tracker, false, 3)
            }
        }
    }
}
