/*
 * When the view model is cleared, sends one analytics event whose action parameter is one of two
 * fixed strings chosen by debugMode.
 */
package app.bag2;

import app.strings.ReviewConfig;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;

import app.di.FlagHelpers;

public final class DebugLogViewModel extends ViewModel {

    /**
     * Read only in onCleared, so its value at clearing time decides which action is reported.
     */
    public boolean debugMode;

    @Override
    public final void onCleared() {
        // 按开关选择上报的参数值
        String action;
        // The two branches differ only in the literal and its length; both use the same shift of
        // printable codes.
        if (debugMode) {
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int c = "xyvrcsr".charAt(i);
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
            action = new String(chars);
        } else {
            char[] chars = new char[8];
            for (int i = 0; i < 8; i++) {
                int c = "xyvrcsjj".charAt(i);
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
            action = new String(chars);
        }
        // The event name and parameter key come from decodeString; the tracker is then passed to
        // FlagHelpers.defaultForInt with false and 3.
        AnalyticsTracker logStats = new AnalyticsTracker(ReviewConfig.decodeString("tegoekiceyxsqexmgepp}cywi"));
        logStats.putParam(ReviewConfig.decodeString("izirxcegxmsr"), action);
        FlagHelpers.defaultForInt(logStats, false, 3);
    }
}
