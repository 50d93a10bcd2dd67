/*
 * Gson-mapped money jar settings in which each jar flag means shown only when it is exactly 1; 0,
 * the default, or any other value means hidden, and the party room check reads chatRoomMoneyJar.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

class MoneyJar(
    @SerializedName("chat_room_money_jar")
    val chatRoomMoneyJar: Int = 0,
    @SerializedName("game_room_money_jar")
    val gameRoomMoneyJar: Int = 0,
    @SerializedName("specie_rate")
    val specieRate: Float = 0F,
    @SerializedName("specie_currency")
    val specieCurrency: Int = 0
) {

    fun isShowGameRoomMoneyJar(): Boolean = gameRoomMoneyJar == 1

    fun isShowPartyRoomMoneyJar(): Boolean = chatRoomMoneyJar == 1
}
