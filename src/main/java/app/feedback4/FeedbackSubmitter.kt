/*
 * Submits feedback for the given session through an upload service and reports each attempt as
 * analytics events. run sends a start event, gets a cached service for the base URL, calls it,
 * then sends a status event flagged by the result's success and logs the outcome. Failures never
 * escape: they go into the returned result's msg and status.
 */
package app.feedback4

import app.analytics2.EventSender
import app.feedback.FeedbackUploader
import app.feedback.LoggerFacade
import app.http3.ApiServiceCache
import app.http3.UploadApi
import app.result.ApiResult
import strings.StringDecoder
import com.syradex.lib.gartatia.model.FeedbackEntry
import java.util.LinkedHashMap

/**
 * 反馈提交逻辑，含埋点与错误处理
 */
class FeedbackSubmitter(
    private val tracePlugin: TracePlugin,
    private val sessionKey: String
) {
    /**
     * 执行反馈提交
     */
    suspend fun run(): ApiResult<FeedbackEntry> {
        // Starts as an empty result, so a failed call still leaves an object to fill and return.
        var result = ApiResult<FeedbackEntry>()
        try {
            sendAnalytics(
                StringDecoder.decodeString("jpcetqcwxevx"),
                arrayOf(Pair(StringDecoder.decodeString("tekicjvsq"), StringDecoder.decodeString("9")))
            )
            // 接口调用失败时状态码记为 -2，其余异常记为 -1
            runCatching {
                val api = ApiServiceCache.getOrCreateService<UploadApi>(FeedbackUploader.getBaseUrl())
                result = api.submitFeedback(FeedbackUploader.getRegionKey(), sessionKey, StringDecoder.decodeString("izmpcqixlshcvitsvx"))
            }.exceptionOrNull()?.let { error ->
                result.msg = error.message
                result.status = -2
            }
            // The flag comes only from isSuccess, so a -2 result goes through the same event as a
            // failed reply.
            sendStatusEvent(if (result.isSuccess) StringDecoder.decodeString("5") else StringDecoder.decodeString("4"), result)
            LoggerFacade.debug(tracePlugin.logTag(), "904fe${result.status} ${result.msg} ${result.data}")
        } catch (e: Exception) {
            // Reached by throws outside runCatching, such as from sending events or logging.
            LoggerFacade.error(tracePlugin.logTag(), "680941d38c${e.message}", e)
            result.msg = e.message
            result.status = -1
            sendStatusEvent(StringDecoder.decodeString("4"), result)
        }
        return result
    }

    /**
     * A null msg becomes the text "null" through toString.
     */
    private fun sendStatusEvent(flag: String, ret: ApiResult<FeedbackEntry>) {
        sendAnalytics(
            StringDecoder.decodeString("jpcetqcjiihfegocviwypx"),
            arrayOf(
                Pair(StringDecoder.decodeString("viwypx"), flag),
                Pair(StringDecoder.decodeString("tekicjvsq"), StringDecoder.decodeString("9")),
                Pair(StringDecoder.decodeString("ivvsvcgshi"), ret.status.toString()),
                Pair(StringDecoder.decodeString("ivvsvcqiwweki"), ret.msg.toString())
            )
        )
    }

    /**
     * Later pairs with a duplicate key win, and the fixed entry added last overrides any pair
     * using that key.
     */
    private fun sendAnalytics(name: String, pairs: Array<Pair<String, String>>) {
        val map = LinkedHashMap<String, String>()
        map.putAll(mapOf(*pairs))
        map[StringDecoder.decodeString("gqziv")] = StringDecoder.decodeString("5252;")
        EventSender.sendEvent(name, map)
    }
}
