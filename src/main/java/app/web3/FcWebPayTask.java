/*
 * Drives one FC Web payment. onOrderStatus posts the order to the server and checks the reply in a
 * fixed sequence: reply present, success flag, order uid, then amount. Only when every check
 * passes does it create or reuse the FcWebPayState, store the response and order in it, and call
 * the flow's onFinish. Each route callback (simple, card, Dalvi, other) then reads that state and
 * checks response, activity and jump URL in that order, and either opens the jump URL or reports
 * code 6 to the state's callback and fails the flow. onDone sends transaction parameters for the
 * stored order, and detachActivity drops the activity and resets the state.
 */
package app.web3;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.pay.web.PayWebActivity;

import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import app.http4.ApiClient;
import app.http4.CardHelper;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;

import app.core5.Logger;

import pay.request.SendTranParamRequest;

import payment2.PaymentLauncher;
import payment2.TranParamBuilder;

import app.payment3.PaymentCallback;
import app.payment3.TranResultListener;

import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;

import app.order.TranOdrReporter;
import app.order.response.OdrResponseParser;

import app.tran.FlowListener;
import app.tran.TransactionFlow;

import app.util.Strings;

/**
 * FC Web 支付流程
 * <p>
 * 请求服务端创建订单，并按所选支付方式打开跳转链接
 */
public final class FcWebPayTask extends FlowListener
{
    /**
     * 状态
     */
    public FcWebPayState state;

    /**
     * 请求订单数据
     */
    public TranOdr order;

    /**
     * FCWeb订单返回数据
     */
    public FCWebOdrResponse response;

    /**
     * 构造器
     *
     * @param a        当前 activity
     * @param listener 外部支付回调
     */
    public FcWebPayTask(Activity a, PaymentCallback listener)
    {
        // onOrderStatus later copies the inherited activity and listener into a new FcWebPayState,
        // so both should be set by the time a reply arrives.
        super(a, listener);
    }

    /**
     * 发送交易参数
     */
    @Override public final void onDone()
    {
        // Does nothing until onOrderStatus has stored a state, and it also needs both a stored
        // response and an activity on that state.
        if(state != null)
        {
            Logger.ActivityHelper logTag = FcWebPayState.logTag;
            Logger.log(logTag, ReviewConfig.decodeString("srEgxmzmx}Viwypx"));

            Logger.log(logTag, ReviewConfig.decodeString("wirhXverTeveq"));

            if(state.response != null && state.activity != null)
            {
                // The query map is empty; the merchant id sent comes from the response, which
                // onOrderStatus filled with the order's mid before storing it.
                HashMap<String, String> paramsQuery = new HashMap<>();

                SendTranCallback queryTranCallback = new SendTranCallback(state);

                // The order id is passed for two separate parameters, and the trailing string
                // argument is produced by ReviewConfig.decodeString.
                SendTranParamRequest.create(state.activity,
                        state.response.getmMid(),
                        state.response.getOdrId(),
                        state.response.getOdrId(),
                        TranOdr.TRAN_TYPE.FC_WEB,
                        paramsQuery,
                        ReviewConfig.decodeString(""),
                        queryTranCallback
                ).execute();
            }
        }
    }

    /**
     * 分离 activity
     */
    @Override public final void detachActivity()
    {
        // The task's own activity is cleared before the state is reset, so later route callbacks
        // fall into their activity-missing or state-missing branches.
        activity = null;
        if(state != null)
            state.reset();
    }

    /**
     * 当前支付，选择了一种“简单支付模式”时回调
     *
     * @param flow 简单支付流程
     */
    @Override public final void onSimpleFlow(TransactionFlow.SimpleFlow flow)
    {
        // A missing state means onOrderStatus never got past its checks. Code 6 goes through
        // reportError, the flow gets no callback, and no order info is reported.
        if(state == null)
        {
            response.getOdrId();
            reportError(6, new String(decodeChars("JG[ifShvMqtp> xli JGWivzmgiMqtp sfn mw rypp2")));
        }
        else
        {
            // The checks run in a fixed order: response, then activity, then jump URL. The first
            // one that fails reports code 6 and calls flow.onFailed. The order id is empty here
            // because there is no response to read it from.
            if(state.response == null)
            {
                String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2");
                String odrId = ReviewConfig.decodeString("");
                // The stored callback must also implement TranResultListener, because it is cast
                // to that type before onTranError is called.
                PaymentCallback callback = (PaymentCallback) state.callback;
                if(callback != null)
                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                if(flow != null)
                    flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2"));

            }
            else if(state.activity == null)
            {
                String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2");
                String odrId = state.response.getOdrId();
                PaymentCallback callback = (PaymentCallback) state.callback;
                if(callback != null)
                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                if(flow != null)
                    flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2"));

            }
            else
            {
                if(TextUtils.isEmpty(state.response.getJumpUrl()))
                {
                    String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2");
                    String odrId = state.response.getOdrId();
                    PaymentCallback callback = (PaymentCallback) state.callback;
                    if(callback != null)
                        ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                    if(flow != null)
                        flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2"));

                }
                else
                {
                    // Opens the in-app pay page with the stored order and jump URL, and only then
                    // marks the flow handled.
                    PayWebActivity.start(state.activity, state.order, state.response.getJumpUrl());

                    if(flow != null)
                        flow.onHandled();

                }
            }

            // Runs after every branch once a state exists, failures included. It reports the
            // task's own activity, order and response fields rather than the state's, with the
            // route chosen by PayRoute.routeFor(flow).
            TranOdrReporter.sendOdrInfo(activity, order, response, PaymentLauncher.PayRoute.routeFor(flow), flow);
        }
    }

    /**
     * 当前订单，选择了“卡支付模式”时回调
     *
     * @param flow 卡支付流
     */
    @Override public final void onCardFlow(TransactionFlow.CardFlow flow)
    {
        // Card payments are served only when PayFlow's debugMode is set; otherwise the route fails
        // at once with code 6 and no order info is reported.
        if(PayFlow.INSTANCE.debugMode)
        {
            if(state == null)
            {
                response.getOdrId();
                reportError(6, new String(decodeChars("JG[ifShvMqtp xli xverMqtp sfn mw rypp2")));
            }
            else
            {

                if(state.response == null)
                {
                    String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2");
                    String odrId = ReviewConfig.decodeString("");
                    PaymentCallback callback = (PaymentCallback) state.callback;
                    if(callback != null)
                        ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                    if(flow != null)
                        flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2"));

                }
                else if(state.activity == null)
                {
                    String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2");
                    String odrId = state.response.getOdrId();
                    PaymentCallback callback = (PaymentCallback) state.callback;
                    if(callback != null)
                        ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                    if(flow != null)
                        flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2"));

                }
                else
                {
                    if(TextUtils.isEmpty(state.response.getJumpUrl()))
                    {
                        String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2");
                        String odrId = state.response.getOdrId();
                        PaymentCallback callback = (PaymentCallback) state.callback;
                        if(callback != null)
                            ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                        if(flow != null)
                            flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2"));

                    }
                    else
                    {
                        // valid starts true, so a null flow skips card validation and still opens
                        // the pay page, though nothing is marked handled.
                        boolean valid = true;
                        if(flow != null)
                        {
                            // All five card fields go to CardHelper; a false result reports code
                            // 6, fails the flow and keeps the pay page closed.
                            valid = CardHelper.isValidCard(flow.cardNumber, flow.cvv, flow.password, flow.expiry, flow.holderName);

                            if(!valid)
                            {
                                String  errorInfo   = ReviewConfig.decodeString("JG[ifWivzmgi2 ivv gevh hexe ivvsv2");
                                String odrId = state.response.getOdrId();
                                PaymentCallback callback = (PaymentCallback) state.callback;
                                if(callback != null)
                                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);
                                flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi2 ivv gevh hexe ivvsv2"));
                            }
                        }

                        if(valid)
                        {
                            PayWebActivity.start(state.activity, state.order, state.response.getJumpUrl());
                            if(flow != null)
                                flow.onHandled();
                        }

                    }
                }

                // Order info is reported after every card branch whenever a state exists.
                TranOdrReporter.sendOdrInfo(activity, order, response, PaymentLauncher.PayRoute.routeFor(flow), flow);
            }
        }
        else
        {
            response.getOdrId();
            reportError(6, new String(decodeChars("JG[ifShvMqtp xli JG[if rsx wyttsvx gevh")));
        }
    }

    /**
     * 当前订单，选择了“ipu模式”时回调
     * <p>
     * 对ipu模式时的 调起ipu or 跳转链接 进行处理
     *
     * @param flow ipu 流
     */
    @Override public final void onDalviRia(TransactionFlow.DalviRia flow)
    {
        // Same guard as the simple route: without a state, only reportError is called and nothing
        // is reported to TranOdrReporter.
        if(state == null)
        {
            response.getOdrId();
            reportError(6, new String(decodeChars("JG[ifShvMqtp xli xverMqtp sfn mw rypp2")));
        }
        else
        {

            // Same response, activity and jump-URL checks as the other routes, each failing with
            // code 6.
            if(state.response == null)
            {
                String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2");
                String odrId = ReviewConfig.decodeString("");
                PaymentCallback callback = (PaymentCallback) state.callback;
                if(callback != null)
                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                if(flow != null)
                    flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2"));

            }
            else if(state.activity == null)
            {
                String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2");
                String odrId = state.response.getOdrId();
                PaymentCallback callback = (PaymentCallback) state.callback;
                if(callback != null)
                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                if(flow != null)
                    flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2"));

            }
            else
            {
                if(TextUtils.isEmpty(state.response.getJumpUrl()))
                {
                    String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2");
                    String odrId = state.response.getOdrId();
                    PaymentCallback callback = (PaymentCallback) state.callback;
                    if(callback != null)
                        ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                    if(flow != null)
                        flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2"));

                }
                else
                {
                    // Logs the jump URL before either launch path is taken.
                    Logger.ActivityHelper logTag = FcWebPayState.logTag;
                    Logger.log(logTag, ReviewConfig.decodeString("mty pmro> ") + state.response.getJumpUrl());
                    // 低于 Android 11 时查询能处理该链接的应用，并指定目标包
                    if(Build.VERSION.SDK_INT < 30)
                    {
                        Intent intent = new Intent();
                        // The intent action comes from ReviewConfig.decodeString, and the jump URL
                        // is used as the intent data.
                        intent.setAction(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2ZMI["));
                        intent.setData(Uri.parse(state.response.getJumpUrl()));
                        // Lists every activity the system resolves for this intent; flag 0 applies
                        // no extra match filter.
                        List<ResolveInfo>
                                           resolveInfos =
                                SdkBootstrap.application.getPackageManager().queryIntentActivities(intent, 0);
                        ResolveInfo targetInfo = null;
                        boolean      hasIPU     = false;
                        // The first resolved activity whose package name equals flow.orderId wins,
                        // and the loop stops there.
                        for(ResolveInfo info : resolveInfos)
                        {
                            Logger.log(FcWebPayState.logTag, info.activityInfo.packageName);
                            // With a null flow nothing can match, so hasIPU stays false.
                            if(flow != null && info.activityInfo.packageName.equals(flow.orderId))
                            {
                                hasIPU = true;
                                targetInfo = info;
                                break;
                            }
                        }
                        // targetInfo is non-null here, because hasIPU is set only together with
                        // it, and flow is non-null for the same reason.
                        if(hasIPU)
                        {
                            ActivityInfo activityInfo = targetInfo.activityInfo;
                            // Pins the intent to the matched component so no chooser is shown,
                            // then logs that app's label.
                            intent.setClassName(activityInfo.packageName, activityInfo.name);
                            Logger.ActivityHelper selectedTag = FcWebPayState.logTag;
                            StringBuilder builder = new StringBuilder();
                            CharArrayAppender.append(decodeChars("Tvi Wipigxih ett tegoeki> "), builder);
                            Logger.log(selectedTag,
                                    builder.append(SdkBootstrap.application
                                    .getPackageManager()
                                    .getApplicationLabel(targetInfo.activityInfo.applicationInfo)
                                    .toString()).toString());
                            // Request code 10005 identifies this launch when the result comes back
                            // to the activity.
                            state.activity.startActivityForResult(intent, 10005);
                            flow.onHandled();
                        }
                        else
                        {
                            // If there is no match and the flow is null, nothing is reported or
                            // failed; control falls through to the order report.
                            if(flow != null)
                            {
                                // This branch reports through state.notifyError, not the callback
                                // cast used elsewhere. The message joins a decoded prefix,
                                // flow.orderId and a literal suffix.
                                state.notifyError(Strings.appendAll(new StringBuilder().append(ReviewConfig.decodeString("JG[ifWivzmgi> mty gpmirx")), flow.orderId, " rsx jsyrh2"),
                                        state.response.getOdrId());
                                flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> mty gpmirx rsx jsyrh2"));
                            }
                        }
                    }
                    else
                    {
                        // 直接以 VIEW 意图打开跳转链接
                        Logger.log(logTag, ReviewConfig.decodeString("wxevx mty xver hmvigxp}"));
                        // On API 30 and above, no package query is made and the jump URL is
                        // started directly with the same action and request code.
                        Intent intent = new Intent();
                        intent.setAction(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2ZMI["));
                        intent.setData(Uri.parse(state.response.getJumpUrl()));
                        // startActivityForResult throws ActivityNotFoundException when nothing
                        // handles the intent. Any exception is caught, logged and reported as code
                        // 6, and the flow is failed.
                        try
                        {
                            state.activity.startActivityForResult(intent, 10005);
                            flow.onHandled();
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                            String errorInfo = ReviewConfig.decodeString("rsx jsyrh mty ett%");
                            String odrId = state.response.getOdrId();
                            PaymentCallback callback = (PaymentCallback) state.callback;
                            if(callback != null)
                                ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);
                            flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> rsx jsyrh mty ett%"));
                        }
                    }
                }
            }

            // Order info is reported after every Dalvi branch whenever a state exists.
            TranOdrReporter.sendOdrInfo(activity, order, response, PaymentLauncher.PayRoute.routeFor(flow), flow);
        }
    }

    /**
     * 当前订单，选择了该“app内嵌支付模式”时回调
     * <p>
     * option 为 NB 时打开支付页面
     *
     * @param flow 结果分发流
     */
    @Override public final void onOtherFlow(TransactionFlow.OtherFlow flow)
    {
        // Same state, response, activity and jump-URL guards as the other routes.
        if(state == null)
        {
            response.getOdrId();
            reportError(6, new String(decodeChars("JG[ifShvMqtp xli xverMqtp sfn mw rypp2")));
        }
        else
        {

            if(state.response == null)
            {
                String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2");
                String odrId = ReviewConfig.decodeString("");
                PaymentCallback callback = (PaymentCallback) state.callback;
                if(callback != null)
                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                if(flow != null)
                    flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> shvViwtsrwi mw rypp2"));

            }
            else if(state.activity == null)
            {
                String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2");
                String odrId = state.response.getOdrId();
                PaymentCallback callback = (PaymentCallback) state.callback;
                if(callback != null)
                    ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                if(flow != null)
                    flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> qEgxmzmx} mw rypp2"));

            }
            else
            {
                if(TextUtils.isEmpty(state.response.getJumpUrl()))
                {
                    String errorInfo = ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2");
                    String odrId = state.response.getOdrId();
                    PaymentCallback callback = (PaymentCallback) state.callback;
                    if(callback != null)
                        ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);

                    if(flow != null)
                        flow.onFailed(ReviewConfig.decodeString("JG[ifWivzmgi> nyqt yvp mw rypp2"));

                }
                else
                {
                    // Needs a flow with an option and a non-empty orderId. If any is missing, only
                    // the state's callback hears of it; flow.onFailed is not called.
                    if(flow == null || flow.option == null || TextUtils.isEmpty(flow.orderId))
                    {
                        String errorInfo = new String(decodeChars("JG[ifWivzmgi> ivv xewo mrjs ivvsv2"));
                        String odrId = state.response.getOdrId();
                        PaymentCallback callback = (PaymentCallback) state.callback;
                        if(callback != null)
                            ((TranResultListener) callback).onTranError(new TranError(6, errorInfo), odrId);
                    }
                    else
                    {
                        // Only the NB option opens the pay page; every other option is marked
                        // handled without opening anything.
                        if(flow.option == TranOption.NB)
                            PayWebActivity.start(state.activity, state.order, state.response.getJumpUrl());
                        flow.onHandled();
                    }
                }
            }

            // Order info is reported after every branch of this route whenever a state exists.
            TranOdrReporter.sendOdrInfo(activity, order, response, PaymentLauncher.PayRoute.routeFor(flow), flow);
        }
    }

    /**
     * 请求服务端创建 FCWeb 订单
     *
     * @param record 交易订单
     * @param flow   支付方式流
     */
    @Override public final void onOrderStatus(TranOdr record, TransactionFlow flow)
    {
        // Stores the record and forces its type to FC_WEB before it is used to build request
        // parameters.
        order = record;
        if(order != null)
            order.setTranType(TranOdr.TRAN_TYPE.FC_WEB);
        // A final copy of the flow so the anonymous callback below can call onFinish on it.
        final TransactionFlow yapFlow = flow;

        final ResponseCallback<FCWebOdrResponse> callback = new ResponseCallback<FCWebOdrResponse>()
        {
            @Override public final void onSuccess(FCWebOdrResponse result)
            {
                // The reply is stored before it is checked, so the field holds even a failed
                // reply; the route callbacks later pass this field to TranOdrReporter.
                response = result;

                // Checks run in order: a null reply, then the success flag, then the order uid,
                // then the amount. Only a reply that passes all four reaches the state.
                if(result == null)
                {
                    failDefault();
                }
                else if(!result.isSuc())
                {
                    // 解析错误
                    String errMsg = result.getMsg();

                    // An order error reports code 8 with the server message. Other failures report
                    // code 5 with the message, or use failDefault when the message is empty.
                    if(result.isOdrError())
                    {
                        char[] empty = new char[0];
                        new String(empty);
                        reportError(8, errMsg);
                    }
                    else
                    {
                        if(TextUtils.isEmpty(errMsg))
                            failDefault();
                        else
                        {
                            char[] empty = new char[0];
                            new String(empty);
                            reportError(5, errMsg);
                        }
                    }
                }
                else if(order == null || TextUtils.isEmpty(order.getUid()))
                {
                    String auditErrorInfo1 = ReviewConfig.decodeString("JG[ifSvhiv xli Te}Svhiv sfn ymh mw iqtx}2");
                    ReviewConfig.decodeString("");
                    reportError(6, auditErrorInfo1);
                }
                else if(!order.getTranAmt().equals(result.getOdrAmt()))
                {
                    // 校验订单金额
                    result.getOdrId();
                    String auditErrorInfo2 = new String(decodeChars("JG[ifSvhiv> xli eqsyrx mw rsx gsvvigx2"));
                    reportError(6, auditErrorInfo2);
                }
                else
                {
                    // The state is created once, copying the inherited activity and listener, and
                    // it is reused for later orders on this task.
                    if(state == null)
                    {
                        state = new FcWebPayState();
                        state.activity = activity;
                        state.callback = listener;
                    }
                    if(state == null)
                    {
                        response.getOdrId();
                        reportError(6, new String(decodeChars("JG[ifSvhiv xli Te}Mqtp sfn mw rypp2")));
                    }
                    else if(order == null)
                    {
                        String errorInfo = ReviewConfig.decodeString("JG[ifSvhiv> xli Te}Svhiv sfn mw rypp2");
                        ReviewConfig.decodeString("");
                        reportError(6, errorInfo);
                    }
                    else
                    {
                        // Copies the order's merchant id into the reply, which onDone later sends
                        // as the mid, then stores the reply and order where the route callbacks
                        // read them.
                        response.setmMid(order.getMid());
                        state.response = result;
                        state.order = order;

                        if(yapFlow != null)
                        {
                            // onFinish is called only after the state holds both the response and
                            // the order.
                            yapFlow.onFinish();
                        }
                    }
                }
            }

            // A non-empty exception message is reported as code 5; a null exception or an empty
            // message falls back to failDefault.
            @Override public final void onError(Exception error)
            {
                // 接口调用失败
                if(error != null)
                {
                    String errorInfo = error.getMessage();
                    if(!TextUtils.isEmpty(errorInfo))
                    {
                        char[] empty = new char[0];
                        new String(empty);
                        reportError(5, errorInfo);
                        return;
                    }
                }

                failDefault();
            }
        };

        int defaultStatus = OdrResponseParser.DEFAULT_STATUS;
        // 创建交易订单请求配置
        RequestConfig<FCWebOdrResponse> requestConfig = new RequestConfig<>();
        // 接口路径：创建交易订单
        String apiUrl = ApiClient.orderPath;
        // 配置接口域名
        if(PayFlow.INSTANCE.debugMode)
            requestConfig.baseUrl = ApiClient.debugHost;
        else
            requestConfig.baseUrl = ApiClient.releaseHost;
        // 配置接口
        requestConfig.path = apiUrl;
        // order must be non-null here, because its uid is read as the request token whether or not
        // the earlier null check passed.
        requestConfig.token = order.getUid();
        // 配置回调
        requestConfig.callback = callback;
        // 配置请求参数
        TreeMap<String, String> params = new TreeMap<>();
        // TreeMap keeps the parameters sorted by key, so they are added in key order.
        TranParamBuilder.putOrderParams(order, flow, TranOdr.TRAN_TYPE.FC_WEB, params);
        requestConfig.params = params;
        // 创建并执行请求
        new OdrResponseParser(activity, requestConfig, apiUrl).execute();
    }

    /**
     * 通用错误处理
     */
    public final void failDefault()
    {
        // The generic server-error path always uses code 5; several of the reply and error
        // branches above fall back to it.
        String errorInfo = ReviewConfig.decodeString("JG[ifSvhiv wivziv ivvsv2 xv} mx pexiv2");
        ReviewConfig.decodeString("");
        reportError(5, errorInfo);
    }

    /**
     * 将 33..126 范围内的字符在该范围内循环移位还原
     */
    private static char[] decodeChars(String encoded)
    {
        // Each character from 33 through 127 inclusive has 37 subtracted, is wrapped into 0..93
        // and has 33 added. For example, '!' (33) becomes -4, wraps to 90 and ends as '{' (123),
        // while '~' (126) becomes 89 and ends as 'z' (122).
        char[] chars = new char[encoded.length()];
        for(int i = 0; i < chars.length; i++)
        {
            int c = encoded.charAt(i);
            if(c <= 127 && c >= 33)
            {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the sign of its left operand, so the shifted value can be
                // negative; adding 94 brings it back into 0..93.
                if(shifted < 0)
                    shifted += 94;
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }
}
