/*
 * Builds analytics events that carry the app's current permission status next to values supplied
 * by the caller. Each method runs four PermissionRequester checks against the shared
 * DatingApplication.instance and turns each boolean into one of two decoded flag strings. It then
 * fills a new AnalyticsTracker with the event, the flags and, in trackPair, a tag, and hands the
 * tracker to EventReporter.instance. The two methods differ only in the tracker name, in the tag
 * value and in how the pairs are grouped.
 */
package app.analytics5;

import analytics.AnalyticsTracker;
import app.di.EventReporter;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;

import com.syradex.lite.vibe.app.DatingApplication;

import app.permission.PermissionRequester;

public final class EventTracker {
    /**
     * Records event together with the four permission flags under one tracker name.
     */
    public static void trackPrimary(String event) {
        DatingApplication appContext = DatingApplication.instance;
        // The ternary on appContext passes the instance through as it is, so a null application
        // reaches hasPermissions as null and the outcome then depends on PermissionRequester. A
        // true result picks the first decoded literal and a false result picks the second.
        String firstState = PermissionRequester.hasPermissions(
              appContext == null ? null : appContext,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");
        // The static instance is read again before each check rather than reusing the earlier
        // value.
        appContext = DatingApplication.instance;
        String secondState = PermissionRequester.hasPermissions(
              appContext == null ? null : appContext,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");
        appContext = DatingApplication.instance;
        String thirdState = PermissionRequester.hasPermissions(
              appContext == null ? null : appContext,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");
        DatingApplication appContext3 = DatingApplication.instance;
        // This check passes two encoded names in one call, so its flag reflects the single
        // combined answer PermissionRequester gives for both.
        String state = PermissionRequester.hasPermissions(
              appContext3 != null ? appContext3 : null,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2[VMXIcI\\XIVREPcWXSVEKI"),
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcI\\XIVREPcWXSVEKI"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("tivqmwwmsrwchmepskcwls{"));
        // Each putTwoMappings call adds two pairs, with the tracker placed after the first key:
        // key one, value one, key two, value two.
        WindowInsetsHandler.putTwoMappings("jvsq", tracker, event, "geqive", firstState);
        WindowInsetsHandler.putTwoMappings("tlsri", tracker, secondState, "vigsvh", thirdState);
        // Unlike the putTwoMappings keys above, this key is decoded before it is stored.
        tracker.putParam(ReviewConfig.decodeString("wxsveki"), state);
        // Every event in these files is reported with false and 3, the same arguments
        // ReviewCompleteListener uses.
        EventReporter.instance.report(tracker, false, 3);
    }

    /**
     * Runs the same four checks as trackPrimary. It records event and tag under a different
     * tracker name and groups all four flags into putTwoMappings pairs.
     */
    public static void trackPair(String event, String tag) {
        DatingApplication appContext = DatingApplication.instance;
        String firstState = PermissionRequester.hasPermissions(
              appContext == null ? null : appContext,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");
        appContext = DatingApplication.instance;
        String secondState = PermissionRequester.hasPermissions(
              appContext == null ? null : appContext,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");
        appContext = DatingApplication.instance;
        String thirdState = PermissionRequester.hasPermissions(
              appContext == null ? null : appContext,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");
        DatingApplication appContext3 = DatingApplication.instance;
        String state = PermissionRequester.hasPermissions(
              appContext3 != null ? appContext3 : null,
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2[VMXIcI\\XIVREPcWXSVEKI"),
              ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcI\\XIVREPcWXSVEKI"))
              ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4");

        // The tracker name differs from trackPrimary's, which lets the two events be told apart
        // downstream.
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("tivqmwwmsrwchmepskcviw"));
        WindowInsetsHandler.putTwoMappings("jvsq", tracker, event, "viwypx", tag);
        WindowInsetsHandler.putTwoMappings("geqive", tracker, firstState, "tlsri", secondState);
        WindowInsetsHandler.putTwoMappings("vigsvh", tracker, thirdState, "wxsveki", state);
        EventReporter.instance.report(tracker, false, 3);
    }
}
