/*
 * Keeps one payment record per key and launches the payment screen that a server config selects.
 * register creates or reuses a PayRecord under a key, and getRecord, getOrder and getSession look
 * it up later. Map access in those methods is synchronized on the manager object. startPayment
 * copies the config's default pay type and group into the order, matches uiType to pick a screen,
 * and either starts an activity or reports through showToast. showToast always logs, and it shows
 * a Toast only in debug mode with an application available.
 */
package app.pay;

import app.pay.result.PayProcessActivity;
import app.pay3.PayActivity;
import app.store.Logger;
import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayType;

import java.util.HashMap;

import pay.callback.PayListener;
import pay.config.PayConfigResponse;
import pay.ui.quick.QuickPayActivity;

public final class PayManager {

    /**
     * The log tag text is decoded once at class load, and INSTANCE is created after it in the same
     * static block.
     */
    public static final Logger.LogTag KEY;
    public static final PayManager INSTANCE;
    /**
     * Read and written under this object's monitor in getRecord and register.
     */
    public final HashMap<String, PayRecord> records = new HashMap<>();
    /**
     * Off by default, and while it is false showToast only logs.
     */
    public boolean debugEnabled;

    static {
        // Builds the log tag from an encoded string.
        char[] cs = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "Te}WivzmgiRexmzi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        KEY = new Logger.LogTag(new String(cs));
        INSTANCE = new PayManager();
    }

    /**
     * Returns null when no record exists for the key. The lookup goes through the synchronized
     * getRecord.
     */
    public final PayOrder getOrder(String key) {
        PayRecord record = getRecord(key);
        if (record != null) {
            return record.order;
        }
        return null;
    }

    /**
     * Example: mid "m1", uid "u2" and m "x" give the key "m1u2x", because the parts are joined
     * with no separator.
     */
    public static String buildKey(PayOrder order, String m) {

        return order.getMid() + order.getUid() + m;
    }

    /**
     * Static shortcut through the INSTANCE singleton. It returns null when there is no record yet
     * or the record has no session.
     */
    public static PaySession getSession(String key) {
        PayRecord record = INSTANCE.getRecord(key);
        if (record != null) {
            return record.session;
        }
        return null;
    }

    public final void showToast(String ping) {
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "wls{IvvsvXsewx >".charAt(i);
            // Each character code in 33..127 becomes ((c - 37) mod 94) + 33. Java's % can return a
            // negative value, so that value is raised by 94 first: for example, 33 gives -4, then
            // 90, then 123. Spaces and other codes outside the range are kept as they are.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        String message = CharLoopHelper.concat(cs, builder, ping);
        // The message is logged as an error whatever the value of debugEnabled.
        Logger.logError(KEY, message);
        // The Toast shows only ping, without the decoded prefix, and duration 1 is
        // Toast.LENGTH_LONG. getApplication may fall back to a reflective lookup, which is why it
        // is checked before the flag.
        if (PaySdk.getApplication() != null && this.debugEnabled) {
            Toast.makeText(PaySdk.getApplication(), ping, 1).show();
        }
    }

    public final synchronized PayRecord getRecord(String key) {
        return this.records.get(key);
    }

    /**
     * The get-or-create step runs under the lock, so callers with the same key share one
     * PayRecord. The fields are filled only while the record has no session, so the first
     * registration's session, order and request code stay, and later calls leave them untouched.
     */
    public final void register(String s, PaySession paySession, PayOrder payOrder, int i) {
        PayRecord record;
        synchronized (this) {
            record = this.records.get(s);
            if (record == null) {
                record = new PayRecord();
                this.records.put(s, record);
            }
        }
        if (record.session == null) {
            record.requestCode = i;
            record.session = paySession;
            record.order = payOrder;
            payOrder.getClass();
        }
    }

    /**
     * Writes the default pay type and pMid group into the order before anything else, so whichever
     * screen launches sees them. The provider lookup only decides whether a UI is chosen and is
     * not passed on.
     */
    public final void startPayment(PayConfigResponse payConfigResponse, Activity activity, PayOrder payOrder, int i) {
        payOrder.setPayType(payConfigResponse.getDefaultSdkPayType());
        payOrder.setPMidGroup(payConfigResponse.getDefaultPMidGroup());
        PayListener provider = app.pay.core.PayManager.findProvider(payConfigResponse.getDefaultSdkPayType());
        String uiType = payConfigResponse.getUiType();
        // 0: quick pay, 1 and 2: the other UI types, -1: unsupported.
        int match = 0;
        // With no provider for the default pay type, or with a null or empty uiType, no screen
        // starts and a decoded message goes to showToast.
        if (provider != null && uiType != null && !TextUtils.isEmpty(uiType)) {
            // The hash code picks a candidate branch and the decoded-text check confirms it,
            // because different strings can share a hash code. An unknown hash or a failed check
            // sets -1.
            int hashCode = uiType.hashCode();
            if (hashCode != -1052618729) {
                if (hashCode != -902286926) {
                    if (hashCode == 117588) {
                        char[] cArr = new char[3];
                        for (int j = 0; j < 3; j++) {
                            int charAt = "{if".charAt(j);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int k = charAt % 94;
                                if (k < 0) {
                                    k += 94;
                                }
                                charAt = k + 33;
                            }
                            cArr[j] = (char) charAt;
                        }
                        if (N1_2.fg(cArr, uiType)) {
                            match = 2;
                        } else {
                            match = -1;
                        }
                    } else {
                        match = -1;
                    }
                } else {
                    char[] cArr = new char[6];
                    for (int j = 0; j < 6; j++) {
                        int charAt = "wmqtpi".charAt(j);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int k = charAt % 94;
                            if (k < 0) {
                                k += 94;
                            }
                            charAt = k + 33;
                        }
                        cArr[j] = (char) charAt;
                    }
                    if (N1_2.fg(cArr, uiType)) {
                        match = 1;
                    } else {
                        match = -1;
                    }
                }
            } else {
                char[] cArr = new char[6];
                for (int j = 0; j < 6; j++) {
                    int charAt = "rexmzi".charAt(j);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int k = charAt % 94;
                        if (k < 0) {
                            k += 94;
                        }
                        charAt = k + 33;
                    }
                    cArr[j] = (char) charAt;
                }
                if (!N1_2.fg(cArr, uiType)) {
                    match = -1;
                }
            }
            // For case 2, i is put in the intent and also used as the request code, so the result
            // comes back to the caller's onActivityResult with that code. Case -1 shows a toast
            // that includes the rejected uiType.
            if (match != 0) {
                if (match != 1) {
                    if (match != 2) {
                        showToast(ReviewConfig.decodeString("YM x}ti ") + uiType + ReviewConfig.decodeString(" mw rsx wyttsvx"));
                    } else {
                        Logger.LogTag tag = PayProcessActivity.tag;
                        Intent intent = new Intent(activity, PayProcessActivity.class);
                        intent.putExtra(ReviewConfig.decodeString("te}Svhiv"), payOrder);
                        intent.putExtra(ReviewConfig.decodeString("viuyiwxGshi"), i);
                        activity.startActivityForResult(intent, i);
                    }
                } else {
                    PayActivity.start(activity, payOrder, i);
                }
            } else if (payConfigResponse.getQuickConfig() != null && payConfigResponse.getQuickConfig().getEnable() == 1) {
                QuickPayActivity.start(activity, payOrder, payConfigResponse.getQuickConfig(), i);
            } else {
                QuickPayActivity.start(activity, payOrder, null, i);
            }
        } else {
            char[] cArr = new char[35];
            for (int j = 0; j < 35; j++) {
                int charAt = "mTe}X}ti mw rypp sv YM X}ti mw rypp".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int k = charAt % 94;
                    if (k < 0) {
                        k += 94;
                    }
                    charAt = k + 33;
                }
                cArr[j] = (char) charAt;
            }
            showToast(new String(cArr));
        }
    }

    /**
     * Per-key state: requestCode stays -1 and status stays PayType.NULL until they are set.
     * register fills order, session and requestCode together.
     */
    public static final class PayRecord {
        public PayOrder order;
        public PaySession session;
        public int requestCode = -1;
        public PayType status = PayType.NULL;
    }
}
