/*
 * Runs one MTP payment. onOrderStatus posts an order request, and its success callback checks the
 * server reply, creates the shared PayAppLauncher session on first use and stores the reply and
 * order in it. The simple, DalviRia and other-flow handlers then read that session: a simple flow
 * goes to the session's launchPayment, a DalviRia flow opens the reply's deeplink in another app,
 * and an other flow proceeds only for the MELRIVO option, while a card flow is always refused.
 * onDone sends the transaction parameters once the session holds a reply and an activity, so the
 * flow handlers and onDone expect a successful order reply to have arrived first.
 */
package app.pay6

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.widget.DB
import app.bootstrap3.PayFlow
import app.bootstrap3.SdkBootstrap
import app.core5.Logger
import app.http4.ApiClient
import app.http4.RequestConfig
import app.http4.ResponseCallback
import app.pending.PendingCallback
import app.sdk.payment.PaymentRouter
import app.strings.StringCodec
import app.tran.FlowListener
import app.tran.TransactionFlow
import app.tran.registry.PaymentCallback
import app.tran.registry.PaymentRegistry
import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import pay.request.SendTranParamRequest
import payment.mtp.MtpPaymentLauncher
import payment.mtp.response.MtpResponseTask
import payment2.PaymentLauncher
import payment2.TranParamBuilder
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * MTP 支付实现
 *
 * 按流类型分发：
 * - CardFlow：直接上报错误。
 * - SimpleFlow：交由 {@link PayAppLauncher} 发起支付。
 * - DalviRia：通过深链拉起目标应用。
 * - OtherFlow：仅处理 MELRIVO 选项。
 *
 * 下单请求使用 {@link MtpResponseTask}。
 */
class MtpPayment(activity: Activity, listener: PaymentCallback?) : FlowListener(activity, listener) {
    /**
     * Created in the order-reply callback the first time a reply passes its checks, then reused
     * for later orders. Its odrResponse, tranOdr, activity, callback and pendingRequest are what
     * the flow handlers and onDone read; detachActivity resets it but keeps the instance.
     */
    var session: PayAppLauncher? = null
    /**
     * Overwritten on every onOrderStatus call, including with null. The reply callback copies it
     * into the session and compares its uid with the reply's uid.
     */
    var tranOdr: TranOdr? = null
    /**
     * Holds the latest order reply and is assigned before any check, so it can hold a failed or
     * null reply. The flow handlers forward to MtpPaymentLauncher only when both this and tranOdr
     * are non-null.
     */
    var response: MtpNoSdkOdrResponse? = null

    // ===== 流分发 =====

    override fun onCardFlow(cardFlow: TransactionFlow.CardFlow?) {
        // Card flows are never paid here: the message is built and error code 6 is reported with
        // no condition.
        val chars = CharArray(26)
        for (i in 0 until 26) {
            // Each character whose code lies in 33..127 becomes ((code - 37) mod 94) + 33, which
            // wraps within the 94 codes from 33 to 126; spaces and other codes pass through
            // unchanged. The same loop recurs below for other messages.
            var c = "qxt RsWho rsx wyttsvx gevh"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder that this moves back into 0..93. For example, code 35 gives -2, then
                // 92, then 125.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        val errorMsg = String(chars)
        this.response?.odrId
        reportError(6, errorMsg)
    }

    override fun onSimpleFlow(simpleFlow: TransactionFlow.SimpleFlow?) {
        val dx = this.session
        // A simple flow needs the session from a successful order reply. Without it, code 6 is
        // reported and nothing is forwarded to MtpPaymentLauncher.
        if (dx != null) {
            dx.launchPayment(simpleFlow)
        } else {
            val chars = CharArray(44)
            for (i in 0 until 44) {
                var c = "QxtRsWhoShvMqtp xli xverWivzmgiMqtp mw rypp2"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            val errorMsg = String(chars)
            this.response?.odrId
            reportError(6, errorMsg)
            return
        }
        // Runs after launchPayment and passes the order, the reply and the route chosen by
        // PayRoute.routeFor for this flow to MtpPaymentLauncher.Sender.
        if (this.tranOdr != null && this.response != null) {
            MtpPaymentLauncher.Sender.send(this.activity, this.tranOdr!!, this.response, PaymentLauncher.PayRoute.routeFor(simpleFlow), simpleFlow)
        }
    }

    override fun onDalviRia(flow: TransactionFlow.DalviRia?) {
        val dx = this.session
        // As in the simple flow, a missing session reports code 6 through reportError. That is the
        // only early exit that skips the MtpPaymentLauncher forward at the end.
        if (dx == null) {
            val chars = CharArray(44)
            for (i in 0 until 44) {
                var c = "QxtRsWhoShvMqtp> xli xverWivzmgiMqtp mw rypp"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            val errorMsg = String(chars)
            this.response?.odrId
            reportError(6, errorMsg)
            return
        }
        // Checks run in a fixed order: missing reply, missing session activity, then empty
        // deeplink. The first failure is reported both to the session callback, as a TranError
        // with code 6, and to flow.onError. Only a reply that has a deeplink reaches the launch
        // code.
        val dy = dx.odrResponse
        if (dy == null) {
            val errorMsg = StringCodec.decode("QxtRsWhoWivzmgi> shvViwt mw rypp")
            val orderId = StringCodec.decode("")
            val callback = dx.callback
            if (callback != null) {
                (callback as PaymentRegistry.Callback).onTranError(TranError(6, errorMsg), orderId)
            }
            if (flow != null) {
                flow.onError(StringCodec.decode("QxtRsWhoWivzmgi> shvViwt mw rypp"))
            }
        } else if (dx.activity == null) {
            val errorMsg = StringCodec.decode("QxtRsWhoWivzmgi> egxmzmx} mw rypp")
            val orderId = dy.odrId
            val callback = dx.callback
            if (callback != null) {
                (callback as PaymentRegistry.Callback).onTranError(TranError(6, errorMsg), orderId)
            }
            if (flow != null) {
                flow.onError(StringCodec.decode("QxtRsWhoWivzmgi> egxmzmx} mw rypp"))
            }
        } else if (TextUtils.isEmpty(dy.deeplink)) {
            val errorMsg = StringCodec.decode("QxtRsWhoWivzmgi> mty pmro mw rypp2")
            val dz = dx.odrResponse
            val orderId = if (dz != null) dz.odrId else null
            val callback = dx.callback
            if (callback != null) {
                (callback as PaymentRegistry.Callback).onTranError(TranError(6, errorMsg), orderId)
            }
            if (flow != null) {
                flow.onError(StringCodec.decode("QxtRsWhoWivzmgi> mty pmro mw rypp2"))
            }
        } else {
            Logger.log(PayAppLauncher.logger, dx.odrResponse?.deeplink + StringCodec.decode("mty pmro> "))
            // Below API 30 the deeplink intent is resolved first, and only an activity whose
            // package name equals flow.orderId is started. From API 30 the intent is started
            // without a query, and a missing target shows up as an exception.
            if (Build.VERSION.SDK_INT < 30) {
                val intent = Intent()
                intent.action = StringCodec.decode("erhvsmh2mrxirx2egxmsr2ZMI[")
                intent.data = Uri.parse(dx.odrResponse?.deeplink)
                var found = false
                var matchedInfo: ResolveInfo? = null
                // Flag 0 asks for every matching activity. The loop stops at the first one whose
                // package matches, so later matches are ignored.
                val flags = SdkBootstrap.application.packageManager.queryIntentActivities(intent, 0).iterator()
                while (true) {
                    if (!flags.hasNext()) break
                    val info = flags.next() as ResolveInfo
                    Logger.log(PayAppLauncher.logger, info.activityInfo.packageName)
                    if (info.activityInfo.packageName == flow?.orderId) {
                        matchedInfo = info
                        found = true
                        break
                    }
                }
                if (found) {
                    // 仅在 flow 存在时视为已拉起
                    val launched = if (matchedInfo != null) {
                        val activityInfo: ActivityInfo = matchedInfo.activityInfo
                        // Setting the class name makes the intent explicit, so it goes to the
                        // matched activity instead of any other app that handles the same
                        // deeplink.
                        intent.setClassName(activityInfo.packageName, activityInfo.name)
                        val applicationLabel = SdkBootstrap.application.packageManager
                                .getApplicationLabel(matchedInfo.activityInfo.applicationInfo)
                        val chars = CharArray(25)
                        for (i in 0 until 25) {
                            var c = "Tvi wipigxih ett tegoeki "[i].code
                            if (c <= 127 && c >= 33) {
                                c -= 37
                                var shifted = c % 94
                                if (shifted < 0) {
                                    shifted += 94
                                }
                                c = shifted + 33
                            }
                            chars[i] = c.toChar()
                        }
                        Logger.log(PayAppLauncher.logger, applicationLabel.toString() + String(chars))
                        // Both launch branches use request code 10005; onReset is called on the
                        // flow only after startActivityForResult returns.
                        dx.activity!!.startActivityForResult(intent, 10005)
                        flow?.onReset()
                    } else {
                        null
                    }
                    if (launched == null) {
                        val errorMsg = StringCodec.decode("QxtRsWhoWivzmgi> mty gpmirxViwspziMrjs mw rypp2")
                        val dz = dx.odrResponse
                        val orderId2 = if (dz != null) dz.odrId else null
                        val callback = dx.callback
                        if (callback != null) {
                            (callback as PaymentRegistry.Callback).onTranError(TranError(6, errorMsg), orderId2)
                        }
                        if (flow != null) {
                            flow.onError(StringCodec.decode("QxtRsWhoWivzmgi> mty gpmirxViwspziMrjs mw rypp2"))
                        }
                    }
                } else {
                    // No resolved activity belongs to the package named by flow.orderId. Nothing
                    // is started, and the not-found error goes to both the callback and the flow.
                    val errorMsg3 = StringCodec.decode("QxtRsWhoWivzmgi> mty gpmirx rsx jsyrh2")
                    val dz = dx.odrResponse
                    val orderId3 = if (dz != null) dz.odrId else null
                    val callback = dx.callback
                    if (callback != null) {
                        (callback as PaymentRegistry.Callback).onTranError(TranError(6, errorMsg3), orderId3)
                    }
                    if (flow != null) {
                        flow.onError(StringCodec.decode("QxtRsWhoWivzmgi> mty gpmirx rsx jsyrh2"))
                    }
                }
            } else {
                Logger.log(PayAppLauncher.logger, StringCodec.decode("wxevx mty xver hmvigxp}"))
                val intent2 = Intent(StringCodec.decode("erhvsmh2mrxirx2egxmsr2ZMI["), Uri.parse(dx.odrResponse?.deeplink))
                // startActivityForResult throws when no activity handles the intent. The catch
                // turns that into error code 6 on both channels, so the exception does not
                // propagate.
                try {
                    dx.activity!!.startActivityForResult(intent2, 10005)
                    if (flow != null) {
                        flow.onReset()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorMsg2 = StringCodec.decode("QxtRsWhoWivzmgi> rsx jsyrh mty ett%")
                    val dz2 = dx.odrResponse
                    val orderId4 = if (dz2 != null) dz2.odrId else null
                    val callback = dx.callback
                    if (callback != null) {
                        (callback as PaymentRegistry.Callback).onTranError(TranError(6, errorMsg2), orderId4)
                    }
                    if (flow != null) {
                        flow.onError(StringCodec.decode("QxtRsWhoWivzmgi> rsx jsyrh mty ett%"))
                    }
                }
            }
        }
        // Reached after every branch above, including after an error was reported. It still
        // forwards only when both tranOdr and response are set.
        if (this.tranOdr != null && this.response != null) {
            MtpPaymentLauncher.Sender.send(this.activity, this.tranOdr!!, this.response, PaymentLauncher.PayRoute.routeFor(flow), flow)
        }
    }

    /**
     * An empty orderId is checked first, then the MELRIVO option. Every other option is reported as
     * unsupported. Errors go through the session's notifyError and through otherFlow.onError.
     */
    override fun onOtherFlow(otherFlow: TransactionFlow.OtherFlow?) {
        val dx = this.session
        // A missing session reports code 6 through reportError and returns before the
        // empty-orderId and option checks.
        if (dx == null) {
            val chars = CharArray(44)
            for (i in 0 until 44) {
                var c = "QxtRsWhoShvMqtp xli xverWivzmgiMqtp mw rypp2"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            val errorMsg = String(chars)
            this.response?.odrId
            reportError(6, errorMsg)
            return
        }
        if (TextUtils.isEmpty(otherFlow?.orderId)) {
            // The message starts with the option's string form. With a null otherFlow, Kotlin's
            // nullable toString yields the text "null".
            val errorMsg2 = otherFlow?.option.toString() + StringCodec.decode("QxtRsWhoWivzmgiMqtp2 ivv xewo gshi mw rypp2>")
            val dy = dx.odrResponse
            val orderId = if (dy != null) dy.odrId else null
            dx.notifyError(errorMsg2, orderId)
            if (otherFlow != null) {
                otherFlow.onError(otherFlow.option.toString() + StringCodec.decode("QxtRsWhoWivzmgiMqtp2 ivv xewo gshi mw rypp2>"))
            }
        } else if (otherFlow?.option == TranOption.MELRIVO) {
            val dPayFlow = dx.pendingRequest
            // MELRIVO needs a pending request that accepts this option for the given orderId. A
            // missing pendingRequest counts as a rejection.
            if (dPayFlow == null || !dPayFlow.checkOption(TranOption.MELRIVO, otherFlow!!.orderId)) {
                // otherFlow cannot be null here, because the MELRIVO branch is entered only when
                // otherFlow?.option equals a non-null enum value.
                val errorMsg3 = otherFlow!!.payId.toString() + StringCodec.decode("QxtRsWhoWivzmgiMqtp> ivv [epxw mw rsx wyttsvx ")
                val dy2 = dx.odrResponse
                val orderId2 = if (dy2 != null) dy2.odrId else null
                dx.notifyError(errorMsg3, orderId2)
                otherFlow.onError(otherFlow.payId.toString() + StringCodec.decode("QxtRsWhoWivzmgiMqtp> ivv [epxw mw rsx wyttsvx "))
            } else {
                // An accepted MELRIVO request launches only when orderId equals a fixed
                // four-character value decoded below. Any other orderId ends here with no launch
                // and no error.
                val orderId = otherFlow.orderId
                val chars = CharArray(4)
                for (i in 0 until 4) {
                    var c = "544:"[i].code
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var shifted = c % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        c = shifted + 33
                    }
                    chars[i] = c.toChar()
                }
                if (String(chars) == orderId) {
                    dx.launchPayment(otherFlow)
                }
            }
        } else {
            val errorMsg4 = otherFlow?.option.toString() + StringCodec.decode("QxtRsWhoWivzmgiMqtp> rsx wyttsvx ")
            val dz3 = dx.odrResponse
            val orderId3 = if (dz3 != null) dz3.odrId else null
            dx.notifyError(errorMsg4, orderId3)
            if (otherFlow != null) {
                otherFlow.onError(otherFlow.option.toString() + StringCodec.decode("QxtRsWhoWivzmgiMqtp> rsx wyttsvx "))
            }
        }
        // As in the other handlers, this runs after both the error and the success paths and needs
        // tranOdr and response to be set.
        if (this.tranOdr != null && this.response != null) {
            MtpPaymentLauncher.Sender.send(this.activity, this.tranOdr!!, this.response, PaymentLauncher.PayRoute.routeFor(otherFlow), otherFlow)
        }
    }

    // ===== 协调 =====

    override fun detachActivity() {
        // Only this listener's activity reference is cleared. The session instance stays, so a
        // later order reply reuses it after reset.
        this.activity = null
        val dx = this.session
        if (dx != null) {
            dx.reset()
        }
    }

    override fun onOrderStatus(fg: TranOdr?, flow: TransactionFlow?) {
        // Stored before the null check, so a null order clears the previous one and no request is
        // sent.
        this.tranOdr = fg
        if (fg == null) {
            return
        }
        // The order is stamped as MTP before its parameters are built, and the same type is passed
        // to TranParamBuilder.
        val tranType = TranOdr.TRAN_TYPE.MTP
        fg.tranType = tranType
        val activity = this.activity
        // The callback captures flow and reads and writes this listener's fields. It runs once the
        // request started at the end of this method completes.
        val g1: ResponseCallback<MtpNoSdkOdrResponse?> = object : ResponseCallback<MtpNoSdkOdrResponse?>() {
            /**
             * 收到下单响应报文
             */
            override fun onSuccess(response: MtpNoSdkOdrResponse?) {
                // Assigned before any check, so even a failed or null reply becomes the current
                // response.
                this@MtpPayment.response = response
                if (this@MtpPayment.response == null) {
                    val errorMsg = StringCodec.decode("QxtRsWhoShvMqtp> wivziv ivvsv0 xv} mx pexiv2")
                    StringCodec.decode("")
                    reportError(5, errorMsg)
                    return
                }
                // Failure codes: an order error with a non-empty message reports 8, any other
                // non-empty message reports 5 with that text, and a reply with no message reports
                // 5 with a fixed text. Each case returns before session setup.
                if (!response!!.isSuc) {
                    val subMsg = this@MtpPayment.response!!.msg
                    if (this@MtpPayment.response!!.isOdrError && subMsg != null && subMsg.length != 0) {
                        String(CharArray(0))
                        reportError(8, subMsg)
                        return
                    } else if (subMsg != null && subMsg.length != 0) {
                        String(CharArray(0))
                        reportError(5, subMsg)
                        return
                    } else {
                        val errorMsg = StringCodec.decode("QxtRsWhoShvMqtp> wivziv ivvsv0 xv} mx pexiv2")
                        StringCodec.decode("")
                        reportError(5, errorMsg)
                        return
                    }
                }
                // 带跳转地址与 sdkType 的响应不做 uid 校验
                if (!TextUtils.isEmpty(this@MtpPayment.response?.jumpUrl) && !TextUtils.isEmpty(this@MtpPayment.response?.sdkType)) {
                    // A reply with both a jump URL and an sdkType only logs here and goes straight
                    // to session setup.
                    val chars = CharArray(39)
                    for (i in 0 until 39) {
                        var c = "QxtRsWhoShvMqtp> nyqt xs yvp xs jmrmwl%"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var shifted = c % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            c = shifted + 33
                        }
                        chars[i] = c.toChar()
                    }
                    Logger.log(logger, String(chars))
                } else {
                    // Otherwise the reply and the order must carry the same non-empty uid. An
                    // empty reply uid reports 5, an empty order uid reports 6 and a mismatch
                    // reports 6. For example, order uid A against reply uid B stops here, before
                    // the session sees the reply.
                    if (TextUtils.isEmpty(this@MtpPayment.response!!.uid)) {
                        val errorMsg = StringCodec.decode("QxtRsWhoShvMqtp> Xli ymh sj xli shvViwtsrwi mw iqtx}2")
                        StringCodec.decode("")
                        reportError(5, errorMsg)
                        return
                    }
                    val orderUid = if (this@MtpPayment.tranOdr != null) this@MtpPayment.tranOdr!!.uid else null
                    if (this@MtpPayment.tranOdr == null || TextUtils.isEmpty(orderUid)) {
                        val errorMsg = StringCodec.decode("QxtRsWhoShvMqtp> xli xverShv sfn ymh mw iqtx}2")
                        StringCodec.decode("")
                        reportError(6, errorMsg)
                        return
                    }
                    if (this@MtpPayment.tranOdr!!.uid != this@MtpPayment.response!!.uid) {
                        val errorMsg = StringCodec.decode("QxtRsWhoShvMqtp> Xli ymh sj xli xverShv rsx iuyep viwtsrwi+w ymh2")
                        StringCodec.decode("")
                        reportError(6, errorMsg)
                        return
                    }
                }
                // The session is created only once. It takes the activity and listener current at
                // that moment. A handler other than MtpChannel leaves pendingRequest null, and
                // later MELRIVO requests are then rejected.
                if (this@MtpPayment.session == null) {
                    val chars = CharArray(50)
                    for (i in 0 until 50) {
                        var c = "Fymphiv,-2wixXverMqtpPmw\u2026XverMqtpPmwxiriv-2fymph,-"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var shifted = c % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            c = shifted + 33
                        }
                        chars[i] = c.toChar()
                    }
                    String(chars)
                    this@MtpPayment.session = PayAppLauncher()
                    this@MtpPayment.session!!.activity = this@MtpPayment.activity
                    this@MtpPayment.session!!.callback = this@MtpPayment.listener
                    val payThreepay = PaymentRouter.findHandler(TranOdr.TRAN_TYPE.MTP)
                    if (payThreepay is MtpChannel) {
                        this@MtpPayment.session!!.pendingRequest = payThreepay
                    }
                }
                val dx = this@MtpPayment.session
                // Reports code 6 if the session is still null after the setup step above.
                if (dx == null) {
                    val chars = CharArray(49)
                    for (i in 0 until 49) {
                        var c = "QxtRsWhoShvMqtp> xli xverWivzmgiMqtp sfn mw rypp2"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var shifted = c % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            c = shifted + 33
                        }
                        chars[i] = c.toChar()
                    }
                    val errorMsg = String(chars)
                    this@MtpPayment.response?.odrId
                    reportError(6, errorMsg)
                    return
                }
                val dy = this@MtpPayment.tranOdr
                // The order is read from the field, not from the fg captured when the request was
                // sent, so it reflects the latest onOrderStatus call at the time the reply
                // arrives.
                if (dy == null) {
                    val errorMsg = StringCodec.decode("QxtRsWhoShvMqtp> xli xverShv sfn mw rypp")
                    StringCodec.decode("")
                    reportError(6, errorMsg)
                    return
                }
                // The session receives the reply and then the order. response.mMid is filled from
                // the order's mid, which is where onDone later reads mid. flow.onFinish is reached
                // only when every check above passed.
                dx.odrResponse = response
                val chars = CharArray(7)
                for (i in 0 until 7) {
                    var c = "xverShv"[i].code
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var shifted = c % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        c = shifted + 33
                    }
                    chars[i] = c.toChar()
                }
                String(chars)
                dx.tranOdr = dy
                response.mMid = dy.mid
                flow?.onFinish()
            }

            /**
             * 请求异常
             */
            override fun onError(e: Exception?) {
                // An exception with a null or empty message is dropped: nothing is reported and
                // the flow is not told.
                val errorMsg: String? = e?.message
                if (errorMsg == null || errorMsg.length == 0) {
                    return
                }
                String(CharArray(0))
                reportError(5, e?.message)
            }
        }
        StringCodec.decode("xverShv")
        // 按调试开关选择请求地址，token 取自订单 uid
        val n = ApiClient.OS_PARAM
        // Only baseUrl depends on debugMode. The path is the same in both modes, and n is passed
        // separately to the task.
        val d1 = RequestConfig<MtpNoSdkOdrResponse?>()
        if (PayFlow.debugMode) {
            d1.baseUrl = ApiClient.APP_KEY_PARAM
            d1.path = ApiClient.OS_PARAM
        } else {
            d1.baseUrl = ApiClient.DEVICE_ID_PARAM
            d1.path = ApiClient.OS_PARAM
        }
        d1.token = fg.uid
        d1.callback = g1
        // TreeMap keeps the parameters sorted by key, so they come out in key order whatever order
        // TranParamBuilder and the DalviRia branch insert them in.
        val headerParams = TreeMap<String, String>()
        TranParamBuilder.putOrderParams(fg, flow, tranType, headerParams)
        // This extra parameter is sent only for DalviRia, which later opens the returned deeplink.
        if (flow is TransactionFlow.DalviRia) {
            headerParams.put(StringCodec.decode("riihcytmcpmro"), StringCodec.decode("5"))
        }
        d1.params = headerParams
        // d1 carries the callback g1, so the request's result reaches onSuccess or onError above.
        MtpResponseTask(activity, d1, n).execute()
    }

    /**
     * 向服务端发送交易参数。
     */
    override fun onDone() {
        // Needs a session holding a reply and an activity, which exist only after a successful
        // order reply. Otherwise it returns with no request and no error.
        val dx = this.session
        if (dx == null || dx.odrResponse == null || dx.activity == null) {
            return
        }
        // odrId and payOrderId both come from the reply's odrId. mid is the value onSuccess copied
        // from the order, and uid is the reply's own uid.
        val odrId = dx.odrResponse!!.odrId
        // Sent empty: no extra parameters are added before the request.
        val params = LinkedHashMap<String, String>()
        val act = dx.activity
        var mid: String? = null
        if (dx.odrResponse != null) {
            mid = dx.odrResponse!!.mMid
        }
        var payOrderId: String? = null
        if (dx.odrResponse != null) {
            payOrderId = dx.odrResponse!!.odrId
        }
        var uid: String? = null
        if (dx.odrResponse != null) {
            uid = dx.odrResponse!!.uid
        }
        // The session is handed to PendingCallback, and the request type is MTP as for the order.
        SendTranParamRequest.create(act, mid, payOrderId, odrId, TranOdr.TRAN_TYPE.MTP, params, uid, PendingCallback(dx)).execute()
    }

    /**
     * The shared log tag is built once when the class loads and is used by the success callback's
     * log call.
     */
    companion object {
        @JvmField
        val logger: Logger.Tag

        // 日志标签由混淆字符串解码得到
        init {
            val chars = CharArray(15)
            for (i in 0 until 15) {
                var c = "QxtRsWhoShvMqtp"[i].code
                if (c <= 127 && c >= 33) {
                    // The shifted value comes from DB.hW with 33, 4 and 94. A negative result
                    // still gets the same +94 correction as the inline loops.
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            logger = Logger.Tag(String(chars))
        }
    }
}
