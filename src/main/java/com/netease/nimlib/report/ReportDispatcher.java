/*
 * Static entry points that send session-tracking calls to EventReporter2 when
 * CoreSwitch.isEnabled() is true and to EventReporter otherwise; reportPacket only ever reaches
 * EventReporter2. Each method catches any Throwable and logs it, so reporting failures never reach
 * the caller. reportStatusChange works only while SdkContext reports that reporting is enabled. It
 * turns the LOGOUT, UNLOGIN and NET_BROKEN status codes into a failure hint and closes the current
 * event through reportSessionText.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.content.Context;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.util.NetworkHelper;

import java.util.Locale;

public class ReportDispatcher {

    /**
     * The reporter is chosen again on each call, so a start and a finish made on either side of a
     * CoreSwitch change reach different reporters.
     */
    public static void flushReports() {
        try {
            if (CoreSwitch.isEnabled()) {
                EventReporter2.getInstance().startEvent();
            } else {
                EventReporter.getInstance().sendEvent();
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("W}rgIzirxQerekiv"), ReviewConfig.decode("wxevxXvegoIzirx95 i|gitxmsr"), e);
        }
    }

    /**
     * Finishes the current event with a numeric result code; reportSessionText below does the same
     * with a free-text hint.
     */
    public static void reportSession(boolean success, int code) {
        try {
            if (CoreSwitch.isEnabled()) {
                EventReporter2.getInstance().finishEventWithCode(success, code);
            } else {
                EventReporter.getInstance().finishEventWithCode(success, code);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("W}rgIzirxQerekiv"), ReviewConfig.decode("wxstXvegoIzirx95 i|gitxmsr0 mwWyggiww A ") + success + ReviewConfig.decode("0 gshi A ") + code, e);
        }
    }

    public static void reportSessionText(boolean success, String hint) {
        try {
            if (CoreSwitch.isEnabled()) {
                EventReporter2.getInstance().finishEvent(success, hint);
            } else {
                EventReporter.getInstance().finishEvent(success, hint);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("W}rgIzirxQerekiv"), ReviewConfig.decode("wxstXvegoIzirx95 i|gitxmsr0 mwWyggiww A ") + success + ReviewConfig.decode("0 hiwgvmtxmsr A ") + hint, e);
        }
    }

    /**
     * Returns true only when a failure hint was reported for one of the three handled codes. It
     * returns false when reporting is disabled, for any other status and when building the hint
     * throws.
     */
    public static boolean reportStatusChange(StatusCode code) {
        if (!SdkContext.isReportEnabled()) {
            return false;
        }

        boolean result = false;
        try {
            if (code == StatusCode.LOGOUT || code == StatusCode.UNLOGIN || code == StatusCode.NET_BROKEN) {
                String hint;
                if (code == StatusCode.LOGOUT) {
                    // LOGOUT uses a fixed hint that carries no network state.
                    hint = unshift("ywiv psksyx hyvmrk w}rg");
                } else {
                    Context context = SdkContext.getContext();
                    if (context != null) {
                        // Locale.ENGLISH keeps the formatted hint the same whatever the device
                        // locale; the status code and both network checks are filled into the
                        // pattern.
                        hint = String.format(Locale.ENGLISH, unshift("gsrrigx fvsoir hyvmrk w}rg0 wxexyw> )w0 mwRixEzempefpi> )w mwRix{svoGsrrigxih> )w"), code, NetworkHelper.isNetworkAvailable(context), NetworkHelper.isNetworkConnected(context));
                    } else {
                        // With no Context the network cannot be queried, so only the status code
                        // is appended.
                        hint = unshift("gsrrigx fvsoir hyvmrk w}r0 gsrxi|x mw rypp0wxexyw A ") + code;
                    }
                }
                // Status changes are always reported as failures.
                reportSessionText(false, hint);
                // reportSessionText catches its own exceptions, so result becomes true even when
                // the underlying reporter failed.
                result = true;
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("W}rgIzirxQerekiv"), ReviewConfig.decode("fvsoirXvegoIzirx i|gitxmsr0 wxexyw A ") + code, e);
        }
        return result;
    }

    public static void reportPacket(SessionPacket packet, int result) {
        try {
            // When the switch is off, the packet and its result are dropped.
            if (CoreSwitch.isEnabled()) {
                EventReporter2.getInstance().recordPacket(packet, result);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("W}rgIzirxQerekiv"), ReviewConfig.decode("ehhXvegoIzirxMxiq i|gitxmsr"), e);
        }
    }

    // 将 33~127 范围内的字符在 94 个字符中循环回移 4 位
    private static String unshift(String encoded) {
        // Same character mapping as in ApmReporter: codes 33..127 go to ((c - 37) mod 94) + 33,
        // and the +94 corrects Java's negative remainder.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
