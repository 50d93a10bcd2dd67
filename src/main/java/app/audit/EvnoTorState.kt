package app.audit

import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo

import format.BooleanFields

import text.StringDecoder

import unnamed.IntFields
import unnamed.StringFields

data class EvnoTorState(
    val live: Boolean = false,
    val replay: Boolean = false,
    val paused: Boolean = false,
    val viewerCount: Int = 0,
    val reason: String? = null,
    var status: String? = null,
    var title: String? = null,

    val auditInfo: AdminEvnoTorInfo? = null
) {
    /**
     * auditInfo is appended last with no label, and status and title are vars, so the output shows
     * their values at the time of the call.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("WxevxPmziVssqI|xMrjs,wls{Wytiv[mrExWxevxA"))
        BooleanFields.append(builder, live, "0 wls{KmjxExWxevxA")
        BooleanFields.append(builder, replay, "0 wls{KmjxFekExWxevxA")
        BooleanFields.append(builder, paused, "0 stvMhA")
        IntFields.append(builder, viewerCount, "0 stivXekA")
        StringFields.append(builder, reason, "0 vitsvxI|xA")
        StringFields.append(builder, status, "0 i|xA")
        StringFields.append(builder, title, "0 ehqmrPmziEyhmxMrjsA")
        return builder.append(auditInfo).append(')').toString()
    }
}
