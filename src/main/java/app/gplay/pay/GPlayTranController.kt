/*
 * Runs a Google Play payment through a single order request and a later simple-flow step,
 * rejecting every other flow type with an error. onOrderStatus stores the order, sends it to the
 * order endpoint and checks the reply against the order. Only a reply that passes every check is
 * put into a PendingOrderHolder, and then flow.onFinish() is called. onSimpleFlow then reads that
 * holder and looks up the matching TranManager entry by mOdrId. It fills in the entry and replays
 * any callback payload kept in DiskCache. The helper, response and order fields carry state
 * between these calls, so onOrderStatus must succeed before onSimpleFlow can reach the cache
 * lookup.
 */
package app.gplay.pay

import app.analytics8.Analytics
import android.app.Activity
import app.bootstrap3.SdkBootstrap
import bootstrap.SdkConfig
import app.cache5.DiskCache
import codec.StringCodec
import com.renvero.gptran.googleplay.network.GPTranOdrResponse
import com.renvero.gptran.googleplay.network.TranCallbackData
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import app.http4.ApiClient
import app.http4.RequestConfig
import app.http4.ResponseCallback
import java.util.TreeMap
import app.core5.Logger
import app.payment3.PaymentCallback
import paycallback.PaymentCallbacks
import payment2.JsonUtils
import payment2.PayConstants
import payment2.PayRoute
import payment2.TranParamBuilder
import app.googleplay.GPTranRequest
import textutil.StringUtils2
import tran.IAppPayController
import app.tran.TransactionFlow
import app.transaction.TranManager

class GPlayTranController(activity: Activity?, listener: PaymentCallback?) :
    IAppPayController(activity, listener) {

    /**
     * Created lazily on the first validated reply and reused for later orders; detachActivity
     * resets it but does not null it.
     */
    var helper: PendingOrderHolder? = null
    /**
     * Last reply received from the order request, set before validation, so it can hold a rejected
     * or null reply.
     */
    var response: GPTranOdrResponse? = null
    /**
     * Order from the latest onOrderStatus call; a null argument clears it.
     */
    var order: TranOdr? = null

    override fun onDone() {
    }

    /**
     * Expects onOrderStatus to have filled helper.response first. It resolves the cached
     * TranManager entry for the order, then sends an order analytics event whenever both order and
     * response are set.
     */
    override fun onSimpleFlow(flow: TransactionFlow.SimpleFlow?) {
        val holder = helper
        // Returning here is the only path that skips the analytics event at the end.
        if (holder == null) {
            reportError(6, shiftText("KTXverShvMqtp> xli XverMqtp sfn mw rypp"))
            return
        }

        val holderResponse = holder.response
        // helper.callback must implement PaymentCallbacks.TranResultListener, or the cast throws;
        // a null callback just skips the report.
        if (holderResponse == null) {
            val message = StringCodec.decode("KTXverWivzmgiMqtp2 ivv shvViwtsrwi mw rypp2")
            (holder.callback as PaymentCallback?)?.let {
                (it as PaymentCallbacks.TranResultListener).onError(
                    TranError(6, message),
                    ""
                )
            }
            // This branch calls onError but not onReset, and then still reaches the analytics
            // block below.
            flow?.onError(StringCodec.decode("KTXverWivzmgiMqtp2 ivv shvViwtsrwi mw rypp"))
        } else if (holder.activity == null) {
            val message = StringCodec.decode("KTXverWivzmgiMqtp2 ivv qEgxmzmx} mw rypp2")
            // The reply's odrId goes with the error so the listener can match it to the order; the
            // branch above passes an empty id instead.
            val odrId = holderResponse.odrId
            (holder.callback as PaymentCallback?)?.let {
                (it as PaymentCallbacks.TranResultListener).onError(
                    TranError(6, message),
                    odrId
                )
            }
            flow?.onError(StringCodec.decode("KTXverWivzmgiMqtp2 ivv qEgxmzmx} mw rypp2"))
        } else {
            // Entries are keyed by the merchant order id (mOdrId), so a reply whose mOdrId has no
            // entry leaves holder.tran null.
            val cache = TranManager.cache
            holder.tran = cache[holderResponse.mOdrId]
            val logger = TranManager.logger
            Logger.log(logger, StringCodec.decode("Qet wm~i> ") + cache.size)
            Logger.log(
                logger,
                StringCodec.decode("kix KTXverWivzmgi> ") + holder.tran +
                    StringCodec.decode(" qShvMh> ") + holder.response?.mOdrId
            )
            val tran = holder.tran
            // A missing entry only reports onError here; onReset further down still runs for this
            // case.
            if (tran == null) {
                flow?.onError(shiftText("KTXverWivzmgiMqtp2 ivv KTXverWivzmgi mw rypp%"))
            } else {
                val callback = holder.callback as PaymentCallback?
                Logger.log(logger, StringCodec.decode("wxevx KTpe}2"))
                // The entry takes its ids, the whole reply and the current callback from the
                // validated reply, so later calls on it use this order's data.
                tran.transactionId = holderResponse.mid
                tran.appKey = holderResponse.uid
                tran.order = holderResponse
                tran.listener = callback

                // Reads a callback payload stored on disk under a fixed key; a null or empty value
                // skips the replay.
                val task = DiskCache.getInstance(SdkBootstrap.application)
                    .get(StringCodec.decode("xvercgeppfegochexe"))

                // When a stored payload exists, it is first logged to analytics with the entry's
                // ids, then parsed and resent.
                if (task != null && task.isNotEmpty()) {
                    Logger.log(logger, StringCodec.decode("gegli lezi geppfego hexe erh wirh ekemr2"))
                    val transactionId = tran.transactionId
                    val appKey = tran.appKey
                    Analytics.getInstance().send(
                        SdkBootstrap.application,
                        StringCodec.decode("ksskpictpe}ckixcqetcmrcgegli"),
                        appKey ?: "",
                        PayConstants.KEY_MID,
                        transactionId ?: "",
                        StringCodec.decode("ymh"),
                        appKey ?: "",
                        PayConstants.KEY_CHANNEL_ID,
                        TranOdr.TRAN_TYPE.GPLAY,
                        StringCodec.decode("ivvcgshi"),
                        "",
                        StringCodec.decode("qwk"),
                        task,
                        PayConstants.COMMON_KEY,
                        PayConstants.COMMON_VALUE,
                    )

                    // A parse or send failure is caught and logged, so control still reaches
                    // onReset.
                    try {
                        val data =
                            JsonUtils.gson.fromJson(task, TranCallbackData::class.java)
                        // Resends using the mid, odrId and mapData fields of the stored payload,
                        // not the values from the current reply.
                        tran.sendTran(data.mid, data.odrId, data.mapData, false)
                    } catch (e: Exception) {
                        Logger.log(logger, shiftText("geppfego sj gegli tevwi jempih2"))
                        e.printStackTrace()
                    }
                }

                Logger.log(logger, StringCodec.decode("wxevx pseh ksskpi tpe} fmppmrk2"))
                Logger.logError(logger, StringCodec.decode("woyHixempPmwx rsx gsrxemrw ktShv tvshygx mh2"))
                tran.listener?.let {
                    (it as PaymentCallbacks.TranResultListener).onError(
                        TranError(
                            6,
                            StringCodec.decode("woyHixempPmwx rsx gsrxemrw ") + holderResponse.productId
                        ),
                        holderResponse.odrId
                    )
                }
            }

            // Runs for both the found and missing cache-entry cases, but not for the null-response
            // or null-activity branches.
            flow?.onReset()
        }

        // Runs only when both the stored order and the last reply are non-null, whichever branch
        // ran above.
        order?.let { order ->
            response?.let { response ->
                val currentActivity = activity
                // With no route, the route-derived fields stay as empty strings in the event.
                val route = PayRoute.Channel.from(flow)
                var routeType: String? = ""
                var channelRule: String? = ""
                var channelCode: String? = ""
                var cardType = ""
                if (route != null) {
                    routeType = route.describe()
                    cardType = route.cardType.toString()
                    channelRule = route.channelRule
                    channelCode = route.channelCode
                }
                // getTranType and getPMidGroup take the flow's own channelRule and channelCode,
                // while the route fields go in separately.
                val option = flow?.channelRule
                val flowChannelCode = flow?.channelCode

                val analytics = Analytics.getInstance()
                analytics.send(
                    currentActivity,
                    StringCodec.decode("te}csvhivcxverwegxmsr"),
                    order.uid,
                    PayConstants.KEY_MID,
                    order.mid,
                    PayConstants.KEY_M_ODR_ID,
                    order.getmOdrId(),
                    StringCodec.decode("svhivcmh"),
                    response.odrId,
                    StringCodec.decode("ymh"),
                    order.uid,
                    StringCodec.decode("eqsyrx"),
                    order.tranAmt,
                    StringCodec.decode("yrmx"),
                    order.unit,
                    StringCodec.decode("tlsri"),
                    order.phoneNumber,
                    StringCodec.decode("geppfegocyvp"),
                    order.callbackUrl,
                    StringCodec.decode("te}cglerrip"),
                    order.getTranType(option, flowChannelCode),
                    StringCodec.decode("tcqmhckvsyt"),
                    order.getPMidGroup(option, flowChannelCode),
                    PayConstants.KEY_CHANNEL_ID,
                    order.channelId,
                    PayConstants.KEY_ODR_NAME,
                    order.odrName,
                    PayConstants.COMMON_KEY,
                    PayConstants.COMMON_VALUE,
                    StringCodec.decode("te}cx}ticreqi"),
                    routeType,
                    StringCodec.decode("te}csvhivcreqi"),
                    channelRule,
                    StringCodec.decode("te}csvhivcgshi"),
                    channelCode,
                    StringCodec.decode("te}csvhivcpizip"),
                    cardType,
                )
            }
        }
    }

    /**
     * API, form and other flows are all refused with code 6 and nothing else is done.
     */
    override fun onApiFlow(flow: TransactionFlow.ApiFlow?) {
        reportError(
            6,
            shiftText("KTXverShvMqtp xli KsskpiTpe} rsx wyttsvx ytm"),
        )
    }

    override fun onFormFlow(formFlow: TransactionFlow.FormFlow?) {
        reportError(
            6,
            shiftText("KTXverShvMqtp xli KsskpiTpe} rsx wyttsvx gevh"),
        )
    }

    override fun onOtherFlow(flow: TransactionFlow.OtherFlow?) {
        reportError(
            6,
            shiftText("KTXverShvMqtp xli KsskpiTpe} rsx wyttsvx stxmsr"),
        )
    }

    /**
     * Resetting the holder releases its TranManager entry and listener as well as dropping the
     * activity.
     */
    override fun detachActivity() {
        this.activity = null
        this.helper?.reset()
    }

    /**
     * Returns without a request when data is null; otherwise it sends the order to the server, and
     * the reply is handled in the callback below.
     */
    override fun onOrderStatus(data: TranOdr?, flow: TransactionFlow?) {
        this.order = data
        if (data == null) {
            return
        }
        val tranType = TranOdr.TRAN_TYPE.GPLAY
        data.setTranType(tranType)
        val currentActivity = activity
        val callback = object : ResponseCallback<GPTranOdrResponse?>() {
            override fun onSuccess(response: GPTranOdrResponse?) {
                // Stored first, so onSimpleFlow's analytics can run even for a reply that the
                // checks below reject.
                this@GPlayTranController.response = response
                if (response == null) {
                    this@GPlayTranController.reportError(
                        5,
                        StringCodec.decode("KTXverShvMqtp> wivziv ivvsv0 xv} mx pexiv2")
                    )
                } else {
                    // A failed reply reports code 8 with the server message when isOdrError is
                    // set; otherwise it reports code 5 with that message, or a fixed text when the
                    // message is empty.
                    if (!response.isSuc) {
                        val msg = response.msg
                        if (response.isOdrError) {
                            this@GPlayTranController.reportError(
                                8,
                                msg,
                            )
                        } else {
                            if (msg.isNullOrEmpty()) {
                                this@GPlayTranController.reportError(
                                    5,
                                    StringCodec.decode("KTXverShvMqtp> wivziv ivvsv0 xv} mx pexiv2")
                                )
                            } else {
                                this@GPlayTranController.reportError(
                                    5,
                                    msg,
                                )
                            }
                        }

                        return
                    }

                    // The reply uid must be non-empty and equal to the order's uid, compared
                    // exactly with !=.
                    val merchantKey = response.uid
                    if (merchantKey.isNullOrEmpty()) {
                        this@GPlayTranController.reportError(
                            5,
                            StringCodec.decode("KTXverShvMqtp> Xli ymh sj xli KTXverShvViwtsrwi mw iqtx}2")
                        )
                        return
                    }

                    val order = this@GPlayTranController.order
                    if (order == null || order.uid.isNullOrEmpty()) {
                        this@GPlayTranController.reportError(
                            6,
                            StringCodec.decode("KTXverShvMqtp> xli XverShv sfn ymh mw iqtx}2")
                        )
                        return
                    }
                    if (response.uid != order.uid) {
                        this@GPlayTranController.reportError(
                            6,
                            shiftText("KTXverShvMqtp> Xli ymh sj xli xverShv rsx iuyep viwtsrwi+w ymh2")
                        )
                        return
                    }

                    // mOdrId, mid and amount must each match between order and reply; the first
                    // mismatch reports code 6 and stops.
                    if (!StringUtils2.isSameValue(order.getmOdrId(), response.mOdrId, false)) {
                        this@GPlayTranController.reportError(
                            6,
                            shiftText("KTXverShvMqtp> Xli qShvMh mw rsx gsvvigx%")
                        )
                        return
                    }

                    if (!StringUtils2.isSameValue(order.mid, response.mid, false)) {
                        this@GPlayTranController.reportError(
                            6,
                            shiftText("KTXverShvMqtp> Xli qmh mw rsx gsvvigx%"),
                        )
                        return
                    }

                    if (!StringUtils2.isSameValue(order.tranAmt, response.amt, false)) {
                        this@GPlayTranController.reportError(
                            6,
                            shiftText("KTXverShvMqtp> Xli eqx mw rsx gsvvigx%"),
                        )
                        return
                    }

                    // The holder takes the activity and listener as they are at first creation and
                    // is not refreshed on later orders.
                    if (this@GPlayTranController.helper == null) {
                        this@GPlayTranController.helper = PendingOrderHolder().apply {
                            activity = this@GPlayTranController.activity
                            callback = this@GPlayTranController.listener
                        }
                    }

                    val holder = this@GPlayTranController.helper
                    if (holder == null) {
                        this@GPlayTranController.reportError(
                            6,
                            shiftText("KTXverShvMqtp> xli xverMqtp sfn mw rypp"),
                        )
                        return
                    }

                    val currentOrder = this@GPlayTranController.order
                    if (currentOrder == null) {
                        this@GPlayTranController.reportError(
                            6,
                            shiftText("KTXverShvMqtp> xli xverShv sfn mw rypp"),
                        )
                        return
                    }

                    // The reply gets the order's productId, because onSimpleFlow reports that id
                    // through holder.response.
                    response.productId = currentOrder.productId
                    holder.response = response
                    // onFinish is reached only after every check passed and the holder holds this
                    // reply.
                    flow?.onFinish()
                }
            }

            // An exception with a null or empty message reports nothing, so the flow gets no
            // signal on that path.
            override fun onError(e: Exception?) {
                val message = e?.message
                if (!message.isNullOrEmpty()) {
                    this@GPlayTranController.reportError(5, message)
                }
            }
        }

        // useTestHost picks the base URL; the path is the same order path either way.
        val request = RequestConfig<GPTranOdrResponse?>()
        if (SdkConfig.instance.useTestHost) {
            request.baseUrl = ApiClient.TEST_BASE_URL
            request.path = ApiClient.ORDER_PATH
        } else {
            request.baseUrl = ApiClient.BASE_URL
            request.path = ApiClient.ORDER_PATH
        }
        // The order's uid is sent as the request token.
        request.token = data.uid
        request.callback = callback

        // TreeMap keeps the parameters sorted by key, so they are passed in a fixed order whatever
        // order putOrderParams adds them.
        val params = TreeMap<String, String>()
        TranParamBuilder.putOrderParams(data, flow, tranType, params)
        request.params = params

        GPTranRequest(currentActivity, request, ApiClient.ORDER_PATH).execute()
    }

    // Undoes the character shift applied to the literal text.
    private fun shiftText(text: String): String {
        // Shifts each character with code 33 to 127 by subtracting 37 modulo 94 and adding 33, and
        // leaves spaces and other characters as they are. For example, code 70 becomes 70-37=33,
        // then 33 mod 94 = 33, then 33+33=66.
        val chars = CharArray(text.length)
        for (i in text.indices) {
            var code = text[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                // remainder that must be moved up by 94: code 33 gives -4, then 90, then 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
