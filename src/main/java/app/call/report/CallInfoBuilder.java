/*
 * Builds and reports call analytics events. reportCall gathers its arguments and details from
 * CallExtraInfo into a parameter map, reports the map as one event, and removes the call's entry
 * from reportMap; put and lookup write and read that map. buildEvent records an anchor event and
 * returns a tracker with sender, peer, kind, scene and reference parameters, leaving the reporting
 * to its caller. buildSceneLabel picks one of three fixed labels for a call.
 */
package app.call.report;

import analytics.AnalyticsTracker;
import app.bootstrap2.CallEndReason;
import app.bootstrap2.CallType;
import app.core2.BoundedIntLog;
import app.diag.AnchorEvents;
import msgkeys.PaymentSource;
import app.strings.StringTable;
import app.di.EventReporter;
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.Transfer;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CallInfoBuilder {
    /**
     * Static map shared by every caller; reportCall uses it keyed by call id and drops that call's
     * entry once the call is reported.
     */
    public static final LinkedHashMap reportMap = new LinkedHashMap();

    static {
        new LinkedHashMap();
        new LinkedHashMap();
        new LinkedHashMap();
    }

    /**
     * Returns null when no value is stored for the key.
     */
    public static String lookup(String key) {
        return (String) reportMap.get(key);
    }

    /**
     * The anchor event is recorded with the given time and peer before the tracker is built; the
     * returned tracker is not reported here.
     */
    public static AnalyticsTracker buildEvent(String sender, String peer, String kind, PaymentSource sceneType, String reference, long time) {
        AnchorEvents.recordEvent(time, peer, StringTable.decodeString("xcglex"), 0L, StringTable.decodeString("egxmzi"));
        HashMap hashMap = new HashMap();
        hashMap.put(StringTable.decodeString("jvsqymh"), sender);
        hashMap.put(StringTable.decodeString("xsymh"), peer);
        hashMap.put(StringTable.decodeString("qwkx}ti"), kind);
        // sceneType must be non-null, because its value() is read.
        hashMap.put(StringTable.decodeString("qwk{e}"), sceneType.value());
        hashMap.put(StringTable.decodeString("qwkmh"), reference);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("qwkcywivcwirh"));
        analyticsTracker.putAllParams(hashMap);
        return analyticsTracker;
    }

    /**
     * Checks in order: a random match wins, then a transfer whose agent exists, and any other call
     * gets the third label. A random match with an agent transfer still gets the first label.
     */
    public static String buildSceneLabel(CallExtraInfo callExtraInfo) {
        if (callExtraInfo.getRandomMatch()) {
            char[] chars = new char[8];
            for (int index = 0; index < 8; index++) {
                char c = "i|tcgevh".charAt(index);
                if (c <= 127 && c >= '!') {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                }
                chars[index] = c;
            }
            return new String(chars);
        }
        // getTransfer is read twice, and the second value is also null-checked before isAgentExist
        // is called.
        if (callExtraInfo.getTransfer() != null) {
            Transfer transfer = callExtraInfo.getTransfer();
            if (transfer != null && transfer.isAgentExist()) {
                char[] chars2 = new char[7];
                for (int index = 0; index < 7; index++) {
                    char c = "ettcvig".charAt(index);
                    if (c <= 127 && c >= '!') {
                        int shifted = (c - 37) % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = (char) (shifted + 33);
                    }
                    chars2[index] = c;
                }
                return new String(chars2);
            }
        }
        char[] chars3 = new char[12];
        for (int index = 0; index < 12; index++) {
            char c = "tvmzexicgepp".charAt(index);
            if (c <= 127 && c >= '!') {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            chars3[index] = c;
        }
        return new String(chars3);
    }

    public static void put(String key, String value) {
        reportMap.put(key, value);
    }

    public static void reportCall(String target, String callId, int firstValue, int secondValue, CallType callType, CallEndReason endReason, boolean firstFlag, boolean secondFlag, String label, Integer count, boolean thirdFlag, CallExtraInfo callExtraInfo) {
        // callType, endReason, callExtraInfo and its call scene must be non-null, because each is
        // dereferenced below. target, callId, label, count, the anchor id and the price may be
        // null and are stored as null values.
        HashMap hashMap = new HashMap();
        hashMap.put(StringTable.decodeString("xevkixcymh"), target);
        hashMap.put(StringTable.decodeString("{emxcxmqi"), String.valueOf(firstValue));
        hashMap.put(StringTable.decodeString("geppcxmqi"), String.valueOf(secondValue));
        hashMap.put(StringTable.decodeString("geppx}ti"), callType.name());
        hashMap.put(StringTable.decodeString("wxexyw"), String.valueOf(endReason.getCode()));
        hashMap.put(StringTable.decodeString("i|x4"), String.valueOf(firstFlag));
        hashMap.put(StringTable.decodeString("srpmricwxexyw"), String.valueOf(thirdFlag));
        hashMap.put(StringTable.decodeString("mwcmrgsqmrk"), String.valueOf(secondFlag));
        hashMap.put(StringTable.decodeString("glexcmh"), callId);
        hashMap.put(StringTable.decodeString("wgiri"), label);
        hashMap.put(StringTable.decodeString("geppcqshi"), callExtraInfo.getCallScene().getValue());
        // count and the price are turned into strings only when present.
        hashMap.put(StringTable.decodeString("geppcgshi"), count != null ? count.toString() : null);
        // Stores the current text of the shared BoundedIntLog history.
        hashMap.put(StringTable.decodeString("vigsvh"), BoundedIntLog.history.toString());
        String anchorKey = StringTable.decodeString("erglsvcmh");
        Transfer transfer = callExtraInfo.getTransfer();
        hashMap.put(anchorKey, transfer != null ? transfer.getAnchorId() : null);
        hashMap.put(StringTable.decodeString("geppcxekcmh"), callExtraInfo.getCallTagId());
        // Uses the same three-way choice as buildSceneLabel.
        hashMap.put(StringTable.decodeString("geppcwyfcx}ti"), buildSceneLabel(callExtraInfo));
        String priceKey = StringTable.decodeString("geppcqmrctvmgi");
        Integer speciePerMin = callExtraInfo.getSpeciePerMin();
        hashMap.put(priceKey, speciePerMin != null ? speciePerMin.toString() : null);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("ywivcgeppcwxex"));
        analyticsTracker.putAllParams(hashMap);
        EventReporter.INSTANCE.report(analyticsTracker, false, 3);
        // Removes this call's entry from reportMap, so a later lookup for callId returns null.
        String removed = (String) reportMap.remove(callId);
    }
}
