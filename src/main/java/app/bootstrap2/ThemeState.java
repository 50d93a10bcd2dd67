/*
 * Keeps app-wide theme state in static fields. setDarkMode updates the field, logs the change,
 * pushes the value into a StateFlow for collectors and posts an event on the bus.
 */
package app.bootstrap2;

import app.account.ExtractorLogHelper;

import app.call.model.RoomEventHandler;

import app.livedata.BooleanValue;

import app.strings.StringDecoder;

import com.syradex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig;

import eventbus.EventBus;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemeState {
    public static final BooleanValue defaultCallbacks = new BooleanValue(null);
    /**
     * darkMode has no initialiser, so at class init this flow starts as false.
     */
    public static final MutableStateFlow<Boolean> darkModeFlow = StateFlowKt.MutableStateFlow(ThemeState.darkMode);
    public static boolean themeApplied;

    public static boolean darkMode;

    public static int rankUpdateDays;

    public static RankUpdateDateConfig rankUpdateConfig;

    public static void setDarkMode(boolean isDark) {
        // The field is written before the flow, so a collector that reads darkMode sees the new
        // value. StateFlow does not re-emit an equal value, but the bus event is posted on every
        // call.
        darkMode = isDark;
        String tag = StringDecoder.decodeString("GsrjmkGsrwxerxw");
        ExtractorLogHelper.logWithFlag("ywivXewoWxexyw jmiph ", new StringBuilder(), isDark, tag);
        darkModeFlow.setValue(isDark);
        EventBus.post(new RoomEventHandler());
    }
}
