/*
 * Runs one IPU payment through a TransactionFlow. onOrderStatus sends the order to the server, and
 * once the reply matches the order's id and amount it stores the reply and the order on a lazily
 * created IpuPayTask and finishes the flow. The later callbacks read that shared task: onDone
 * sends transaction parameters built from the stored reply, and onDalviRia opens the reply's
 * deeplink in another app or falls back to the task's launchPayment, then records an analytics
 * event. The simple, card and other flow callbacks only report errors with code 6. Callbacks that
 * read the task therefore depend on a successful onOrderStatus reply arriving first.
 */
package app.dalviria

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.analytics8.Analytics
import app.bootstrap3.PayFlow
import app.bootstrap3.SdkBootstrap
import app.core5.Logger
import app.http4.ApiClient
import app.http4.RequestConfig
import app.http4.ResponseCallback
import app.ipu.IPURequest
import app.payment.SendTranCallback
import app.payment3.PaymentCallback
import app.strings.TextDecoder
import app.tran.FlowListener
import app.tran.TransactionFlow
import com.renvero.ipu.network.IPUOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import pay.request.SendTranParamRequest
import payment.base.BaseSetting
import payment2.PaymentLauncher
import payment2.TranParamBuilder
import java.util.TreeMap

// Shifts printable ASCII characters back within the 33..126 range
private fun shiftDecode(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Each character from 33 to 127 is moved down by 37 and wrapped modulo 94 back into
        // 33..126. For example, '~' (126) gives 89 and then 122 ('z'). Other characters, including
        // spaces, are copied unchanged, so the output always has the input's length.
        if (code <= 127 && code >= 33) {
            code -= 37
            var rem = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33..36 go negative after
            // subtracting 37. For example, '!' (33) gives -4, which becomes 90 here and then 123
            // ('{').
            if (rem < 0) {
                rem += 94
            }
            code = rem + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Acts as the FlowListener for the IPU transaction type. The activity, the callback and
 * reportError come from the base class and are reached through this@IpuPayPresenter inside the
 * reply callback.
 */
class IpuPayPresenter (activity : Activity, callback : PaymentCallback) : FlowListener(activity, callback) {

    /**
     * This holds the last order passed to onOrderStatus. Reply checks compare against this field
     * as it is when the reply arrives, so a newer call made in between changes what a reply is
     * checked against.
     */
    var  order : TranOdr? = null
    /**
     * Created on the first successful reply. detachActivity resets it but leaves it non-null, so
     * later replies reuse the same task.
     */
    var  session : IpuPayTask? = null
    /**
     * Set on every reply before any check, including null or failed replies. The error paths and
     * the analytics step in onDalviRia read it.
     */
    var  odrResponse: IPUOdrResponse? = null

    override fun onOrderStatus(
        order: TranOdr?,
        flow: TransactionFlow?
    ) {
        this.order = order
        // A null order is still stored, which clears any earlier order, and no request is sent.
        if(order == null) return
        val tranType = TranOdr.TRAN_TYPE.IPU
        order.setTranType(tranType)
        val requestCode = IPURequest.requestCode
        val responseCallback =  object: ResponseCallback<IPUOdrResponse?> {

            override fun onSuccess(v: IPUOdrResponse?) {
                val  odrResponse1 =  v
                this@IpuPayPresenter.odrResponse = odrResponse1
                if(odrResponse1 == null){
                    val s5 = TextDecoder.orDecode("MTYShvMqtp> wivziv ivvsv0 xv} mx pexiv2")
                    TextDecoder.orDecode("")
                    reportError(5, s5)
                    return
                }
                // For a failed reply, a non-empty message flagged by isOdrError is reported with
                // code 8 and any other non-empty message with code 5. A null or empty message
                // falls back to a fixed text with code 5.
                if(!odrResponse1.isSuc){
                    val msg = odrResponse1.msg
                    val errCode = odrResponse1.isOdrError
                    if(errCode && msg != null && msg.isNotEmpty()){
                        shiftDecode("")
                        reportError(8, msg)
                    }else if(msg != null && msg.isNotEmpty()){
                        shiftDecode("")
                        reportError(5, msg)
                    }else{
                        val s5 = TextDecoder.orDecode("MTYShvMqtp> wivziv ivvsv0 xv} mx pexiv2")
                        TextDecoder.orDecode("")
                        reportError(5, s5)
                    }
                    return
                }

                val modrId = odrResponse1.mOdrId
                // If the stored order has become null, the right side is null, so any non-null
                // reply id counts as a mismatch and is reported with code 6.
                if(modrId != this@IpuPayPresenter.order?.getmOdrId()){
                    odrResponse1.odrId
                    reportError(6, shiftDecode("MTYShvMqtp> xli qShvMh rsx weqi mr viwtsrwi erh xverShv2"))
                    return
                }


                val tranAmt = odrResponse1.tranAmt
                // The amount is compared with equals-based !=, so the reply's tranAmt must equal
                // the order's value exactly.
                if(tranAmt != this@IpuPayPresenter.order?.tranAmt){
                    odrResponse1.odrId
                    reportError(6, shiftDecode("MTYShvMqtp> xli xverEqx rsx werqi mr viwtsrwi erh xverShv2"))
                    return
                }
                // Only the first successful reply creates the task and copies the activity and
                // callback into it. Later replies keep whatever the existing task holds.
                if(session == null){
                    shiftDecode("Fymphiv,-2wixXverMqtpPmw\u2026XverMqtpPmwxiriv-2fymph,-")
                    session = IpuPayTask()
                    session?.activity = this@IpuPayPresenter.activity
                    session?.callback =  this@IpuPayPresenter.callback
                }
                val ipuPayTask = session
                // session is a mutable property, so it is read into a local value, and that value
                // is null-checked before use.
                if(ipuPayTask == null){
                    val taskNullMsg = shiftDecode("MTYShvMqtp> xli xverWivzmgiMqtp sfn mw rypp2")
                    this@IpuPayPresenter.odrResponse?.odrId
                    reportError(6, taskNullMsg)
                    return
                }
                // The order is re-read instead of using the onOrderStatus parameter, so the task
                // gets the order that is current when the reply arrives.
                val currentOrder = this@IpuPayPresenter.order
                if(currentOrder == null){
                    val orderNullMsg = shiftDecode("MTYShvMqtp> xli xverShiv sfn mw rypp")
                    this@IpuPayPresenter.odrResponse?.odrId
                    reportError(6, orderNullMsg)
                    return
                }
                ipuPayTask.ipuResponse = this@IpuPayPresenter.odrResponse
                ipuPayTask.order = currentOrder
                // The flow is finished only after the task holds both the reply and the order,
                // which onDone and onDalviRia read.
                flow?.onFinish()
            }

            // An exception that is null or has an empty message is not reported, and the flow is
            // not finished in that case either.
            override fun onError(e: Exception?) {
                val msg = e?.message
                if(msg != null && msg.isNotEmpty()){
                    shiftDecode("")
                    reportError(5, msg)
                }
            }

        }
        shiftDecode("xverShv")
        val config = RequestConfig<IPUOdrResponse>()
        // Only the path differs between debug mode and normal mode; both use ApiClient.SERVER.
        if(PayFlow.debugMode){
            config.path = ApiClient.SANDBOX_ODR_PATH
            config.server = ApiClient.SERVER
        }else{
            config.path = ApiClient.ODR_PATH
            config.server = ApiClient.SERVER
        }
        config.uid = order.uid
        config.callback = responseCallback
        // A TreeMap iterates in key order, so the request parameters come out sorted by key
        // whatever order TranParamBuilder inserts them in.
        val params = TreeMap<String, String>()
        TranParamBuilder.putParams(order, flow, tranType, params)
        config.params = params
        val request = IPURequest(activity, config, ApiClient.SERVER)
        request.execute()
    }

    /**
     * Does nothing unless the task exists and holds both a reply and an activity. The reply's
     * odrId is passed in two argument positions, the transaction-info map is sent empty, and the
     * task receives the send result through SendTranCallback.
     */
    override fun onDone() {
        session?.let{ ipuPayTask ->
            val response = ipuPayTask.ipuResponse?: return
            ipuPayTask.activity?.let{
                val orderId = response.odrId
                val tranInfo = mutableMapOf<String, String>()
                SendTranParamRequest.create(it, response.mid, response.odrId, orderId, TranOdr.TRAN_TYPE.IPU, tranInfo, response.uid,  SendTranCallback(ipuPayTask)).execute()
            }

        }
    }

    /**
     * This flow type and the card and other flow types below are each rejected with code 6 without
     * calling the flow object, so none of them goes further.
     */
    override fun onSimpleFlow(flow: TransactionFlow.SimpleFlow?) {
        val token = shiftDecode("mty rsx wyttsvx wmqtpi")
        odrResponse?.odrId
        reportError(6, token)

    }

    override fun onCardFlow(flow: TransactionFlow.CardFlow?) {
        val token = shiftDecode("mty rsx wyttsvx gevh")
        odrResponse?.odrId
        reportError(6, token)

    }

    override fun onOtherFlow(flow: TransactionFlow.OtherFlow?) {
        val token = shiftDecode("mty rsx wyttsvx stxmsr")
        odrResponse?.odrId
        reportError(6, token)
    }

    /**
     * Checks are made in a fixed order: missing reply, missing activity, deeplink, jumpUrl, then
     * neither. Each error branch notifies both the task's callback and dalviRia. Only the
     * missing-task case returns early; every other branch, error branches included, falls through
     * to the analytics step below.
     */
    override fun onDalviRia(dalviRia: TransactionFlow.DalviRia?) {
        val ipuPayTask = session
        if(ipuPayTask != null){
            val ipuResponse = ipuPayTask.ipuResponse
            if(ipuResponse == null){
                //报错
                val errorMsg = TextDecoder.orDecode("MTYWivzmgiMqtp> shvViwt mw rypp")
                val orderId = TextDecoder.orDecode("")
                ipuPayTask.callback?.onError(TranError(6, errorMsg), orderId)
                dalviRia?.onError(TextDecoder.orDecode("MTYWivzmgiMqtp> shvViwt mw rypp"))
            }else if(ipuPayTask.activity == null){
                val activityNullErrorMsg = TextDecoder.orDecode("MTYWivzmgiMqtp> egxmzmx} mw rypp2")
                val orderId = ipuResponse.odrId
                ipuPayTask.callback?.onError(TranError(6, activityNullErrorMsg), orderId)
                dalviRia?.onError(TextDecoder.orDecode("MTYWivzmgiMqtp> egxmzmx} mw rypp2"))
            }else if(!TextUtils.isEmpty(ipuResponse.deeplink)){
                Logger.log(IpuPayTask.ENTRY_TAG, TextDecoder.orDecode("hiitpmro> ") + ipuPayTask.ipuResponse?.deeplink)
                // Below R, the deeplink is opened explicitly only when a resolving package name
                // equals dalviRia.orderId. In every other case launchPayment is used.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                    val intent = Intent()
                    intent.action = TextDecoder.orDecode("erhvsmh2mrxirx2egxmsr2ZMI[")
                    intent.data = Uri.parse(ipuPayTask.ipuResponse?.deeplink)
                    val applicationContext = SdkBootstrap.application.packageManager
                    // Flags value 0 lists every activity that matches the view intent for the
                    // deeplink.
                    val resolveInfos: List<ResolveInfo> = applicationContext.queryIntentActivities(intent, 0)
                    var deepLinkValid = false
                    var resolveInfo : ResolveInfo? = null
                    // resolveInfo tracks the current entry, so after the break it holds the
                    // matching package. If no entry matches, deepLinkValid stays false and the
                    // payment goes to launchPayment instead.
                    for (info in resolveInfos) {
                        resolveInfo = info
                        Logger.log(IpuPayTask.ENTRY_TAG, info.activityInfo.packageName)
                        if(info.activityInfo.packageName ==  dalviRia?.orderId){
                            deepLinkValid = true
                            break
                        }
                    }
                    if(deepLinkValid){
                        resolveInfo?.let {

                            intent.setClassName(it.activityInfo.packageName, it.activityInfo.name)
                            Logger.log(IpuPayTask.ENTRY_TAG,
                                shiftDecode("Tvi wipigxih ett tegoeki ") +
                                        SdkBootstrap.application.getPackageManager().getApplicationLabel(it.activityInfo.applicationInfo)  )
                            // Request code 10005 is used in both SDK branches, so a result from
                            // either launch comes back with the same code. dalviRia is reset right
                            // after the start call.
                            ipuPayTask.activity?.startActivityForResult(intent, 10005)
                            dalviRia?.onReset()
                        }?: run{
                            ipuPayTask.launchPayment(dalviRia)
                        }
                    }else{
                        ipuPayTask.launchPayment(dalviRia)
                    }

                }else{
                    Logger.log(IpuPayTask.ENTRY_TAG, TextDecoder.orDecode("wxevx mty xver hmvigxp}"))
                    //Android11及以上
                    val intent = Intent(TextDecoder.orDecode("erhvsmh2mrxirx2egxmsr2ZMI["), Uri.parse(ipuPayTask.ipuResponse?.deeplink));
                    // No package query is made on R and later. If no activity handles the intent,
                    // startActivityForResult throws ActivityNotFoundException, and the catch falls
                    // back to launchPayment.
                    try {
                        ipuPayTask.activity?.startActivityForResult(intent, 10005);
                        dalviRia?.onReset()
                    }catch (e:Exception) {
                        e.printStackTrace();
                        Logger.error(IpuPayTask.ENTRY_TAG, shiftDecode("rsx jsyrh mty ett%"))
                        ipuPayTask.launchPayment(dalviRia)

                    }
                }
            }else if(!TextUtils.isEmpty(ipuPayTask.ipuResponse?.jumpUrl)){
                // A jumpUrl without a deeplink is not opened here; it is only logged and then
                // handed to launchPayment.
                Logger.log(IpuPayTask.ENTRY_TAG, shiftDecode("nyqtYvp> ") + ipuPayTask.ipuResponse?.jumpUrl)
                ipuPayTask.launchPayment(dalviRia)
            }else{
                //报错
                val errorMsg = TextDecoder.orDecode("MTYWivzmgiMqtp> hiitpmro erh yvp mw rypp2")
                val orderId = ipuPayTask.ipuResponse?.odrId
                ipuPayTask.callback?.onError(TranError(6, errorMsg), orderId)
                dalviRia?.onError(TextDecoder.orDecode("MTYWivzmgiMqtp> hiitpmro erh yvp mw rypp2"))
            }
        }else{
            // Without a task, the error goes through reportError and the method returns before the
            // analytics event is sent.
            val token1 = shiftDecode("MTYShvMqtp> xli MTYWivzmgiMqtp mw rypp")
            odrResponse?.odrId
            reportError(6, token1)
            return
        }
        // Analytics needs both a stored order and the presenter's own reply field, not the task's
        // copy. When both are present the event is sent whichever branch ran above.
        order?.let{order ->
            odrResponse?.let{response ->
                val mode = BaseSetting.mode
                val payRoute = PaymentLauncher.PayRoute.routeFor(dalviRia)

                TextDecoder.orDecode("egxmzmx}")

                var gatewayCode: String? = TextDecoder.orDecode("")
                var gateid: String? = TextDecoder.orDecode("")
                var detail: String? = TextDecoder.orDecode("")
                var modeText: String? =  TextDecoder.orDecode("")
                // When routeFor returns null, the four route fields keep their initial values.
                if(payRoute != null){
                    gatewayCode = payRoute.gatewayCode()
                    TextDecoder.orDecode("reqi")
                    TextDecoder.orDecode("gshi")
                    modeText  = "${payRoute.mode}"
                    TextDecoder.orDecode("pizip")
                    gateid = payRoute.code
                    detail = payRoute.detail

                }
                val option: TranOption? = dalviRia?.option
                val flowOrderId = dalviRia?.orderId

                // Arguments alternate key then value. The pay type and the group are computed from
                // dalviRia's option and orderId, which are both null when dalviRia is null.
                Analytics.getInstance().send(activity,
                    TextDecoder.orDecode("te}csvhivcxverwegxmsr"), order.uid,
                    TextDecoder.orDecode("keqicte}cqmh"), order.mid,
                    TextDecoder.orDecode("qcsvhivcmh"), order.getmOdrId(),
                    TextDecoder.orDecode("svhivcmh"), response.odrId,
                    TextDecoder.orDecode("ymh"), order.uid,
                    TextDecoder.orDecode("eqsyrx"), order.tranAmt,
                    TextDecoder.orDecode("yrmx"), order.unit,
                    TextDecoder.orDecode("tlsri"), order.phoneNumber,
                    TextDecoder.orDecode("geppfegocyvp"), order.callbackUrl,
                    TextDecoder.orDecode("te}cglerrip"), order.getTranType(option, flowOrderId),
                    TextDecoder.orDecode("tcqmhckvsyt"), order.getPMidGroup(option, flowOrderId),
                    TextDecoder.orDecode("glerripcmh"), order.channelId,
                    TextDecoder.orDecode("svhivcreqi"), order.getOdrName(),
                    TextDecoder.orDecode("te}cwhocerq"), TextDecoder.orDecode("te}cwho"),
                    TextDecoder.orDecode("te}cx}ticreqi"), gatewayCode,
                    TextDecoder.orDecode("te}csvhivcreqi"), gateid,
                    TextDecoder.orDecode("te}csvhivcgshi"), detail,
                    TextDecoder.orDecode("te}csvhivcpizip"), modeText

                )
            }
        }
    }

    /**
     * The task is reset but not cleared. A later reply therefore reuses it and does not copy a new
     * activity or callback into it.
     */
    override fun detachActivity() {
        activity = null
        session?.reset()
    }


}
