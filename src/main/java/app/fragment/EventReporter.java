/*
 * Timer factories and event senders. createNamedHandler and createDefaultHandler build
 * SessionTimer timers on the main looper with the same two fixed values. The three send methods
 * build a log-style string, run CallUiHelper.dialogHost when one is set, then fill the
 * RequestParams that ApiLocator returns for a key and send it. Two of them first require a value
 * from DeviceInfo2 that parses as an int and lies within ValueRange(0, 9, 1). logDeviceInfo logs
 * build fields.
 */
package app.fragment;

import android.os.Build;
import android.os.Looper;

import logging.Logger;
import app.compose.modifier.ModifierLocalUtils;
import app.config3.MapStore;
import device2.DeviceInfo2;
import app.room.LogUtils;
import app.service2.ApiLocator;
import app.strings.ReviewConfig;
import app.timing.SessionTimer;
import app.tracking3.RequestParams;

import unnamed.ImageProxyHelper;

import ranges.ValueRange;

import status.StatusDataProcessor;

import app.platform.view.CallUiHelper;

import tasks.Task;

import text.TextNormalizer;

public final class EventReporter {
    public static SessionTimer.NamedTimer createNamedHandler(String name) {
        Looper mainLooper = Looper.getMainLooper();
        // Both factories use 10000 and 120000 with the main looper, so their callbacks run on the
        // UI thread.
        return new SessionTimer.NamedTimer(name, 10000L, 120000L, mainLooper);
    }

    public static SessionTimer.TimerSession createDefaultHandler() {
        Looper mainLooper = Looper.getMainLooper();
        return new SessionTimer.TimerSession(10000L, 120000L, mainLooper);
    }

    public static void sendTimedEvent(long duration, int requestCode, String message) {
        // A missing key skips sending; text that is not an integer makes Integer.parseInt throw
        // out of this method.
        String str = (String) DeviceInfo2.instance.collectInfo().get(ReviewConfig.decodeString("fygoix"));
        ValueRange range = new ValueRange(0, 9, 1);
        Integer parsedValue = str != null ? Integer.parseInt(str) : null;
        if (parsedValue != null && range.contains(parsedValue)) {
            StringBuilder stringBuilder = new StringBuilder();
            StatusDataProcessor.appendLong("egxmsr>jxcmqcgsrrigx0hyvexmsr>", stringBuilder, duration, "0gshi>");
            stringBuilder.append(requestCode).append(ReviewConfig.decodeString("0qwk>")).append(message);
            Task dialogHost = CallUiHelper.dialogHost;
            if (dialogHost != null) {
                dialogHost.execute();
            }
            MapStore mapStore = ApiLocator.getService(ReviewConfig.decodeString("jxcmqcgsrrigx"));
            String durationKey = ReviewConfig.decodeString("hyvexmsr");
            String durationValue = String.valueOf(duration);
            // The service under this key must be a RequestParams or the cast throws
            // ClassCastException.
            RequestParams requestParams = (RequestParams) mapStore;
            requestParams.put(durationKey, durationValue);
            requestParams.put(ReviewConfig.decodeString("gshi"), String.valueOf(requestCode));
            requestParams.put(ReviewConfig.decodeString("qwk"), message);
            // This sender uses request id 1; the other two use 0.
            requestParams.requestId = 1;
            requestParams.send();
        }
    }

    public static void sendErrorEvent(int requestCode, String subject, String message) {
        // Same gate as sendTimedEvent: only an int value that range.contains accepts lets the
        // event go out.
        String str = (String) DeviceInfo2.instance.collectInfo().get(ReviewConfig.decodeString("fygoix"));
        ValueRange range = new ValueRange(0, 9, 1);
        Integer parsedValue = str != null ? Integer.parseInt(str) : null;
        if (parsedValue != null && range.contains(parsedValue)) {
            StringBuilder stringBuilder = new StringBuilder();
            ModifierLocalUtils.appendEncoded("egxmsr>jxcmqcqiwwekicwirh0x}ti>", stringBuilder, subject, "0gshi>", requestCode);
            stringBuilder.append(ReviewConfig.decodeString("0qwk>")).append(message);
            Task dialogHost = CallUiHelper.dialogHost;
            if (dialogHost != null) {
                dialogHost.execute();
            }
            MapStore mapStore = ApiLocator.getService(ReviewConfig.decodeString("jxcmqcqiwwekicwirh"));
            String subjectKey = ReviewConfig.decodeString("x}ti");
            RequestParams requestParams = (RequestParams) mapStore;
            requestParams.put(subjectKey, subject);
            requestParams.put(ReviewConfig.decodeString("gshi"), String.valueOf(requestCode));
            requestParams.put(ReviewConfig.decodeString("qwk"), message);
            requestParams.requestId = 0;
            requestParams.send();
        }
    }

    /**
     * Unlike the other two senders this one has no gate and always sends.
     */
    public static void sendDurationEvent(int requestCode, String message, String phase, long duration) {
        StringBuilder stringBuilder = new StringBuilder();
        LogUtils.appendAll("egxmsr>jxc{ifcpseh0yvp>", stringBuilder, message, "0hyvexmsr>");
        stringBuilder.append(duration).append(ReviewConfig.decodeString("0gshi>")).append(requestCode).append(ReviewConfig.decodeString("0qwk>")).append(phase);
        Task dialogHost = CallUiHelper.dialogHost;
        if (dialogHost != null) {
            dialogHost.execute();
        }
        MapStore mapStore = ApiLocator.getService(ReviewConfig.decodeString("jxc{ifcpseh"));
        String messageKey = ReviewConfig.decodeString("yvp");
        RequestParams requestParams = (RequestParams) mapStore;
        requestParams.put(messageKey, message);
        requestParams.put(ReviewConfig.decodeString("hyvexmsr"), String.valueOf(duration));
        requestParams.put(ReviewConfig.decodeString("gshi"), String.valueOf(requestCode));
        requestParams.put(ReviewConfig.decodeString("qwk"), phase);
        requestParams.requestId = 0;
        requestParams.send();
    }

    /**
     * Logs build type, tags, manufacturer, model and SDK level under one tag. The assembled text
     * passes through TextNormalizer.normalize before it is logged.
     */
    public static final void logDeviceInfo() {
        Logger logger = Logger.INSTANCE;
        String str = ReviewConfig.decodeString("hu1TivjVitsvxLiptiv");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReviewConfig.decodeString("\n        Fymph Mrjs>\n        1 HIFYK> jepwi\n        1 Fymph2X]TI> "));
        ImageProxyHelper.appendPair(stringBuilder, Build.TYPE, "\n        1 Fymph2XEKW> ");
        ImageProxyHelper.appendPair(stringBuilder, Build.TAGS, "\n        1 Qeryjegxyviv> ");
        ImageProxyHelper.appendPair(stringBuilder, Build.MANUFACTURER, "\n        1 Qship> ");
        ImageProxyHelper.appendPair(stringBuilder, Build.MODEL, "\n        1 WHO> ");
        Logger.info(str, TextNormalizer.normalize(stringBuilder.append(Build.VERSION.SDK_INT).append(ReviewConfig.decodeString("\n    ")).toString()));
    }
}
