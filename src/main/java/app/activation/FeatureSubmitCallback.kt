/*
 * Handles the finished feature-submission HTTP call. On success it decodes the protobuf body into
 * state.response and notifies state.listener with ConfigFlags built from that response. On failure
 * it schedules another FeatureSubmitTask while retryCount is below config.code. Both outcomes are
 * then reported through logSubmitResult. Any exception on that path is instead reported as a
 * separate RequestParams event and written to the state's logger.
 */
package app.activation

import app.concurrent.AppExecutors
import app.net3.HttpResponse
import app.service2.ApiLocator
import app.strings.StringDecoder
import app.tracking3.RequestParams
import com.syradex.lib.comm.api.platform.activation.SubmitFeaturesReq
import com.syradex.lib.comm.api.platform.activation.SubmitFeaturesRsp
import config.ConfigFlags

// 回调处理器：封装网络请求完成后的处理逻辑
class FeatureSubmitCallback(
    val startTimeMillis: Long,  // 请求开始时间
    val state: FeatureSubmitState,  // 状态实例
    val attempt: Int,
    val request: SubmitFeaturesReq  // 发送的Protobuf请求
) : (HttpResponse) -> Unit {  // 响应回调入口
    override fun invoke(httpResponse: HttpResponse) {
        try {
            val elapsed = System.currentTimeMillis() - startTimeMillis  // 请求耗时
            // A failure after the retry limit is reached takes neither branch. It goes straight to
            // logging, and state.response still holds whatever an earlier success stored.
            if (httpResponse.isSuccessful) {
                // 解析Protobuf响应并存储
                val rsp = httpResponse.body?.let { SubmitFeaturesRsp.ADAPTER.decode(it) } ?: SubmitFeaturesRsp()
                // The listener below reads state.response rather than rsp. Storing first ensures
                // both refer to the same object.
                state.response = rsp
                // 触发事件监听回调
                state.listener?.onEvent(ConfigFlags(
                    rsp.auditToggle,
                    state.response?.isFirstPub ?: false,
                    state.response?.isIntranet ?: false,
                    state.response?.attrs
                ))
            } else if (state.retryCount < state.config!!.code) {
                // 失败且未超最大重试次数，提交重试任务
                AppExecutors.runInBackground(FeatureSubmitTask(state, attempt))
                // Retries stop once retryCount reaches config.code, the retry limit; with 3, up to
                // three retries follow the first failure. A null config throws here and lands in
                // the catch block.
                state.retryCount++
            }
            // 记录详细请求日志
            FeatureSubmitState.logSubmitResult(state, httpResponse.isSuccessful, attempt, request, state.response, elapsed, httpResponse)
        } catch (e: Exception) {
            // 异常日志上报
            (ApiLocator.getService(StringDecoder.decode("jpceyhmxcviwypx")) as RequestParams).apply {
                put(StringDecoder.decode("x}ti"), attempt.toString())
                put(StringDecoder.decode("vixv}cgsyrx"), state.retryCount.toString())
                put(StringDecoder.decode("viwypx"), StringDecoder.decode("4"))
                put(StringDecoder.decode("ivvsvcqiwweki"), e.message.toString())
                // As in the other two reporting blocks, requestId is set to 1 before send.
                requestId = 1
                send()
            }
            // 本地日志记录
            state.lazyLogger.value.e(StringDecoder.decode("EyhmxQerekiv"), StringDecoder.decode("viepViuyiwx0 rixViuyiwx ivvsv>") + e.message, e)
        }
    }
}
