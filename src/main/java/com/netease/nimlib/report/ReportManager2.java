/*
 * Collects one login attempt into a ReportModel and sends it over IPC when the attempt ends. Most
 * work is posted to one named Handler: startReportAsync creates the report, setTraceIdAsync and
 * the submit methods add to it, and finishAsync completes and sends it, so these run in call
 * order. finishAsync is reached from finishWithResponse, finishWithPacket and onRequestTimeout.
 * The report, cached extension, base time and NTP flag are shared fields, while recordBaseTime and
 * the static helpers act on the caller's thread. Finishing also triggers login-failure handling, a
 * conditional failure call on the connection and, under A/B flags, push state cleanup.
 */
package com.netease.nimlib.report;

import Builders.CharArrayAppender;

import app.camera.layout.MessageFormatter;

import strings.StringDecoder;

import android.os.Handler;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.connection.PushSender;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.cache.DefaultLbsSelector;
import com.netease.nimlib.push.cache.PushStateCleaner;
import com.netease.nimlib.report.model.ReportModel;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONObject;

public class ReportManager2 {

    /*
     * 登录上报的标志，包括一次登录全过程状态消息收集到收到登录成功或失败为止
     */
    private com.netease.nimlib.report.model.ReportModel report;
    /*
     * 初始登录Report的扩展信息
     */
    private com.netease.nimlib.report.extension.ReportExtension2 extension;
    /*
     * 基准时间
     */
    private volatile long baseTime;
    /*
     * 记录一次登录是否基于NTP校正
     */
    private boolean ntpTime;

    /**
     * Calls setTraceId directly on the caller's thread, unlike setTraceIdAsync, which queues it
     * behind other handler work.
     */
    public static void setTraceIdStatic(ReportManager2 reportManager, String traceId) {
        reportManager.setTraceId(traceId);
    }

    /**
     * Attaches the extension immediately on the caller's thread rather than through the handler.
     */
    public static void flushReportDirectStatic(ReportManager2 reportManager,
            com.netease.nimlib.report.extension.ReportExtension2 extension) {
        reportManager.flushReportDirect(extension);
    }

    public static ReportManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Same direct path through flushReport; the two private targets differ only in the text they
     * log on error.
     */
    public static void flushReportStatic(ReportManager2 reportManager,
            com.netease.nimlib.report.extension.ReportExtension2 extension) {
        reportManager.flushReport(extension);
    }

    /**
     * Attaches the extension to the open report, if any; with no report the extension is dropped.
     * The local copy makes the check and the use see the same object.
     */
    private void flushReport(com.netease.nimlib.report.extension.ReportExtension2 extension) {
        try {
            final ReportModel report = this.report;
            if (report != null) {
                ApmEventFacade.addExtension(report, extension);
            }
        } catch (Throwable t) {
            LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                    StringDecoder.decodeString("pfwI|xirwmsr I|gitxmsr"), t);
        }
    }

    private void flushReportDirect(com.netease.nimlib.report.extension.ReportExtension2 extension) {
        try {
            final ReportModel report = this.report;
            if (report != null) {
                ApmEventFacade.addExtension(report, extension);
            }
        } catch (Throwable t) {
            LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                    StringDecoder.decodeString("pmroI|xirwmsr I|gitxmsr"), t);
        }
    }

    /**
     * Returns the extension cached by a failed login on a primary or unknown address; the next
     * finish on a backup or fallback address consumes it.
     */
    public com.netease.nimlib.report.extension.ReportExtension2 getExtension() {
        return extension;
    }

    public void setExtension(com.netease.nimlib.report.extension.ReportExtension2 extension) {
        this.extension = extension;
    }

    /**
     * Must run after startReport for the same login to use its NTP choice; before any start it
     * uses the local clock. baseTime is volatile so the handler thread sees this write in
     * finishReport. It is never reset, so a login that skips this call reuses the previous value.
     */
    public void recordBaseTime() {
        baseTime = currentTime(ntpTime);
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[44];
        // Characters in 33..127 go through DB.hW with these arguments; a negative result is raised
        // by 94 and then offset by 33 to build the log prefix.
        for (int index = 0; index < 44; index++) {
            int value = "wxevxGligoViepPskmr gyvvirxPskmrWxevxXmqi A ".charAt(index);
            if (value <= 127 && value >= 33) {
                int shifted = DB.hW(value, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                value = shifted + 33;
            }
            chars[index] = (char) value;
        }
        CharArrayAppender.append(chars, builder);
        Logger.info(builder.append(baseTime).toString());
    }

    /**
     * A null extra or a JSON failure leaves the detail null, but the finish is still queued with
     * the given code.
     */
    public void finishWithResponse(int code, com.netease.nimlib.report.constant.ReportExtra extra) {
        String headStr = null;
        try {
            if (extra != null) {
                final JSONObject head = new JSONObject();
                char[] chars = new char[17];
                for (int index = 0; index < 17; index++) {
                    int value = "hmwgsrrigxcviewsr".charAt(index);
                    if (value <= 127 && value >= 33) {
                        value -= 37;
                        int shifted = value % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        value = shifted + 33;
                    }
                    chars[index] = (char) value;
                }
                // The detail is stored under a single key whose name the loop above builds.
                head.put(new String(chars), extra.getDetail());
                headStr = head.toString();
            }
        } catch (Throwable t) {
            LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                    StringDecoder.decodeString("pskmrFvieo nwsr I|gitxmsr"), t);
        }
        finishAsync(code, headStr, null);
    }

    /**
     * Finishes with code 408, which finishAsync treats as a failure and finishReport may pass to
     * the connection's failure handling.
     */
    public void onRequestTimeout() {
        char[] chars = new char[25];
        for (int index = 0; index < 25; index++) {
            int value = "pskmr viuyiwx 74w xmqisyx".charAt(index);
            if (value <= 127 && value >= 33) {
                int shifted = DB.hW(value, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                value = shifted + 33;
            }
            chars[index] = (char) value;
        }
        finishAsync(408, new String(chars), null);
    }

    public void finishWithPacket(SessionPacket pack) {
        if (pack == null) {
            return;
        }
        // Only 200 counts as success; any other code, including other 2xx values, is a failure.
        final boolean success = (pack.getResponseCode() == 200);
        final int code = pack.getResponseCode();
        String message;
        if (success) {
            char[] chars = new char[22];
            for (int index = 0; index < 22; index++) {
                int value = "pskmr viwtsrwi wyggiww".charAt(index);
                if (value <= 127 && value >= 33) {
                    int shifted = DB.hW(value, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    value = shifted + 33;
                }
                chars[index] = (char) value;
            }
            message = new String(chars);
        } else {
            char[] chars = new char[20];
            for (int index = 0; index < 20; index++) {
                int value = "pskmr viwtsrwi ivvsv".charAt(index);
                if (value <= 127 && value >= 33) {
                    int shifted = DB.hW(value, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    value = shifted + 33;
                }
                chars[index] = (char) value;
            }
            message = new String(chars);
        }
        finishAsync(code, message, null);
    }

    /**
     * A null login info is ignored; otherwise creation runs on the handler, ahead of any later
     * trace id, extension and finish posts.
     */
    public void startReportAsync(final LoginInfo info, final boolean dyn, final boolean draw) {
        if (info == null) {
            return;
        }
        handler.post(() -> startReport(info, dyn, draw));
    }

    private void startReport(LoginInfo info, boolean dyn, boolean draw) {
        try {
            final ReportModel report = new ReportModel();
            // The NTP choice is stored in the field so recordBaseTime and finishReport use the
            // same clock as this start time.
            ntpTime = TimeUtils.useNtpTime();
            report.setNtpTime(ntpTime);
            report.setUserId(info.getAccount());
            String action;
            // dyn selects which of two action names is recorded.
            if (dyn) {
                char[] chars = new char[10];
                for (int index = 0; index < 10; index++) {
                    int value = "eyxscpskmr".charAt(index);
                    if (value <= 127 && value >= 33) {
                        value -= 37;
                        int shifted = value % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        value = shifted + 33;
                    }
                    chars[index] = (char) value;
                }
                action = new String(chars);
            } else {
                char[] chars = new char[12];
                for (int index = 0; index < 12; index++) {
                    int value = "qeryepcpskmr".charAt(index);
                    if (value <= 127 && value >= 33) {
                        value -= 37;
                        int shifted = value % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        value = shifted + 33;
                    }
                    chars[index] = (char) value;
                }
                action = new String(chars);
            }
            report.setAction(action);
            // A login UUID is generated only when dyn is true and draw is false; for example, dyn
            // true with draw true gives null.
            report.setLoginUuid(dyn && !draw ? CommonUtils.generateUuidNoDash() : null);
            report.setStartTime(currentTime(ntpTime));
            // Assigned last, so a failure above leaves the previous report in place; on success
            // any unfinished report is replaced and never sent.
            this.report = report;
        } catch (Throwable t) {
            LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                    StringDecoder.decodeString("wxevxXvegoPskmrIzirx I|gitxmsr"), t);
        }
    }

    public void setTraceIdAsync(String traceId) {
        handler.post(() -> setTraceId(traceId));
    }

    public void submitExtensionAsync(final com.netease.nimlib.report.extension.ReportExtension2 extension) {
        if (extension == null) {
            return;
        }

        handler.post(() -> flushReport(extension));
    }

    /**
     * With no open report the trace id is lost, so it has to follow startReportAsync on the same
     * handler.
     */
    private void setTraceId(String traceId) {
        if (report != null) {
            report.setLoginTraceId(traceId);
        }
    }

    public void submitExtension(final com.netease.nimlib.report.extension.ReportExtension2 extension) {
        if (extension == null) {
            return;
        }

        handler.post(() -> flushReportDirect(extension));
    }

    /**
     * Success depends only on code 200; for example, 408 or 415 yield a failed report.
     */
    public void finishAsync(final int code, final String message,
            final com.netease.nimlib.report.extension.ReportExtension2 extension) {
        final boolean success = (code == 200);
        handler.post(() -> finishReport(success, code, message, extension));
    }

    private void finishReport(final boolean success, final int code,
            final String message, final com.netease.nimlib.report.extension.ReportExtension2 extension) {
        // Takes the report and clears the field before anything else, so each report is finished
        // and sent at most once and later finishes do nothing.
        final ReportModel report = this.report;
        try {
            this.report = null;

            if (report != null) {

                final com.netease.nimlib.report.extension.ReportExtension2 ext = com.netease.nimlib.report.extension.ReportExtension2.create();
                ext.setSuccess(success);
                ext.setCode(code);
                ext.setMessage(message);
                ext.setTag(StringDecoder.decodeString("tvsxsgsp"));
                ext.setLoginTraceId(report.getLoginTraceId());
                // baseTime holds whatever recordBaseTime last wrote, or 0 if it never ran.
                ext.setBaseTime(baseTime);
                ext.setFinishTime(currentTime(ntpTime));
                LbsAddress addr = PushManager.getInstance().getLbsServer();
                LogFacade.debugLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                        StringDecoder.decodeString("pskmrIrh gyvvirxPmroEhhviww A ")
                                + addr);
                if (addr != null) {
                    LogFacade.debugLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                            StringDecoder.decodeString("pskmrIrh gyvvirxPmroEhhviww2kixPmroX}ti,- A ")
                                    + addr.getType());
                }
                // A null address, an untyped address and a primary address share this branch;
                // types other than backup and fallback match neither branch.
                if (addr == null || addr.getType() == null
                        || addr.getType() == LbsAddress.AddressType.PRIMARY) {
                    // On failure the caller's extension, or else the one built here, is cached on
                    // the singleton for a later attempt over a backup or fallback address.
                    if (!success) {
                        if (extension != null) {
                            getInstance().setExtension(extension);
                        } else {
                            getInstance().setExtension(ext);
                        }
                    }
                    // Link state is added only when an address is known.
                    if (addr != null) {
                        ext.setLinkState(PushManager.getInstance().getLinkState());
                    }
                } else if (addr.getType() == LbsAddress.AddressType.BACKUP
                        || addr.getType() == LbsAddress.AddressType.FALLBACK) {
                    // 上报之前缓存的扩展字段
                    final com.netease.nimlib.report.extension.ExtensionInfo info = getInstance().getExtension();
                    // The cached entry is merged with this finish's message and then cleared, so
                    // it is sent only once.
                    if (info != null) {
                        ext.putEntry(info.getKey(), info.getValue(), message);
                        getInstance().setExtension(null);
                    }
                }

                // The extension is added before the stop time and the send, so the sent report
                // contains it.
                ApmEventFacade.addExtension(report, ext);
                report.setSucceed(success);
                // Stop time uses the clock flag that the report stored at start.
                final long stopTime = currentTime(report.isNtpTime());
                report.setStopTime(stopTime);
                Logger.info(StringDecoder.decodeString(
                        "pskmrIrh wxstXmqi A ") + stopTime);
                IpcClient.sendReport(report);
                // Only with the A/B flag on and code 408 or 415 does the connection receive the
                // report for failure handling, and then only when the network is available and a
                // connection exists; the other cases are just logged.
                if (AbTestPrefs.isTimeoutHandlingEnabled()) {
                    if (code == 408 || code == 415) {
                        if (NetworkHelper.isNetworkAvailable(SdkContext.getContext())) {
                            final PushSender connection = PushManager.getInstance().getConnection();
                            if (connection != null) {
                                connection.handleFailure(report);
                            } else {
                                LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                                        StringDecoder.decodeString("womt [ifWsgoix tvsfi ew {ifWsgoixPmroQerekiv mw rypp"));
                            }
                        } else {
                            LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                                    StringDecoder.decodeString("womt [ifWsgoix tvsfi ew mwRix{svoGsrrigxih jepwi"));
                        }
                    }
                }
                // Login failure goes to PushManager after the report has been sent.
                if (!success) {
                    PushManager.getInstance().onLoginFailed(code);
                }

                // State cleaning takes precedence; the LBS selector reset runs only when cleaning
                // is disabled.
                if (AbTestPrefs.isStateCleanEnabled()) {
                    PushStateCleaner.clean();
                } else if (AbTestPrefs.isLbsSelectorEnabled()) {
                    DefaultLbsSelector.reset();
                }
            }
        } catch (Throwable t) {
            // Errors are logged with the code and message; the field was already cleared, so the
            // report is not retried.
            LogFacade.errorLog(StringDecoder.decodeString("TywlPskmrIzirxQerekiv"),
                    MessageFormatter.format("pskmrIrh I|gitxmsr0gshiA", new StringBuilder(), code,
                            "0hiwgvmtxmsrA", message), t);
        }
    }

    /**
     * 获取时间
     */
    private long currentTime(boolean time) {
        return TimeUtils.currentTime(time);
    }

    public static class InstanceHolder {
        private final static ReportManager2 instance = new ReportManager2();

        public static ReportManager2 getInstance() {
            return instance;
        }
    }

    /**
     * The single handler shared by all async methods; its posts run one at a time in order.
     */
    private final Handler handler;

    /**
     * Looks up the handler by a name built in the loop below; baseTime starts at 0 and ntpTime
     * starts on the local clock.
     */
    public ReportManager2() {
        HandlerThreadManager manager = HandlerThreadManager.getInstance();
        char[] chars = new char[12];
        for (int index = 0; index < 12; index++) {
            int value = "izirxcxlvieh".charAt(index);
            if (value <= 127 && value >= 33) {
                int shifted = DB.hW(value, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                value = shifted + 33;
            }
            chars[index] = (char) value;
        }
        handler = manager.getHandler(new String(chars));
        baseTime = 0;
        ntpTime = false;
    }

}
