/*
 * Carries a user's cash and specie balances from JSON, mapping the add_cash, total_specie and
 * silver_beans keys onto camel-case properties.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CashData(val cash: String?,
                    val specie: String?,
                    @SerializedName("add_cash")
                    val addCash: String?,
    @SerializedName("total_specie")
    val totalSpecie: Int,
    @SerializedName("silver_beans")
    val silverBeans: Long = 0)
