/*
 * Sends Firebase Analytics events, gated by enabled, which the static initializer reads once from
 * the StateStore and fixes for the process. logValueEvent fills a Bundle with a fixed string
 * parameter, the double value and the extra text, then hands it to sendEvent under a fixed event
 * name. sendEvent either debug-logs the bundle and returns, when disabled, or passes it to
 * FirebaseAnalytics for the application instance.
 */
package analytics;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syradex.lib.ralratia.RalraTia;

import logging.Logger;

import app.core3.AppApplication;

import app.state2.StateStore;

public final class FirebaseLogger {

    public static void logValueEvent(double value, String extra) {
        Bundle bundle = new Bundle();
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("hu1jf"),
                ReviewConfig.decodeString("hu1te} tyvglewi0zepyiA") + value);

        bundle.putString(ReviewConfig.decodeString("gyvvirg}"), ReviewConfig.decodeString("YWH"));
        bundle.putDouble(ReviewConfig.decodeString("zepyi"), value);
        // A null extra is replaced by a fixed decoded value, so the bundle always carries this
        // key.
        String extraValue = extra == null ? ReviewConfig.decodeString("") : extra;
        bundle.putString(ReviewConfig.decodeString("mxiqcmh"), extraValue);

        sendEvent(ReviewConfig.decodeString("tyvglewi"), bundle);
    }

    public static final void sendEvent(String eventName, Bundle bundle) {
        Logger logger;
        // When disabled, the event is only written to the debug log together with the flag and the
        // bundle contents, and nothing reaches Firebase.
        if (!enabled) {
            logger = Logger.INSTANCE;
            String tag = ReviewConfig.decodeString("hu1jf");
            String msg = ReviewConfig.decodeString("pskIzirx MWcWYTTSVXcKTA")
                    + enabled + ReviewConfig.decodeString("0fyrhpiA") + bundle;
            logger.d(tag, msg);
            return;
        }
        // AppApplication.instance must already be set, because FirebaseAnalytics.getInstance needs
        // the context.
        Application application = AppApplication.instance;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        firebaseAnalytics.logEvent(eventName, bundle);

    }

    public static final boolean enabled;

    static {
        RalraTia.Companion.getClass();

        Object stateObj = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
        // A missing StateStore makes class initialization throw, so neither method is usable
        // afterwards.
        if (stateObj == null) {
            String msg = MessageBuilder2.buildClassMessage("Riih mqtp ",
                    new StringBuilder(), StateStore.class, " mrxivjegi");
            throw new IllegalStateException(msg.toString());
        }
        enabled = ((StateStore) stateObj).isFirebaseEnabled();
    }

}
