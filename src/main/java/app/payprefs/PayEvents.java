package app.payprefs;

import app.billing4.PurchaseManager;
import app.pay.PaySdk;
import app.storage3.Row;
import app.storage4.OrderGooglePlayResponse;
import app.store.Logger;
import app.strings.StringDecoder;
import app.ui2.Tracker2;

/**
 * Reports the steps of the Google Play purchase flow. A step with an event name goes to the pay
 * tracker the way PurchaseManager's own track calls send it (order number, then the account id,
 * channel and SDK pairs, then the step's values); a step without one is written to the billing log.
 */
public final class PayEvents {

    private PayEvents() {
    }

    public static void reportOrder(String orderNo, String accountId, String event, OrderGooglePlayResponse session,
                                   String productId, String purchaseToken, String productType, String code, String msg) {
        EventHelper.reportOrder(orderNo, accountId, event, session, productId, purchaseToken, productType, code, msg);
    }

    public static final class EventHelper {

        private EventHelper() {
        }

        /** A step on one purchase: its product, token and type, the server order and the result. */
        public static void reportOrder(String orderNo, String accountId, String event, OrderGooglePlayResponse session,
                                       String productId, String purchaseToken, String productType, String code, String msg) {
            track(event, orderNo, accountId,
                    StringDecoder.decode("woy"), productId,
                    StringDecoder.decode("tyvglewiXsoir"), purchaseToken,
                    StringDecoder.decode("woycx}ti"), productType,
                    StringDecoder.decode("svhivMh"), session != null ? session.getOrderId() : null,
                    StringDecoder.decode("ivvcgshi"), code,
                    StringDecoder.decode("qwk"), msg);
        }

        /** A step on an order row kept for the server sync (token, product, user, server order). */
        public static void reportDetails(String orderNo, String accountId, String event, Row row, String productType, String msg) {
            track(event, orderNo, accountId,
                    StringDecoder.decode("woy"), row.secondary,
                    StringDecoder.decode("tyvglewiXsoir"), row.primary,
                    StringDecoder.decode("woycx}ti"), productType,
                    StringDecoder.decode("svhivMh"), row.quaternary,
                    StringDecoder.decode("qwk"), msg);
        }

        /** A step that could not run (no billing client, nothing to query). */
        public static void reportResult(String orderNo, String accountId, String msg) {
            log("result", orderNo, accountId, msg);
        }

        /** The billing client is reconnected before a step. */
        public static void reportScreen(String orderNo, String accountId) {
            log("reconnect", orderNo, accountId, null);
        }

        /** The billing connection failed or was lost; code is null when it was lost. */
        public static void reportFailure(String orderNo, String accountId, String code, String msg) {
            log("connection failure " + code, orderNo, accountId, msg);
        }

        /** A change on the purchase listeners. */
        public static void reportPayment(String orderNo, String accountId, String msg) {
            log("payment", orderNo, accountId, msg);
        }

        private static void track(String event, String orderNo, String accountId, Object... values) {
            Object[] extras = new Object[6 + values.length];
            extras[0] = StringDecoder.decode("keqicte}cqmh");
            extras[1] = accountId != null ? accountId : "";
            extras[2] = StringDecoder.decode("te}cglerrip");
            extras[3] = StringDecoder.decode("ksskpictpe}");
            extras[4] = StringDecoder.decode("te}cwhocerq");
            extras[5] = StringDecoder.decode("te}cwho");
            System.arraycopy(values, 0, extras, 6, values.length);
            Tracker2.getInstance().track(PaySdk.getApplication(), event, orderNo != null ? orderNo : "", extras);
        }

        private static void log(String step, String orderNo, String accountId, String msg) {
            Logger.debug(PurchaseManager.LOGGER, step + ": order " + orderNo + ", account " + accountId
                    + (msg != null ? ", " + msg : ""));
        }
    }
}
