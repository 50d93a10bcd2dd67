/*
 * Sends analytics events through Analytics.getInstance().send. Each event carries a decoded label
 * and a TranOdr's fields, and may add gateway data from a PayRoute and the option and order id
 * from a TransactionFlow. The nested Gateway and PayRoute types describe where a payment goes, and
 * PayRoute.routeFor maps each TransactionFlow subtype to a route; TranParamBuilder also calls
 * routeFor. Three methods look the order up in PayFlow.INSTANCE by group id, and they send only
 * when called on the main thread. Log calls use the secretKey helper, which the static initializer
 * builds once at class load.
 */
package payment2;

import static app.strings.ReviewConfig.decodeString;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.analytics8.Analytics;
import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.core5.Logger;
import androidx.activity.ComponentActivity;
import app.pay.web.PayWebActivity;
import app.tran.TransactionFlow;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

/**
 * Only static methods and nested types; it keeps no instance state between calls.
 */
public class PaymentLauncher {
    /**
     * Sends one event for a failed transaction and returns silently when the order or activity is
     * null. A missing route falls back to decoded literals for all four gateway fields, and a
     * missing flow leaves option and group null for getTranType and getPMidGroup. error is read
     * without a null check here, unlike launchPayment, so callers pass a non-null error.
     */
    public static void showTranError(Activity activity,
                                             TranOdr payOdr,
                                             TranError error,
                                             PayRoute route,
                                             TransactionFlow flow) {
        if (null == payOdr || null == activity) {
            return;
        }
        String phoneNumber = payOdr.getPhoneNumber();
        // TextUtils.isEmpty is true for null as well as for "", so a null phone is sent as ""
        // rather than as a null value.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        String gatewayName;
        String gatewayCode;
        String gatewayDetail;
        String routeType;
        if (null != route) {
            gatewayName = route.getGatewayCode();
            gatewayCode = route.code;
            gatewayDetail = route.detail;
            // String.valueOf calls RouteMode.toString, so RouteMode.TWO gives "2" and
            // RouteMode.ONE gives "1". A route built with a null mode would give the text "null".
            routeType = String.valueOf(route.mode);
        } else {
            gatewayName = decodeString("");
            gatewayCode = decodeString("");
            gatewayDetail = decodeString("");
            routeType = decodeString("");
        }
        TranOption transactionType = null;
        String transactionGroup = null;
        // The flow's option and order id are the inputs getTranType and getPMidGroup use to pick
        // their values; without a flow both inputs stay null.
        if (null != flow) {
            transactionType = flow.option;
            transactionGroup = flow.orderId;
        }

        // send takes one flat, positional list in which decoded labels and PayConstants keys are
        // interleaved with order values. Inserting, dropping or reordering one entry shifts every
        // entry after it.
        Analytics.getInstance().send(activity,
                decodeString("te}csvhivcjemp"),
                payOdr.getUid(),
                PayConstants.merchantKey,
                payOdr.getMid(),
                PayConstants.amountKey,
                payOdr.getmOdrId(),
                decodeString("ymh"),
                payOdr.getUid(),
                decodeString("eqsyrx"),
                payOdr.getTranAmt(),
                decodeString("yrmx"),
                payOdr.getUnit(),
                decodeString("tlsri"),
                phoneNumber,
                decodeString("geppfegocyvp"),
                payOdr.getCallbackUrl(),
                decodeString("te}cglerrip"),
                payOdr.getTranType(transactionType, transactionGroup),
                decodeString("tcqmhckvsyt"),
                payOdr.getPMidGroup(transactionType, transactionGroup),
                decodeString("glerripcmh"),
                payOdr.getChannelId(),
                PayConstants.channelKey,
                payOdr.getOdrName(),
                decodeString("gligowyq"),
                payOdr.getChecksum(),
                decodeString("ivvcgshi"),
                String.valueOf(error.getCode()),
                decodeString("qwk"),
                error.getMsg(),
                PayConstants.signKey,
                PayConstants.currencyKey,
                decodeString("te}cx}ticreqi"),
                gatewayName,
                decodeString("te}csvhivcreqi"),
                gatewayCode,
                decodeString("te}csvhivcgshi"),
                gatewayDetail,
                decodeString("te}csvhivcpizip"),
                routeType);
    }

    /**
     * Like showTranError, but it also sends bankCode and the numeric transactionType, and it
     * passes the phone number through without normalising it. error is optional: when it is null,
     * the code and message slots get decoded literals instead of error.getCode() and
     * error.getMsg().
     */
    public static void launchPayment(Activity activity,
                                             TranOdr payOdr,
                                             String bankCode,
                                             int transactionType,
                                             TranError error,
                                             PayRoute route,
                                             TransactionFlow flow) {
        // A null order or activity ends the call before any field is read, so no partial event is
        // sent.
        if (null == payOdr || null == activity) {
            return;
        }
        String gatewayName;
        String gatewayCode;
        String gatewayDetail;
        String routeType;
        if (null != route) {
            gatewayName = route.getGatewayCode();
            gatewayCode = route.code;
            gatewayDetail = route.detail;
            routeType = String.valueOf(route.mode);
        } else {
            gatewayName = decodeString("");
            gatewayCode = decodeString("");
            gatewayDetail = decodeString("");
            routeType = decodeString("");
        }
        TranOption transactionTypeOption = null;
        String transactionGroup = null;
        // With a null flow, getTranType and getPMidGroup receive null for both inputs, the same as
        // in showTranError.
        if (null != flow) {
            transactionTypeOption = flow.option;
            transactionGroup = flow.orderId;
        }
        Analytics.getInstance().send(activity,
                decodeString("te}csvhivcxverwegxmsrcviwypx"),
                payOdr.getUid(),
                PayConstants.merchantKey,
                payOdr.getMid(),
                PayConstants.amountKey,
                payOdr.getmOdrId(),
                decodeString("svhivcmh"),
                bankCode,
                decodeString("ymh"),
                payOdr.getUid(),
                decodeString("eqsyrx"),
                payOdr.getTranAmt(),
                decodeString("yrmx"),
                payOdr.getUnit(),
                decodeString("tlsri"),
                payOdr.getPhoneNumber(),
                decodeString("geppfegocyvp"),
                payOdr.getCallbackUrl(),
                decodeString("te}cglerrip"),
                payOdr.getTranType(transactionTypeOption, transactionGroup),
                decodeString("tcqmhckvsyt"),
                payOdr.getPMidGroup(transactionTypeOption, transactionGroup),
                decodeString("glerripcmh"),
                payOdr.getChannelId(),
                PayConstants.channelKey,
                payOdr.getOdrName(),
                decodeString("viwypx"),
                String.valueOf(transactionType),
                decodeString("ivvcgshi"),
                null != error ? String.valueOf(error.getCode()) : decodeString(""),
                decodeString("qwk"),
                null != error ? error.getMsg() : decodeString(""),
                PayConstants.signKey,
                PayConstants.currencyKey,
                decodeString("te}cx}ticreqi"),
                gatewayName,
                decodeString("te}csvhivcreqi"),
                gatewayCode,
                decodeString("te}csvhivcgshi"),
                gatewayDetail,
                decodeString("te}csvhivcpizip"),
                routeType);
    }

    /**
     * Sends nothing when the order is null; activity is not checked here. This method takes no
     * route or flow, so the gateway fields are always the decoded fallback literals and the option
     * and group are null. The errorCode and errorMessage strings are sent exactly as given.
     */
    public static void sendPaymentParams(PayWebActivity activity,
                                         TranOdr payOdr,
                                         String errorCode,
                                         String errorMessage) {
        if (null != payOdr) {
            String phoneNumber = payOdr.getPhoneNumber();
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = "";
            }
            // The extra-info entry is looked up under a decoded key and sent through its toString.
            // When the entry is absent, the decoded default assigned just below is sent instead.
            Object shipInfo = payOdr.getExtInfo(decodeString("shvcxvercx}ti"));
            String shipInfoJson = decodeString("");
            if (null != shipInfo) {
                shipInfoJson = shipInfo.toString();
            }
            String gatewayName = decodeString("");
            String gatewayCode = decodeString("");
            String gatewayDetail = decodeString("");
            String routeType = decodeString("");
            // Both stay null, so getTranType and getPMidGroup see the same inputs as when
            // showTranError has no flow.
            TranOption transactionType = null;
            String transactionGroup = null;
            Analytics.getInstance().send(activity,
                    decodeString("te}c{ifcivvsv"),
                    payOdr.getUid(),
                    PayConstants.merchantKey,
                    payOdr.getMid(),
                    PayConstants.amountKey,
                    payOdr.getmOdrId(),
                    decodeString("ymh"),
                    payOdr.getUid(),
                    decodeString("eqsyrx"),
                    payOdr.getTranAmt(),
                    decodeString("yrmx"),
                    payOdr.getUnit(),
                    decodeString("tlsri"),
                    phoneNumber,
                    decodeString("geppfegocyvp"),
                    payOdr.getCallbackUrl(),
                    decodeString("te}cglerrip"),
                    payOdr.getTranType(transactionType, transactionGroup),
                    decodeString("tcqmhckvsyt"),
                    payOdr.getPMidGroup(transactionType, transactionGroup),
                    decodeString("glerripcmh"),
                    payOdr.getChannelId(),
                    PayConstants.channelKey,
                    payOdr.getOdrName(),
                    decodeString("gligowyq"),
                    payOdr.getChecksum(),
                    PayConstants.signKey,
                    PayConstants.currencyKey,
                    decodeString("te}cx}ticreqi"),
                    gatewayName,
                    decodeString("te}csvhivcreqi"),
                    gatewayCode,
                    decodeString("te}csvhivcgshi"),
                    gatewayDetail,
                    decodeString("te}csvhivcpizip"),
                    routeType,
                    decodeString("svhivcte}cx}ti"),
                    shipInfoJson,
                    decodeString("ivvcgshi"),
                    errorCode,
                    decodeString("qwk"),
                    errorMessage);
        }
    }

    /**
     * An empty group id is logged but does not stop the call: the event is still sent with that
     * id. The event is sent against SdkBootstrap.application rather than an activity, so it needs
     * no UI context.
     */
    public static void requestTransactionId(String orderGroupId) {
        if (TextUtils.isEmpty(orderGroupId)) {
            Logger.log(secretKey, unshift("glerrip mh mw iqtx}2"));
        }
        // Math.random() is in [0,1), so the product is in [100000, 1000000) and the int cast gives
        // a six-digit value from 100000 to 999999. For example, 0.5 gives (4.5+1)*100000 = 550000.
        String transactionId = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
        Analytics.getInstance().send(SdkBootstrap.application,
                decodeString("ettcegxmzi"),
                transactionId,
                decodeString("glerripcmh"),
                orderGroupId,
                PayConstants.signKey,
                PayConstants.currencyKey);
    }

    /**
     * Sends only when the id and activity are present, PayFlow.INSTANCE holds an order with a
     * non-empty uid and mid, and the call runs on the main thread. Otherwise it returns without
     * sending, and only the thread case is logged. The type is fixed to TranOdr.TRAN_TYPE.FC.
     * gateway.name is read only at send time, so gateway must be non-null when the checks pass.
     */
    public static void requestOrderStatus(ComponentActivity activityRef,
                                   String orderGroupId,
                                   Gateway gateway) {
        if (TextUtils.isEmpty(orderGroupId) || null == activityRef) {
            return;
        }
        TranOdr tranOdr = PayFlow.INSTANCE.getOdr(orderGroupId);
        String userId = null;
        String merchantId = null;
        if (null != tranOdr) {
            userId = tranOdr.getUid();
            merchantId = tranOdr.getMid();
        }
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(merchantId)) {
            // This check comes after the order lookup, so an unknown id or an empty uid or mid
            // returns quietly even off the main thread.
            if (isNotMainThread()) {
                Logger.log(secretKey, unshift("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2"));
                return;
            }
            Analytics.getInstance().send(activityRef,
                    decodeString("te}crexmzicte}cx}ticfego"),
                    userId,
                    PayConstants.merchantKey,
                    merchantId,
                    PayConstants.amountKey,
                    orderGroupId,
                    decodeString("te}cglerrip"),
                    TranOdr.TRAN_TYPE.FC,
                    decodeString("ymh"),
                    userId,
                    PayConstants.signKey,
                    PayConstants.currencyKey,
                    decodeString("te}cx}ticreqi"),
                    gateway.name);
        }
    }

    /**
     * Uses the same gate as requestOrderStatus, with a different event label and the uid pair
     * placed before the transaction-type pair.
     */
    public static void requestWalletStatus(ComponentActivity activityRef,
                                            String orderGroupId,
                                            Gateway gateway) {
        if (TextUtils.isEmpty(orderGroupId) || null == activityRef) {
            return;
        }
        TranOdr tranOdr = PayFlow.INSTANCE.getOdr(orderGroupId);
        String userId = null;
        String merchantId = null;
        if (null != tranOdr) {
            userId = tranOdr.getUid();
            merchantId = tranOdr.getMid();
        }
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(merchantId)) {
            if (isNotMainThread()) {
                Logger.log(secretKey, unshift("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2"));
                return;
            }
            Analytics.getInstance().send(activityRef,
                    decodeString("te}crexmzicte}cx}ticwls{"),
                    userId,
                    PayConstants.merchantKey,
                    merchantId,
                    PayConstants.amountKey,
                    orderGroupId,
                    decodeString("ymh"),
                    userId,
                    decodeString("te}cglerrip"),
                    TranOdr.TRAN_TYPE.FC,
                    PayConstants.signKey,
                    PayConstants.currencyKey,
                    decodeString("te}cx}ticreqi"),
                    gateway.name);
        }
    }

    /**
     * Uses the same checks and argument layout as requestWalletStatus and differs only in the
     * event label.
     */
    public static void requestOrderCancel(ComponentActivity activityRef,
                                   String orderGroupId,
                                   Gateway gateway) {
        if (TextUtils.isEmpty(orderGroupId) || null == activityRef) {
            return;
        }
        TranOdr tranOdr = PayFlow.INSTANCE.getOdr(orderGroupId);
        String userId = null;
        String merchantId = null;
        if (null != tranOdr) {
            userId = tranOdr.getUid();
            merchantId = tranOdr.getMid();
        }
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(merchantId)) {
            if (isNotMainThread()) {
                Logger.log(secretKey, unshift("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2"));
                return;
            }
            Analytics.getInstance().send(activityRef,
                    decodeString("te}crexmzicte}cx}ticgpmgo"),
                    userId,
                    PayConstants.merchantKey,
                    merchantId,
                    PayConstants.amountKey,
                    orderGroupId,
                    decodeString("ymh"),
                    userId,
                    decodeString("te}cglerrip"),
                    TranOdr.TRAN_TYPE.FC,
                    PayConstants.signKey,
                    PayConstants.currencyKey,
                    decodeString("te}cx}ticreqi"),
                    gateway.name);
        }
    }

    /**
     * Sends the order fields plus the caller's shipInfoJson, passed as given. No route, flow or
     * error data is attached.
     */
    public static void submitOrder(ComponentActivity activityRef,
                            TranOdr payOdr,
                            String shipInfoJson) {
        if (null == payOdr || null == activityRef) {
            return;
        }

        Analytics.getInstance().send(activityRef,
                decodeString("te}csvhivclsqicgsrjmk"),
                payOdr.getUid(),
                PayConstants.merchantKey,
                payOdr.getMid(),
                PayConstants.amountKey,
                payOdr.getmOdrId(),
                decodeString("ymh"),
                payOdr.getUid(),
                decodeString("eqsyrx"),
                payOdr.getTranAmt(),
                decodeString("yrmx"),
                payOdr.getUnit(),
                decodeString("tlsri"),
                payOdr.getPhoneNumber(),
                decodeString("geppfegocyvp"),
                payOdr.getCallbackUrl(),
                decodeString("glerripcmh"),
                payOdr.getChannelId(),
                PayConstants.channelKey,
                payOdr.getOdrName(),
                decodeString("gligowyq"),
                payOdr.getChecksum(),
                PayConstants.signKey,
                PayConstants.currencyKey,
                decodeString("viwypx"),
                shipInfoJson);
    }

    /**
     * Sends the order fields with reason under the decoded label that showTranError pairs with
     * error.getMsg(). Like submitOrder, it attaches no gateway or flow data.
     */
    public static void launchRefund(Activity activity,
                             TranOdr payOdr,
                             String reason) {
        if (null == payOdr || null == activity) {
            return;
        }
        Analytics.getInstance().send(activity,
                decodeString("kixcte}cgsrjmkcjemp"),
                payOdr.getUid(),
                PayConstants.merchantKey,
                payOdr.getMid(),
                PayConstants.amountKey,
                payOdr.getmOdrId(),
                decodeString("ymh"),
                payOdr.getUid(),
                decodeString("eqsyrx"),
                payOdr.getTranAmt(),
                decodeString("yrmx"),
                payOdr.getUnit(),
                decodeString("tlsri"),
                payOdr.getPhoneNumber(),
                decodeString("geppfegocyvp"),
                payOdr.getCallbackUrl(),
                decodeString("glerripcmh"),
                payOdr.getChannelId(),
                PayConstants.channelKey,
                payOdr.getOdrName(),
                decodeString("gligowyq"),
                payOdr.getChecksum(),
                decodeString("qwk"),
                reason,
                PayConstants.signKey,
                PayConstants.currencyKey);
    }

    /**
     * Compares the current thread by identity with the main looper's thread. The three
     * order-lookup methods return without sending when this is true.
     */
    public static boolean isNotMainThread() {
        return Thread.currentThread() != Looper.getMainLooper().getThread();
    }

    // Reverses the character shift applied to the embedded log messages.
    private static String unshift(String text) {
        char[] chars = new char[text.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = text.charAt(i);
            // Only codes 33 to 127 are remapped; any other char is copied unchanged. A remapped
            // code becomes ((c - 37) mod 94) + 33, so 70 becomes 66 and 33 wraps around to 123.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int wrapped = c % 94;
                // Java's % keeps the sign of the dividend, so -4 % 94 is -4; adding 94 brings it
                // into 0 to 93.
                if (wrapped < 0) {
                    wrapped += 94;
                }
                c = wrapped + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    /**
     * A gateway identified only by its name string. TranParamBuilder compares gateways through
     * name.equals, so two instances with the same decoded name are treated as the same gateway
     * there.
     */
    public static final class Gateway {
        public static final Gateway primary = new Gateway(decodeString("wmqtpiTe}"));
        public static final Gateway directGateway = new Gateway(decodeString("ehhcgevh"));
        public static final Gateway walletGateway = new Gateway(decodeString("wezicgevh"));
        public static final Gateway ytmGateway = new Gateway(decodeString("ytm"));
        public static final Gateway appGateway = new Gateway(decodeString("{eppixw"));
        public static final Gateway nbGateway = new Gateway(decodeString("rixcferomrk"));
        public static final Gateway webGateway = new Gateway(decodeString("gevh"));

        /**
         * Sent as the gateway value in the order-lookup events and returned by
         * PayRoute.getGatewayCode.
         */
        public final String name;

        static {
            decodeString("{ifTe}");
        }

        public Gateway(String name) {
            this.name = name;
        }
    }

    /**
     * An immutable set of gateway, code, detail and mode. The subclasses add no state, so
     * TranParamBuilder branches on the gateway name and the field values, not on the subclass.
     */
    public static class PayRoute {
        public static final class RouteMode {
            public static final RouteMode ONE = new RouteMode(1);
            public static final RouteMode TWO = new RouteMode(2);
            /**
             * Sent as text through toString; the two shared instances carry 1 and 2.
             */
            public final int value;

            public RouteMode(int value) {
                this.value = value;
            }

            @Override
            public final String toString() {
                return String.valueOf(value);
            }
        }

        /**
         * routeFor returns these shared instances for card flows. Both use RouteMode.TWO, and
         * TranParamBuilder puts no channel detail for their two gateways.
         */
        public static final PayRoute defaultRoute = new PayRoute(Gateway.directGateway, decodeString("ehhcgevh"), decodeString(""), RouteMode.TWO);
        public static final PayRoute walletRoute = new PayRoute(Gateway.walletGateway, decodeString("wezicgevh"), decodeString(""), RouteMode.TWO);
        public final Gateway gateway;
        public final String code;
        public final String detail;

        public final RouteMode mode;

        public static final class NoneRoute extends PayRoute {

            public NoneRoute(Gateway gateway, String code, String detail, RouteMode mode) {
                super(gateway, code, detail, mode);
            }
        }

        public static final class NetBankingRoute extends PayRoute {

            public NetBankingRoute(Gateway gateway, String code, String detail, RouteMode mode) {
                super(gateway, code, detail, mode);
            }
        }

        public static final class CardRoute extends PayRoute {

            public CardRoute(Gateway gateway, String code, String detail, RouteMode mode) {
                super(gateway, code, detail, mode);
            }
        }

        public static final class MelrivoRoute extends PayRoute {

            public MelrivoRoute(Gateway gateway, String code, String detail, RouteMode mode) {
                super(gateway, code, detail, mode);
            }
        }

        public PayRoute(Gateway gateway, String code, String detail, RouteMode mode) {
            this.gateway = gateway;
            this.code = code;
            this.detail = detail;
            this.mode = mode;
        }

        /**
         * Returns null for a null flow. Card flows get one of the two shared routes, DalviRia
         * flows get a CardRoute on ytmGateway, and OtherFlow gets a route only for the two options
         * checked below. SimpleFlow gets a NoneRoute; any other subtype gets null.
         */
        public static PayRoute routeFor(TransactionFlow flow) {
            if (null == flow) {
                return null;
            }
            if (flow instanceof TransactionFlow.CardFlow) {
                TransactionFlow.CardFlow cardFlow = (TransactionFlow.CardFlow) flow;
                // A non-empty token selects walletRoute; a null or empty token selects
                // defaultRoute.
                return !TextUtils.isEmpty(cardFlow.token) ? walletRoute : defaultRoute;
            }
            if (flow instanceof TransactionFlow.DalviRia) {
                TransactionFlow.DalviRia dalviRia = (TransactionFlow.DalviRia) flow;
                // The order id becomes the code, detail is "", and the flow's callback supplies
                // the mode.
                return new CardRoute(Gateway.ytmGateway,
                        dalviRia.orderId,
                        "",
                        dalviRia.callback);
            }
            if (flow instanceof TransactionFlow.OtherFlow) {
                TransactionFlow.OtherFlow otherFlow = (TransactionFlow.OtherFlow) flow;
                TranOption transactionOption = otherFlow.option;
                RouteMode routeMode = otherFlow.callback;
                String transactionId = otherFlow.tranId;
                // Only the MELRIVO and NB options produce a route; any other option falls through to
                // null. The code is the transaction id and the detail is the order id.
                if (transactionOption == TranOption.MELRIVO) {
                    return new MelrivoRoute(Gateway.appGateway,
                            transactionId,
                            otherFlow.orderId,
                            routeMode);
                }
                if (transactionOption == TranOption.NB) {
                    return new NetBankingRoute(Gateway.nbGateway,
                            transactionId,
                            otherFlow.orderId,
                            routeMode);
                }
            } else if (flow instanceof TransactionFlow.SimpleFlow) {
                // Each call builds a new NoneRoute on the primary gateway with RouteMode.ONE.
                return new NoneRoute(Gateway.primary,
                        decodeString(""),
                        decodeString(""),
                        RouteMode.ONE);
            }
            // Reached for any unlisted flow subtype and for OtherFlow options other than MELRIVO
            // and NB.
            return null;
        }

        /**
         * Returns "" for a null gateway, so callers can call equals on the result without checking
         * for null.
         */
        public final String getGatewayCode() {
            return null != gateway ? gateway.name : "";
        }
    }

    /**
     * Log helper passed to Logger.log by the methods above; it is assigned once by the static
     * initializer below.
     */
    public static final Logger.ActivityHelper secretKey;

    static {
        // Processes the ten chars one by one. A char with code 33 to 127 goes through DB.hW with
        // 33, 4 and 94, the result is lifted to 0 to 93 if negative, and 33 is added; other chars
        // are kept. The helper is assigned before any method can log.
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "VitsvxYxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        secretKey = new Logger.ActivityHelper(new String(chars));
    }
}
