package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One ticket price of a paid live room: what it costs in coins, what the anchor earns from it in
 * beans, its id and type, the free time before it is due and how it is paid. LiveRoomInfo writes
 * it into its parcel.
 */
@Parcelize
data class TicketInfo(
    @SerializedName("ticket_coins") val ticketCoins: Int = 0,
    @SerializedName("ticket_beans") val ticketBeans: Int = 0,
    @SerializedName("ticket_id") val ticketId: Int = 0,
    @SerializedName("type") val type: String = "",
    /** Free watching time left before the ticket is due, in seconds. */
    @SerializedName("free_sec") val freeSec: Int = 0,
    /** Whether the ticket is paid automatically when the free time ends. */
    @SerializedName("is_auto") val isAuto: Boolean = false,
    /** Whether watching the room costs the ticket. */
    @SerializedName("is_paid") val isPaid: Boolean = false
) : Parcelable
