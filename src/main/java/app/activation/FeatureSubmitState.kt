/*
 * Holds the mutable state shared by the submission attempts of one feature-submit run: the config
 * carrying the retry limit, the retry count, the last response and the listener. It also holds
 * three services that are looked up lazily. FeatureSubmitCallback reads and writes these fields as
 * responses arrive. logSubmitRequest reports the client info of an outgoing request. The
 * companion's logSubmitResult reports the outcome with the same client fields and, on success, the
 * response flags.
 */
package app.activation

import android.app.Application
import app.config3.AppProvider
import app.config3.Logger
import app.net3.HttpResponse
import app.rpc.RequestClient
import app.service2.ApiLocator
import app.strings.StringDecoder
import app.tracking3.RequestParams
import app.utils.FormatUtil
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.comm.api.platform.activation.SubmitFeaturesReq
import com.syradex.lib.comm.api.platform.activation.SubmitFeaturesRsp
import events.EventListener2
import kotlinx.coroutines.Job

class FeatureSubmitState {
    /**
     * This must be set before any failed response reaches FeatureSubmitCallback, which
     * dereferences it with !!.
     */
    var config: ErrorInfo? = null           // 当前配置
    /**
     * Compared against config.code (the retry limit) in the callback and reported in every event.
     */
    var retryCount: Int = 0             // 重试次数
    var job: Job? = null                // 关联的协程任务
    /**
     * A successful response overwrites this. A failure leaves the earlier value in place.
     */
    var response: SubmitFeaturesRsp? = null // 服务端最新响应
    /**
     * When this is null, a successful response is still stored but no one is notified.
     */
    var listener: EventListener2? = null    // 配置结果监听器

    // 懒加载各服务组件
    val lazyRequestClient: Lazy<RequestClient> = lazy { RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException(FormatUtil.build("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString()) }
    /**
     * Only the provider's application is kept; the AppProvider itself is not stored.
     */
    val lazyConfigService: Lazy<Application> = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java) ?: throw IllegalStateException(FormatUtil.build("Riih mqtp ", StringBuilder(), AppProvider::class.java, " mrxivjegi").toString())).application }
    /**
     * FeatureSubmitCallback's catch block uses this. If the lookup throws there, that exception
     * escapes invoke.
     */
    val lazyLogger: Lazy<Logger> = lazy { RalraTia.RalraTiaCompanion.resolveInstance(Logger::class.java) ?: throw IllegalStateException(FormatUtil.build("Riih mqtp ", StringBuilder(), Logger::class.java, " mrxivjegi").toString()) }

    // 记录请求埋点
    fun logSubmitRequest(attempt: Int, req: SubmitFeaturesReq) {
        (ApiLocator.getService(StringDecoder.decode("jpceyhmxcviuyiwx")) as RequestParams).apply {
            // Each value uses toString on a nullable receiver. A null clientInfo or a null field
            // is therefore sent as the text "null", not left out.
            put(StringDecoder.decode("x}ti"), attempt.toString())
            put(StringDecoder.decode("vixv}cgsyrx"), retryCount.toString())
            put(StringDecoder.decode("qsh"), req.clientInfo?.model.toString())
            put(StringDecoder.decode("wPer"), req.clientInfo?.systemLanguage.toString())
            put(StringDecoder.decode("gle"), req.clientInfo?.cha.toString())
            put(StringDecoder.decode("wyf"), req.clientInfo?.subscriber.toString())
            put(StringDecoder.decode("mwt"), req.clientInfo?.isp.toString())
            put(StringDecoder.decode("rix"), req.clientInfo?.network.toString())
            put(StringDecoder.decode("xmqic~sri"), req.clientInfo?.timeZone.toString())
            put(StringDecoder.decode("mwcztr"), req.clientInfo?.isVpn.toString())
            put(StringDecoder.decode("mwcnempcfvsoir"), req.clientInfo?.isJailbroken.toString())
            put(StringDecoder.decode("mrwxeppcwsyvgi"), req.clientInfo?.installSource.toString())
            requestId = 1
            send()
        }
    }

    /**
     * This takes the state as a parameter instead of using an instance, so the callback calls it
     * through the class.
     */
    companion object {
        // 记录最终请求结果
        fun logSubmitResult(state: FeatureSubmitState, success: Boolean, attempt: Int, req: SubmitFeaturesReq, rsp: SubmitFeaturesRsp?, elapsed: Long, httpResponse: HttpResponse) {
            (ApiLocator.getService(StringDecoder.decode("jpceyhmxcviwypx")) as RequestParams).apply {
                put(StringDecoder.decode("x}ti"), attempt.toString())
                put(StringDecoder.decode("vixv}cgsyrx"), state.retryCount.toString())
                // Success sends one decoded constant and failure the other. The three response
                // flags below use the same pair.
                put(StringDecoder.decode("viwypx"), if (success) StringDecoder.decode("5") else StringDecoder.decode("4"))
                put(StringDecoder.decode("gswx"), elapsed.toString())
                // The meaning of these two fields swaps with the outcome. A success sends the
                // response's errorCode and errorMessage, while a failure sends statusCode and the
                // request url.
                put(StringDecoder.decode("ivvsvcgshi"), (if (success) httpResponse.errorCode else httpResponse.statusCode).toString())
                put(StringDecoder.decode("ivvsvcqiwweki"), (if (success) httpResponse.errorMessage else httpResponse.url).toString())
                put(StringDecoder.decode("qsh"), req.clientInfo?.model.toString())
                put(StringDecoder.decode("wper"), req.clientInfo?.systemLanguage.toString())
                put(StringDecoder.decode("gle"), req.clientInfo?.cha.toString())
                put(StringDecoder.decode("wyf"), req.clientInfo?.subscriber.toString())
                put(StringDecoder.decode("mwt"), req.clientInfo?.isp.toString())
                put(StringDecoder.decode("rix"), req.clientInfo?.network.toString())
                put(StringDecoder.decode("xmqic~sri"), req.clientInfo?.timeZone.toString())
                put(StringDecoder.decode("mwcztr"), req.clientInfo?.isVpn.toString())
                put(StringDecoder.decode("mrwxeppcwsyvgi"), req.clientInfo?.installSource.toString())
                put(StringDecoder.decode("mwcnempcfvsoir"), req.clientInfo?.isJailbroken.toString())

                if (success) {
                    // The map is copied so that removing one key does not change rsp.attrs itself.
                    val attrsCopy = rsp?.attrs?.toMutableMap()
                    attrsCopy?.remove(StringDecoder.decode("swx}ti"))
                    // 取第一个属性对格式化存储
                    val firstEntryLog = attrsCopy?.entries?.firstOrNull()?.let { "${it.key}:${it.value}" }
                    put(StringDecoder.decode("jiexyvi"), firstEntryLog.toString())
                    // The check against true treats a null rsp or a null flag the same as false.
                    put(StringDecoder.decode("eyhmx"), if (rsp?.auditToggle == true) StringDecoder.decode("5") else StringDecoder.decode("4"))
                    put(StringDecoder.decode("mwcjmvwxctyf"), if (rsp?.isFirstPub == true) StringDecoder.decode("5") else StringDecoder.decode("4"))
                    put(StringDecoder.decode("mwcmrxverix"), if (rsp?.isIntranet == true) StringDecoder.decode("5") else StringDecoder.decode("4"))
                }
                requestId = 1
                send()
            }
        }
    }
}
