/*
 * Fills a caller-supplied TreeMap with the parameters of a payment request, taken from a TranOdr,
 * a TransactionFlow and an option string. The route from PayRoute.routeFor sets the channel and
 * channel-detail entries, and card flows add card fields. The first fields are put even when null,
 * while most later ones are skipped when empty, so the key set depends on the order. The static
 * initializer builds the helper used for the device-id log line.
 */
package payment2;

import static app.strings.ReviewConfig.decodeString;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.store.DeviceInfo2;
import app.core5.Logger;
import app.game.LayoutUtils;
import app.tran.TransactionFlow;

import com.renvero.yapsdk.yap.model.TranOdr;

import java.util.TreeMap;

import payment2.PaymentLauncher.Gateway;
import payment2.PaymentLauncher.PayRoute;

public final class TranParamBuilder {
    /**
     * Changes params in place and returns nothing. flow is dereferenced for its option and order
     * id, so it must be non-null even though routeFor accepts null. TreeMap.put replaces existing
     * values, so keys already in params are overwritten.
     */
    public static void putOrderParams(TranOdr tranOdr,
                                      TransactionFlow flow,
                                      String transactionOption,
                                      TreeMap<String, String> params) {
        PayRoute route = PayRoute.routeFor(flow);
        // These first entries are put unconditionally. TreeMap accepts null values, so a null
        // order field becomes a null entry rather than a missing key.
        params.put(PayConstants.amountKey, tranOdr.getmOdrId());

        String uid = tranOdr.getUid();
        params.put(decodeString("ymh"), uid);

        String tranAmt = String.valueOf(tranOdr.getTranAmt());
        params.put(decodeString("te}ceqsyrx"), tranAmt);

        String callbackUrl = tranOdr.getCallbackUrl();
        params.put(decodeString("geppfegocyvp"), callbackUrl);

        params.put(decodeString("te}cx}ti"), transactionOption);

        String mid = tranOdr.getMid();
        params.put(decodeString("qmh"), mid);

        String checksum = tranOdr.getChecksum();
        params.put(decodeString("gligowyq"), checksum);

        if (!TextUtils.isEmpty(tranOdr.getReturnUrl())) {
            String redirectUrl = tranOdr.getReturnUrl();
            params.put(decodeString("vixyvrcyvp"), redirectUrl);
        }

        // Uses the flow's option and order id, the same inputs PaymentLauncher passes to
        // getPMidGroup.
        String pMidGroup = tranOdr.getPMidGroup(flow.option, flow.orderId);
        if (!TextUtils.isEmpty(pMidGroup)) {
            params.put(decodeString("tcqmhckvsyt"), pMidGroup);
        }

        if (!TextUtils.isEmpty(tranOdr.getClientType())) {
            String clientType = tranOdr.getClientType();
            params.put(decodeString("gpmirxcx}ti"), clientType);
        }

        if (!TextUtils.isEmpty(tranOdr.getUnit())) {
            String currency = tranOdr.getUnit();
            params.put(decodeString("yrmx"), currency);
        }
        if (!TextUtils.isEmpty(tranOdr.getPhoneNumber())) {
            String phoneNumber = tranOdr.getPhoneNumber();
            params.put(decodeString("tlsricryqfiv"), phoneNumber);
        }
        if (!TextUtils.isEmpty(tranOdr.getChannelId())) {
            String channelId = tranOdr.getChannelId();
            params.put(decodeString("glerripcmh"), channelId);
        }
        if (!TextUtils.isEmpty(tranOdr.getOdrName())) {
            String orderName = tranOdr.getOdrName();
            params.put(PayConstants.channelKey, orderName);
        }
        if (!TextUtils.isEmpty(tranOdr.getCountry())) {
            String country = tranOdr.getCountry();
            params.put(decodeString("psgexmsr"), country);
        }
        if (!TextUtils.isEmpty(tranOdr.getUserName())) {
            String userName = tranOdr.getUserName();
            params.put(decodeString("ywivcreqi"), userName);
        }
        if (!TextUtils.isEmpty(tranOdr.getEmail())) {
            String email = tranOdr.getEmail();
            params.put(decodeString("iqemp"), email);
        }
        if (!TextUtils.isEmpty(tranOdr.getProductId())) {
            String productId = tranOdr.getProductId();
            params.put(decodeString("tvshygxcmh"), productId);
        }
        // Put for every request with a fixed decoded value.
        params.put(decodeString("wyttsvxcl9"), decodeString("5"));
        String country = tranOdr.getCountry();
        // When the country matches the decoded code and the order has its own channel, that
        // channel is sent and the whole route branch, card fields included, is skipped.
        if (decodeString("zr").equals(country) && !TextUtils.isEmpty(tranOdr.getTranChannel())) {
            params.put(decodeString("te}cglerrip"), tranOdr.getTranChannel());
        } else if (null != route) {
            String gatewayName = route.getGatewayCode();
            params.put(decodeString("te}cglerrip"), gatewayName);
            // Net-banking routes send route.detail, which routeFor sets to the order id. Direct
            // and wallet routes send no detail. Every other gateway sends route.code, such as the
            // DalviRia order id or the MELRIVO transaction id.
            if (Gateway.nbGateway.name.equals(route.getGatewayCode())) {
                params.put(decodeString("te}cglerripchixemp"),
                        route.detail);
            } else if (!Gateway.directGateway.name.equals(route.getGatewayCode())
                    && !Gateway.walletGateway.name.equals(route.getGatewayCode())) {
                params.put(decodeString("te}cglerripchixemp"),
                        route.code);
            }
            // routeFor never returns null for a CardFlow, so card flows always reach this block
            // unless the country override took the channel.
            if (flow instanceof TransactionFlow.CardFlow) {
                TransactionFlow.CardFlow cardFlow = (TransactionFlow.CardFlow) flow;
                params.put(decodeString("gevhclsphivcreqi"),
                        cardFlow.cvv);
                params.put(decodeString("gevhcryqfiv"),
                        cardFlow.cardNumber);
                params.put(decodeString("gevhci|tmv}cqq"),
                        cardFlow.password);
                params.put(decodeString("gevhci|tmv}c}}"),
                        cardFlow.expiry);
                params.put(decodeString("gevhcgzz"),
                        cardFlow.holderName);
            }
        }
        // The cached value is logged before the emptiness check, so an empty or null value is
        // still logged; only a non-empty value is put.
        String advertisingId = DeviceInfo2.deviceIdCache;
        Logger.logFormatted(secretKey, LayoutUtils.appendAndBuild("kemh>", new StringBuilder(), advertisingId));
        if (!TextUtils.isEmpty(advertisingId)) {
            params.put(decodeString("kemh"), advertisingId);
        }
    }

    /**
     * Log helper for the line above; it is assigned once by the static initializer below.
     */
    public static final Logger.ActivityHelper secretKey;

    static {
        // Uses the same per-char scheme as PaymentLauncher's helper, over a seven-char literal,
        // and runs once at class load.
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "ShvYxmp".charAt(i);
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
