/*
 * Sends a native-to-JS request through the bridge's web view on the main thread and suspends until
 * there is a result. The reply callback converts the JS value by serializing it to JSON and
 * parsing it back with the type token. When the token's raw type is Any, the coroutine resumes
 * with null right after the request is sent.
 */
package com.syradex.lite.vibe.app.lib_commons.web

import app.bridge6.BridgeCallHandler
import app.json3.JsonUtil
import app.strings.ReviewConfig
import app.text.ExceptionLogs
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class JsBridgeNativeCallImpl {

    /**
     * 封装 BridgeWebView 的原生请求对 JS 的主动调用
     */
    suspend fun makeBridgeCall(bridgeCall: BridgeCallHandler<Any?, Any?>, params: Map<String, Any?>): Any? =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Any?> { cont ->
                val tr = object : TypeToken<Any?>() {}
                // 目标类型就是 Any 时不解析回调结果，直接返回 null
                val isAny = (Any::class.java == tr.rawType)

                bridgeCall.webView.sendNativeRequest(bridgeCall.handlerName, params) {
                    // The isActive check keeps a late reply from resuming a coroutine that was
                    // cancelled or already resumed with null.
                    if (cont.isActive && !isAny) {
                        try {
                            cont.resume(it?.let { it1 -> JsonUtil.fromJsonToken(JsonUtil.toJson(it1), tr) })
                        } catch (e: Exception) {
                            ExceptionLogs.log(
                                "Tevwi viwtsrwi jempih> ",
                                StringBuilder(),
                                e,
                                ReviewConfig.decode("NwFvmhkiRexmziGepp")
                            )
                            // A conversion failure is logged and still resumes with null, so the
                            // caller is not left suspended.
                            cont.resume(null)
                        }
                    }
                }

                if(isAny)
                    cont.resume(null)
            }
        }
}
