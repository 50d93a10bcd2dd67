/*
 * Drives one web payment across several callbacks that share the response, tranOdr and pending
 * fields. onOrderStatus posts the order, checks the server reply against the local order, stores
 * both in a WebTranState held in pending, then calls the flow's onFinish. onSimpleFlow then reads
 * pending to open PayWebActivity at the reply's jump URL and sends an analytics event. onDone
 * posts transaction parameters built from the stored reply. Card, DalviRia and other flows are
 * rejected with code 6. onOrderStatus must succeed first, or the later callbacks find no pending
 * state.
 */
package app.yap.webtran;

import android.app.Activity;

import app.analytics8.Analytics;
import app.config11.AppConstants;
import app.http4.ApiPaths;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;
import app.pay.web.PayWebActivity;
import app.payment3.TranCallbacks;
import app.payment3.TranResultListener;
import app.tran.FlowListener;
import app.tran.TransactionFlow;

import codec.StringDecoder;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import config.SdkConfig;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import order.OrderRequest;

import pay.request.SendTranParamRequest;

import payment2.PayConstants;
import payment2.PaymentLauncher;
import payment2.TranParamBuilder;

import result.OrderResultCallback;

import text.StringUtils2;

public final class WebTranHandler extends FlowListener {
    /**
     * Last reply from the order request, stored even when it is null or a failure; analytics in
     * onSimpleFlow read this field, not pending.response.
     */
    public WebOdrResponse response;
    /**
     * Order from the last onOrderStatus call, overwritten even with null, and the reference the
     * reply is checked against.
     */
    public TranOdr tranOdr;
    /**
     * Created on the first successful reply and reused afterwards; onSimpleFlow reports an error
     * while it is null and onDone does nothing.
     */
    public WebTranState pending;

    public WebTranHandler(Activity a, TranResultListener cb) {
        super(a, cb);
    }

    @Override
    public final void onOrderStatus(TranOdr order, TransactionFlow f) {
        // Stored before the null check, so a null order also replaces the earlier order.
        this.tranOdr = order;

        boolean odrOk = true;
        if (order == null) {
            odrOk = false;
        }

        // A null order ends here with no request sent and no error reported.
        if (!odrOk) {
            return;
        }

        // Set before fillParams copies the order into the request parameters.
        order.setTranType(TranOdr.TRAN_TYPE.WEBTRAN);
        int requestCode = OrderRequest.REQUEST_CODE;
        Activity context = activity;

        // Each branch below reports exactly one error code and returns, or fills pending and
        // finishes the flow.
        ResponseCallback<WebOdrResponse> orderCallback = new ResponseCallback<WebOdrResponse>() {
            @Override
            public final void onSuccess(WebOdrResponse resp) {
                WebTranHandler.this.response = resp;
                // A null reply is treated as a server failure with code 5, the same code used when
                // a failed reply has no message.
                if (resp == null) {
                    String msg = StringDecoder.decode("[ifShvMqtp> wivziv ivvsv0 xv} mx pexiv2");
                    StringDecoder.decode("");
                    reportError(5, msg);
                    return;
                } else if (resp.isSuc()) {
                    // Reads the field rather than the order argument, so another onOrderStatus
                    // call before this reply arrives changes what gets checked.
                    if (tranOdr == null) {
                        String msg = StringDecoder.decode("[ifShvMqtp> xli xverShv sfn mw iqtx}2");
                        StringDecoder.decode("");
                        reportError(6, msg);
                        return;
                    }
                    // Both user ids must be non-empty, otherwise code 6.
                    if (tranOdr.getUid() == null || tranOdr.getUid().length() == 0 || resp.getUid() == null || resp.getUid().length() == 0) {
                        String msg = StringDecoder.decode("[ifShvMqtp> xli xverShv+w ymh mw iqtx}2");
                        StringDecoder.decode("");
                        reportError(6, msg);
                        return;
                    }
                    // The uid, mid, amount (the order's tran amount against the reply's yap
                    // amount) and merchant order id are compared in that order. The first mismatch
                    // reports code 6 and stops.
                    if (!StringUtils2.equals(tranOdr == null ? null : tranOdr.getUid(), resp.getUid(), false)) {
                        resp.getOdrId();
                        // Array size and loop bound equal the literal's length (35 here), so
                        // changing the text means changing both. Each character in 33..127 has 37
                        // subtracted, is taken modulo 94 with 94 added if negative, then 33 added.
                        // For example, 40 becomes 3 and then 36, while 34 becomes -3, then 91,
                        // then 124. A space is left as it is.
                        char[] chars = new char[35];
                        for (int i = 0; i < 35; i++) {
                            int c = "[ifShvMqtp> xli ymh mw rsx gsvvigx2".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        reportError(6, new String(chars));
                        return;
                    }
                    // Same mapping and error code as the uid check; only the source text differs.
                    if (!StringUtils2.equals(tranOdr == null ? null : tranOdr.getMid(), resp.getMid(), false)) {
                        resp.getOdrId();
                        char[] chars = new char[35];
                        for (int i = 0; i < 35; i++) {
                            int c = "[ifShvMqtp> xli qmh mw rsx gsvvigx2".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        reportError(6, new String(chars));
                        return;
                    }
                    // The order amount is compared with the reply's yap amount, not a field of the
                    // same name.
                    if (!StringUtils2.equals(tranOdr == null ? null : tranOdr.getTranAmt(), resp.getYapAmt(), false)) {
                        resp.getOdrId();
                        char[] chars = new char[39];
                        for (int i = 0; i < 39; i++) {
                            int c = "[ifShvMqtp> xli xverEqx mw rsx gsvvigx2".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        reportError(6, new String(chars));
                        return;
                    }
                    if (!StringUtils2.equals(tranOdr == null ? null : tranOdr.getmOdrId(), resp.getMOdrId(), false)) {
                        resp.getOdrId();
                        char[] chars = new char[42];
                        for (int i = 0; i < 42; i++) {
                            int c = "[ifShvMqtp> xli qcsvhivcmh mw rsx gsvvigx2".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        reportError(6, new String(chars));
                        return;
                    }

                    // Built only once, copying the current activity and callback. An existing
                    // pending keeps the activity and listener it was first given.
                    if (pending == null) {
                        WebTranState state = new WebTranState();
                        pending = state;
                        state.activity = WebTranHandler.this.activity;
                        state.listener = WebTranHandler.this.callback;
                    }
                    WebTranState state = pending;
                    if (state == null) {
                        String msg = StringDecoder.decode("[ifShvMqtp> xli xverMqtp sfn mw rypp2");
                        if (response != null) {
                            response.getOdrId();
                        }
                        reportError(6, msg);
                        return;
                    }
                    // Replaced on every successful reply, so the latest reply and order win.
                    state.response = resp;
                    state.tranOdr = tranOdr;

                    // With no flow, the data waits in pending and nothing moves on.
                    if (f == null) {
                        return;
                    }
                    f.onFinish();
                    return;
                } else {
                    // A failed reply that is an order error with a message gives code 8 and the
                    // server text. Otherwise it gives code 5 with the server text, or a fixed
                    // message when that text is empty.
                    String msg = resp.getMsg();
                    if (resp.isOdrError() && msg != null && msg.length() != 0) {
                        reportError(8, msg);
                    } else if (msg == null || msg.length() == 0) {
                        msg = StringDecoder.decode("[ifShvMqtp> wivziv ivvsv0 xv} mx pexiv2");
                        StringDecoder.decode("");
                        reportError(5, msg);
                    } else {
                        reportError(5, msg);
                    }
                    return;
                }
            }

            @Override
            public final void onError(Exception e) {
                // Only exceptions with a non-empty message are reported. A null exception or an
                // empty message reaches neither the callback nor the flow.
                String msg = e == null ? null : e.getMessage();
                if (msg != null && msg.length() != 0) {
                    reportError(5, e != null ? e.getMessage() : null);
                }
            }
        };
        StringDecoder.decode("egxmzmx}");
        RequestConfig config = new RequestConfig<>();
        // The mode only picks the path; both branches use the same host.
        if (SdkConfig.INSTANCE.testMode) {
            config.path = ApiPaths.TEST_PATH;
            config.host = ApiPaths.HOST;
        } else {
            config.path = ApiPaths.PROD_PATH;
            config.host = ApiPaths.HOST;
        }
        config.uid = order.getUid();
        config.callback = orderCallback;
        // TreeMap keeps the parameters sorted by key; fillParams fills it from the order and flow
        // before it is attached to the config.
        TreeMap<String, String> params = new TreeMap<>();
        TranParamBuilder.fillParams(order, f, StringDecoder.decode("{ifte}"), params);
        config.params = params;
        new OrderRequest(context, config, ApiPaths.HOST).execute();
    }

    @Override
    public final void onSimpleFlow(TransactionFlow.SimpleFlow f) {
        // Stays null unless a flow is given; it feeds the tran type and mid group sent to
        // analytics.
        TranOption option = null;
        boolean handled = false;
        // With pending present, one of four outcomes follows: missing reply, missing activity, or
        // empty jump URL (each sends code 6 to pending's listener and onError to the flow), or the
        // web page opens and the flow is reset.
        if (pending != null) {
            WebOdrResponse response = pending.response;
            if (response == null) {
                String msg = StringDecoder.decode("[ifWivzmgiMqtp> ivv svhivViwtsrwi mw rypp");
                String orderId = StringDecoder.decode("");
                // These errors go to the listener stored in pending rather than through
                // reportError.
                TranResultListener listener = (TranResultListener) pending.listener;
                if (listener != null) {
                    ((TranCallbacks.Listener) listener).onTranError(new TranError(6, msg), orderId);
                }
                if (f != null) {
                    f.onError(StringDecoder.decode("[ifWivzmgiMqtp> ivv svhivViwtsrwi mw rypp"));
                }
            } else {
                Activity activity = pending.activity;
                if (activity == null) {
                    String msg2 = StringDecoder.decode("[ifWivzmgiMqtp> ivv qEgxmzmx} mw rypp2");
                    String orderId2 = response.getOdrId();
                    TranResultListener listener = (TranResultListener) pending.listener;
                    if (listener != null) {
                        ((TranCallbacks.Listener) listener).onTranError(new TranError(6, msg2), orderId2);
                    }
                    if (f != null) {
                        f.onError(StringDecoder.decode("[ifWivzmgiMqtp> ivv qEgxmzmx} mw rypp2"));
                    }
                } else {
                    String jumpUrl = response.getJumpUrl();
                    if (jumpUrl == null || jumpUrl.length() == 0) {
                        String msg3 = StringDecoder.decode("[ifWivzmgiMqtp> ivv nyqt yvp mw iqtx}2");
                        String orderId3 = response != null ? response.getOdrId() : null;
                        TranResultListener listener = (TranResultListener) pending.listener;
                        if (listener != null) {
                            ((TranCallbacks.Listener) listener).onTranError(new TranError(6, msg3), orderId3);
                        }
                        if (f != null) {
                            f.onError(StringDecoder.decode("[ifWivzmgiMqtp> ivv nyqt yvp mw iqtx}2"));
                        }
                    } else {
                        Activity activity2 = pending.activity;
                        TranOdr odr = pending.tranOdr;
                        WebOdrResponse response2 = pending.response;
                        // Activity, order and URL are read back from pending; the URL was checked
                        // non-empty just above.
                        PayWebActivity.start(activity2, odr, response2 == null ? null : response2.getJumpUrl());
                        if (f != null) {
                            // After the page starts, the flow is reset rather than finished.
                            f.onReset();
                        }
                    }
                }
            }
            handled = true;
        }
        // No successful order reply has been stored yet: code 6 is reported and analytics are
        // skipped.
        if (!handled) {
            char[] chars = new char[39];
            for (int i = 0; i < 39; i++) {
                int c = "[ifShvMqtp> xli xverWivzmgiMqtp mw rypp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            String msg4 = new String(chars);
            if (response != null) {
                response.getOdrId();
            }
            reportError(6, msg4);
            return;
        }
        // These are the handler's fields, since the local response above is scoped to its block.
        // Analytics go out whenever both are set, including after the error branches above.
        if (tranOdr != null && response != null) {
            int mode = AppConstants.MODE;
            Activity context = activity;
            // The route values keep their defaults unless routeFor returns a route; its resultCode
            // is turned into a string.
            PaymentLauncher.PayRoute route = PaymentLauncher.PayRoute.routeFor(f);
            StringDecoder.decode("egxmzmx}");
            String routeName = StringDecoder.decode("");
            String routeMessage = StringDecoder.decode("");
            String routeDetail = StringDecoder.decode("");
            String routeCode = StringDecoder.decode("");
            if (route != null) {
                routeName = route.getGatewayCode();
                StringDecoder.decode("reqi");
                StringDecoder.decode("gshi");
                routeCode = String.valueOf(route.resultCode);
                StringDecoder.decode("pizip");
                routeMessage = route.message;
                routeDetail = route.detail;
            }
            String orderId;
            if (f == null) {
                orderId = null;
            } else {
                option = f.option;
                orderId = f.orderId;
            }
            Analytics analytics = Analytics.getInstance();
            String uid = tranOdr.getUid();
            // Entries alternate key then value, so keep pairs together: inserting a single item
            // shifts every later pairing.
            Object[] params = {
                    PayConstants.KEY_MID,
                    tranOdr.getMid(),
                    StringDecoder.decode("qcsvhivcmh"),
                    tranOdr.getmOdrId(),
                    StringDecoder.decode("svhivcmh"),
                    response.getOdrId(),
                    StringDecoder.decode("ymh"),
                    tranOdr.getUid(),
                    StringDecoder.decode("eqsyrx"),
                    tranOdr.getTranAmt(),
                    StringDecoder.decode("yrmx"),
                    tranOdr.getUnit(),
                    StringDecoder.decode("tlsri"),
                    tranOdr.getPhoneNumber(),
                    StringDecoder.decode("geppfegocyvp"),
                    tranOdr.getCallbackUrl(),
                    StringDecoder.decode("te}cglerrip"),
                    tranOdr.getTranType(option, orderId),
                    StringDecoder.decode("tcqmhckvsyt"),
                    tranOdr.getPMidGroup(option, orderId),
                    StringDecoder.decode("glerripcmh"),
                    tranOdr.getChannelId(),
                    PayConstants.KEY_ODR_NAME,
                    tranOdr.getOdrName(),
                    PayConstants.KEY_EXTRA,
                    PayConstants.EXTRA_VALUE,
                    StringDecoder.decode("te}cx}ticreqi"),
                    routeName,
                    StringDecoder.decode("te}csvhivcreqi"),
                    routeMessage,
                    StringDecoder.decode("te}csvhivcgshi"),
                    routeDetail,
                    StringDecoder.decode("te}csvhivcpizip"),
                    routeCode
            };

            // uid is passed as its own argument as well as appearing inside params.
            analytics.send(context, StringDecoder.decode("te}csvhivcxverwegxmsr"), uid, params);
        }
    }

    @Override
    public final void onCardFlow(TransactionFlow.CardFlow f) {
        // Card flows are always rejected with code 6; the text comes from the same per-character
        // mapping used in onOrderStatus.
        char[] chars = new char[39];
        for (int i = 0; i < 39; i++) {
            int c = "[ifShvMqtp xli [ifXver rsx wyttsvx gevh".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String msg = new String(chars);
        if (response != null) {
            response.getOdrId();
        }
        reportError(6, msg);
    }

    @Override
    public final void onDalviRia(TransactionFlow.DalviRia f) {
        // Same rejection as onCardFlow with a different source text; the size 38 matches that
        // literal.
        char[] chars = new char[38];
        for (int i = 0; i < 38; i++) {
            int c = "[ifShvMqtp xli [ifXver rsx wyttsvx mty".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String msg = new String(chars);
        if (response != null) {
            response.getOdrId();
        }
        reportError(6, msg);
    }

    @Override
    public final void onOtherFlow(TransactionFlow.OtherFlow f) {
        // Same rejection path for any other flow type, with size 41 for its literal.
        char[] chars = new char[41];
        for (int i = 0; i < 41; i++) {
            int c = "[ifShvMqtp xli [ifXver rsx wyttsvx stxmsr".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String msg = new String(chars);
        if (response != null) {
            response.getOdrId();
        }
        reportError(6, msg);
    }

    @Override
    public final void onDone() {
        // Acts only when pending holds both a reply and an activity.
        WebTranState state = pending;
        if (state != null) {
            if (state.response != null) {
                if (state.activity != null) {
                    String orderId = state.response.getOdrId();
                    LinkedHashMap params = new LinkedHashMap<>();
                    // Sends the reply's mid, its order id twice, and its uid with type MTP and an
                    // empty map. The state goes to OrderResultCallback for the result.
                    SendTranParamRequest.create(state.activity, state.response == null ? null : state.response.getMid(), state.response == null ? null : state.response.getOdrId(), orderId, TranOdr.TRAN_TYPE.MTP, params, state.response == null ? null : state.response.getUid(), new OrderResultCallback(state)).execute();
                }
            }
        }
    }

    @Override
    public final void detachActivity() {
        // The handler drops its activity. pending is reset but stays non-null, so later callbacks
        // still take the pending branch.
        this.activity = null;
        if (pending != null) {
            pending.reset();
        }
    }
}
