package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One ticket price of a paid live room: what it costs in coins, what the anchor earns from it in
 * beans, and its id and type. LiveRoomInfo writes it into its parcel.
 */
@Parcelize
data class TicketInfo(
    @SerializedName("ticket_coins") val ticketCoins: Int = 0,
    @SerializedName("ticket_beans") val ticketBeans: Int = 0,
    @SerializedName("ticket_id") val ticketId: Int = 0,
    @SerializedName("type") val type: String = ""
) : Parcelable
