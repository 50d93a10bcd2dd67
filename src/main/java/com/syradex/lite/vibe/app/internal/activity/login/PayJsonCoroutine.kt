/*
 * Reads payment fields from a JSON string and turns one of them into CoinProductsData, then runs
 * paymentCoroutine on the main dispatcher. Parsing happens in the caller's context. Any Throwable
 * raised while parsing or inside the payment call is caught and logged here, so it never reaches
 * the caller.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import codec.StringCodec
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import app.json3.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.room.query.JsonStringWriter

internal suspend fun payJsonCoroutine(json: String, activityWindow: AppCompatActivity) {
    try {
        val j = JSONObject(json)
        // optString gives an empty string for a missing key instead of throwing, so absent fields
        // go through as empty values.
        val shareTag = j.optString(StringCodec.decodeString("tvshygxMh"))
        val payload = j.optString(StringCodec.decodeString("tvshygxHexe"))
        val cha = j.optString(StringCodec.decodeString("te}Wgiri"))
        val idStr = j.optString(StringCodec.decodeString("te}XekMh"))
        val from = j.optString(StringCodec.decodeString("tvshygxX}ti"))
        val openType = j.optString(StringCodec.decodeString("{X}ti"))

        // A null result is still passed on, and paymentCoroutine answers it with a toast and an
        // early return.
        val data: CoinProductsData? =
            JsonUtil.fromJson2(CoinProductsData::class.java, payload) as CoinProductsData?

        withContext(Dispatchers.Main) {
            paymentCoroutine(data, payload, cha, idStr, shareTag, from, openType, activityWindow)
        }
    } catch (e: Throwable) {
        val tag = StringCodec.decodeString("GsqMrjsNwMqt")
        JsonStringWriter.logWithError(
            "gsrzivx ivvsv ",
            StringBuilder(),
            e,
            tag,
        )
    }
}
