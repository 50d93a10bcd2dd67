/*
 * Provides shared helpers for the JS bridge: data classes that bridge payloads are parsed into, a
 * builder for the JSON reply sent back to JS, and a lazily resolved service and a shared OkHttp
 * client used by postForm. buildCommonParams collects user and app values into a map, serializes
 * it to JSON, and returns it under a single key. toFormBody turns a string map into a form body.
 */
package com.syradex.lite.vibe.app.lib_commons.web

import logging.Logger
import app.core3.AppApplication
import app.json3.JsonUtil
import app.response.ServiceConstants
import app.state2.StateStore
import app.strings.ReviewConfig
import app.text.TextBuilders
import app.user.UserRepository
import com.google.gson.annotations.SerializedName
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.OkHttpClient

object JsHelper {

    /**
     * 定义 JS 要上传的数据结构
     */
    data class JsRequest(
        val name: String,

        val data: JsData,

        val eventId: Int
    )

    /**
     * 定义 JS 要通用上传的数据结构
     */
    data class JsData(
        val url: String,
        val param: Map<String, String>
    )

    /**
     * 定义 JS 要上传的数据结构
     */
    data class CrashJsData(
        @SerializedName("url")
        val url: String,

        @SerializedName("params")
        val params: Map<String, String>
    )

    /**
     * 对 jsbridge 的回调结果转换成 JSON 字符
     */
    @JvmStatic
    fun toJsonPayload(code: Int, name: String, data: String?): String {
        var payloadData = data
        /**
         * Null or empty data is replaced by fixed text, built with the same character shift that
         * postForm uses for its error message.
         */
        if (payloadData == null || payloadData.length == 0) {
            val chars = CharArray(14)
            for (i in 0 until 14) {
                var charCode = "!&wxexyw&>&4&#"[i].code
                if (charCode <= 127 && charCode >= 33) {
                    charCode -= 37
                    var shifted = charCode % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charCode = shifted + 33
                }
                chars[i] = charCode.toChar()
            }
            payloadData = String(chars)
        }

        /**
         * The reply has three entries: the name, the code as a number, and the data string. The
         * map is serialized once for the log and again for the return value.
         */
        val ios = hashMapOf(
            ReviewConfig.decode("reqi") to name,
            ReviewConfig.decode("izirxMh") to code,
            ReviewConfig.decode("hexe") to payloadData,
        )
        Logger.d(
            ReviewConfig.decode("NwLiptiv"), ReviewConfig.decode("viwtsrwi wxv ") +
                    JsonUtil.toJson2(ios)
        )
        return JsonUtil.toJson2(ios)
    }

    // 通过 RalraTia 获取的服务实现，找不到时抛出异常
    val appServiceLazy = lazy {
        // Resolution runs on the first access of value. If no instance is found, that access
        // throws, and because Kotlin's lazy does not cache a failed initializer, the next access
        // tries again.
        RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: throw IllegalStateException(
                TextBuilders.classMessage("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi")
            )
    }

    // 网络加载器
    var client: OkHttpClient? = null

    /**
     * 构建通用公参
     */
    @JvmStatic
    fun buildCommonParams(): HashMap<String, String> {
        // Values are typed Any? so that the user fields can be stored as they are; only ctime is
        // turned into text.
        val commonParams = HashMap<String, Any?>()
        // userId
        commonParams[ReviewConfig.decode("ymh")] = UserRepository.getUid()
        commonParams[ReviewConfig.decode("erq")] = ServiceConstants.configValue
        // Reads a stored token string and falls back to empty text when it is absent.
        commonParams[ReviewConfig.decode("xsoir")] = UserRepository.store.store().getString(ReviewConfig.decode("oi}ceggiwwcxsoir"), "")
        // package name
        commonParams[ReviewConfig.decode("tko")] = AppApplication.instance.packageName


        val userInfo: UserInfo? = UserRepository.getUserInfo2()
        // Each user field is added only when it is non-null, so a missing field leaves no key at
        // all.
        if (userInfo != null) {
            userInfo.avatarUrl?.let { commonParams[ReviewConfig.decode("ezexev")] = it }
            // ctime is stored as the text of its toLong() value rather than in its original type.
            userInfo.ctime?.let { commonParams[ReviewConfig.decode("gxmqi")] = it.toLong().toString() }
            userInfo.gender?.let { commonParams[ReviewConfig.decode("kirhiv")] = it }
            // The nickname goes under the same decoded key that toJsonPayload uses for the name.
            userInfo.nickName?.let { commonParams[ReviewConfig.decode("reqi")] = it }
            userInfo.countryCode?.let { commonParams[ReviewConfig.decode("gsy")] = it }
        }
        val api = HashMap<String, String>()
        // The result holds a single entry whose value is the JSON text of all the collected
        // params, not the params themselves.
        api[ReviewConfig.decode("\\1GPMIRX1TEVEQW")] = JsonUtil.toJson2(commonParams)
        return api
    }

    /**
     * 把参数转换成表单请求体
     */
    fun toFormBody(params: Map<String, String>): FormBody {
        return FormBody.Builder().let {
            // Pairs are added in the map's iteration order, and FormBody.Builder URL-encodes each
            // key and value.
            params.forEach { (key, value) ->
                it.add(key, value)
            }
            it.build()
        }
    }
}
