/*
 * Static helpers that each log one analytics event by looking up a service from ApiLocator under
 * an encoded key, filling it with fields under encoded names, and sending it. Every method except
 * showAlert casts the located MapStore to RequestParams, calls put once per field, and calls send
 * last. Several methods also add AppConfigResolver.resolveValue() under a shared key and turn an
 * int argument into text with String.valueOf. showAlert instead builds an AnalyticsTracker, adds
 * one parameter and dispatches it. Some string arguments are replaced by an encoded default when
 * null, while others are put exactly as given.
 */
package app.analytics;

import app.tracking3.RequestParams;

import app.config3.MapStore;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import analytics.AnalyticsTracker;
import app.core2.AppConfigResolver;
import app.service2.ApiLocator;
import app.strings.ReviewConfig;

public final class EventLogger {
    /**
     * Sends four fields: str (or the default when null), the resolved config value, str2 (or the
     * default), and i as decimal text, so i = 7 is sent as "7".
     */
    public static void logStatus(int i, String str, String str2) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("tlsricpskmrcivvsv"));
        // Assumes the located service is a RequestParams; any other type throws
        // ClassCastException.
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("qwk"), str == null ? ReviewConfig.decodeString("") : str);
        impl.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
        impl.put(ReviewConfig.decodeString("wgiri"), str2 == null ? ReviewConfig.decodeString("") : str2);
        impl.put(ReviewConfig.decodeString("gshi"), String.valueOf(i));
        impl.send();
    }

    /**
     * Builds a new AnalyticsTracker on each call with a single parameter holding str, which is
     * passed even when null, then dispatches it with all four flags set to true.
     */
    public static void showAlert(String str) {
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("vikmwxiv"));
        tracker.putParam(ReviewConfig.decodeString("x}ti"), str);
        tracker.dispatch(true, true, true, true);
    }

    /**
     * Uses the logStatus field layout under a different service key, with the first field taken
     * from the user's uid instead of a string argument.
     */
    public static void logUserAction(UserInfo userInfo, String str, int i) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("kyiwxcpskmrcwyg"));
        String key = ReviewConfig.decodeString("ymh");
        String uid;
        // The assignment inside the condition runs only when userInfo is non-null, so getUid is
        // never called on null, and a null userInfo and a null uid both fall back to the default.
        if (userInfo == null || (uid = userInfo.getUid()) == null) {
            uid = ReviewConfig.decodeString("");
        }
        RequestParams impl = (RequestParams) event;
        impl.put(key, uid);
        impl.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
        impl.put(ReviewConfig.decodeString("wgiri"), str == null ? ReviewConfig.decodeString("") : str);
        impl.put(ReviewConfig.decodeString("gshi"), String.valueOf(i));
        impl.send();
    }

    /**
     * Same steps as logUserAction; only the service key that is looked up differs.
     */
    public static void logUserStatus(UserInfo userInfo, String str, int i) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("jewxcpskmrcwyg"));
        String key = ReviewConfig.decodeString("ymh");
        String uid;
        if (userInfo == null || (uid = userInfo.getUid()) == null) {
            uid = ReviewConfig.decodeString("");
        }
        RequestParams impl = (RequestParams) event;
        impl.put(key, uid);
        impl.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
        impl.put(ReviewConfig.decodeString("wgiri"), str == null ? ReviewConfig.decodeString("") : str);
        impl.put(ReviewConfig.decodeString("gshi"), String.valueOf(i));
        impl.send();
    }

    /**
     * Sends the logStatus field set with no int argument: the last field is always the text "-1",
     * and str is put without a null check.
     */
    public static void logRetry(String str, String str2) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("kyiwxcpskmrcivvsv"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("qwk"), str);
        impl.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
        impl.put(ReviewConfig.decodeString("wgiri"), str2 == null ? ReviewConfig.decodeString("") : str2);
        impl.put(ReviewConfig.decodeString("gshi"), String.valueOf(-1));
        impl.send();
    }

    /**
     * Single-field event; a null str is replaced by the default.
     */
    public static final void logScreen(String str) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("fmrhctlsricwomtcfxr"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("jvsq"), str == null ? ReviewConfig.decodeString("") : str);
        impl.send();
    }

    /**
     * Single-field event under the same field key as logScreen, but str is put as given, including
     * when it is null.
     */
    public static final void logEvent(String str) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("sxtcfegocfxr"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("jvsq"), str);
        impl.send();
    }

    /**
     * Puts str2 under an extra key between the first field and the config value; str2 has no null
     * fallback, while str and str3 fall back to the default.
     */
    public static final void logFailure(int i, String str, String str2, String str3) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("jegifssocpskmrcivvsv"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("qwk"), str == null ? ReviewConfig.decodeString("") : str);
        impl.put(ReviewConfig.decodeString("i|x4"), str2);
        impl.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
        impl.put(ReviewConfig.decodeString("wgiri"), str3 == null ? ReviewConfig.decodeString("") : str3);
        impl.put(ReviewConfig.decodeString("gshi"), String.valueOf(i));
        impl.send();
    }

    /**
     * Two fields: str falls back to the default when null, while str2 is put as given.
     */
    public static final void logDetail(String str, String str2) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("pskmrctekicgviexi"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("jvsq"), str == null ? ReviewConfig.decodeString("") : str);
        impl.put(ReviewConfig.decodeString("pskmrcqshi"), str2);
        impl.send();
    }

    /**
     * Two fields under their own keys: str falls back to the default when null, while str2 is put
     * as given.
     */
    public static final void logInput(String str, String str2) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("pskmrcekviiqirxchmepskcfxr"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("texl"), str == null ? ReviewConfig.decodeString("") : str);
        impl.put(ReviewConfig.decodeString("filezmsv"), str2);
        impl.send();
    }

    /**
     * Follows the logFailure layout under its own service key with one extra leading str argument;
     * str2 and str4 fall back to the default when null, while str and str3 are put as given.
     */
    public static final void logResult(int i, String str, String str2, String str3, String str4) {
        MapStore event = ApiLocator.getService(ReviewConfig.decodeString("ksskpicpskmrcivvsv"));
        RequestParams impl = (RequestParams) event;
        impl.put(ReviewConfig.decodeString("gshi"), str);
        impl.put(ReviewConfig.decodeString("qwk"), str2 == null ? ReviewConfig.decodeString("") : str2);
        impl.put(ReviewConfig.decodeString("i|x4"), str3);
        impl.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
        impl.put(ReviewConfig.decodeString("wgiri"), str4 == null ? ReviewConfig.decodeString("") : str4);
        impl.put(ReviewConfig.decodeString("gshi"), String.valueOf(i));
        impl.send();
    }
}
