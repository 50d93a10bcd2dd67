/*
 * Keeps one in-progress ReportModel at a time and sends it through ApmEventFacade once a result
 * code arrives. The public post methods only enqueue work on a Handler from HandlerThreadManager,
 * so every read and write of pendingReport runs on that handler's looper, in posting order. The
 * expected sequence is: postUserId opens the pending model, then postTarget, postValueChange and
 * postExtension enrich it, and postResult closes, completes and reports it. postReport handles a
 * separately built model: it reports the model directly when complete and otherwise merges it into
 * the pending one.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.extension.ExtensionInfo;
import com.netease.nimlib.report.extension.ReportExtension2;
import com.netease.nimlib.report.model.ReportModel;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.NetworkHelper;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ReportManager3 {

    /**
     * The JVM initializes this holder class once, on the first get() call, so getInstance yields
     * one shared manager without explicit locking.
     */
    private static class SingletonHolder {
        private static final ReportManager3 INSTANCE = new ReportManager3();

        public static ReportManager3 get() {
            return INSTANCE;
        }
    }

    /**
     * All post methods enqueue onto this handler, and its tasks run one at a time in the order
     * they were posted.
     */
    private final Handler handler;
    /**
     * Touched only from handler tasks; it is null until a postUserId task runs and becomes null
     * again once endReport takes it.
     */
    private ReportModel pendingReport; // 当前未结束的上报事件


    public static ReportManager3 getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Builds the handler thread name from a 12-character literal; only characters in 33..127 are
     * transformed, a negative result is wrapped by adding 94, and everything is rebased to 33,
     * while other characters are copied unchanged.
     */
    public ReportManager3() {
        HandlerThreadManager manager = HandlerThreadManager.getInstance();
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "izirxcxlvieh".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        handler = manager.getHandler(new String(chars));
    }

    /**
     * 对可打印 ASCII 字符做循环移位还原
     */
    private static String decodeShifted(String encoded) {
        // Each character in 33..127 is moved down by 37, wrapped into 0..93 and rebased at 33. For
        // example, code 40 gives 3, then 3, then 36; code 34 gives -3, which Java's % leaves
        // negative, so adding 94 makes 91 and the result is 124. Characters outside that range
        // pass through as is.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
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
        return new String(chars);
    }

    /**
     * Replaces any pendingReport still open without reporting it, so a second postUserId before
     * postResult discards the earlier model; if building fails, the exception is logged and the
     * old pending model stays.
     */
    private void beginReport(String userId) {
        try {
            ReportModel model = new ReportModel();
            // The NTP flag is set first because toNtpTime reads it, so start and stop times for
            // this model use the same clock choice.
            model.setNtpTime(TimeUtils.useNtpTime());
            model.setUserId(userId);
            model.setAction(decodeShifted("qeryepcpskmr"));
            model.setTraceId(CommonUtils.generateUuidNoDash());
            model.setStartTime(toNtpTime(model));
            this.pendingReport = model;
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("wxevxXvegoPskmrIzirx I|gitxmsr"), t);
        }
    }

    /**
     * Takes the current time from TimeUtils, using the NTP-based clock only when the model was
     * flagged for it.
     */
    private long toNtpTime(ReportModel model) {
        return TimeUtils.currentTime(model.isNtpTime());
    }

    /**
     * A complete model gets the session and config extensions and is reported at once; an
     * incomplete one is merged into pendingReport, which is null if no postUserId task has run.
     */
    private void sendReport(ReportModel model) {
        try {
            if (model.isComplete()) {
                reportSessionInfo(model);
                ApmEventFacade.report(decodeShifted("pskmr"), model);
            } else {
                ApmEventFacade.mergeModel(pendingReport, model);
            }
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("vigimziTywlPskmrIzirx I|gitxmsr"), t);
        }
    }

    /**
     * Only enqueues the work; the pending model exists only after this task runs, behind any tasks
     * posted earlier.
     */
    public void postUserId(final String userId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                beginReport(userId);
            }
        });
    }

    /**
     * If this task runs before the postUserId task, attachTarget finds no pending model and the
     * values are dropped.
     */
    public void postTarget(final String userId, final LbsAddress.AddressType type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                attachTarget(userId, type);
            }
        });
    }

    public void postValueChange(final String key, final String value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportValueChange(key, value);
            }
        });
    }

    /**
     * A null extension is rejected on the caller's thread, so no task is posted for it.
     */
    public void postExtension(final ReportExtension2 extension) {
        if (extension == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportExtension(extension);
            }
        });
    }

    /**
     * A null model is ignored before posting, so sendReport never sees null.
     */
    public void postReport(final ReportModel model) {
        if (model == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendReport(model);
            }
        });
    }

    /**
     * Builds a result extension in which only code 200 counts as success. Any other code also
     * records a description holding the current network availability and connectivity, or fixed
     * text when no Context exists. The trace id is attached only for PRIMARY addresses, the start
     * time is copied from the model, and the stop time is taken now.
     */
    private void fillResult(ReportModel model, int code) {
        if (model == null) {
            return;
        }
        try {
            ReportExtension2 extension2 = ReportExtension2.create();
            extension2.setSucceed(code == 200);
            extension2.setCode(code);
            if (model.getAddressType() == LbsAddress.AddressType.PRIMARY) {
                extension2.setTrace(TraceManager.getInstance().getTraceId());
            }
            extension2.setTarget(model.getAddress());
            if (code != 200) {
                Context context = SdkContext.getContext();
                if (context != null) {
                    extension2.setDescription(String.format(decodeShifted("YM Tvsgiww pskmr viwtsrwi ivvsv0 mwRixEzempefpi> )w mwRix{svoGsrrigxih> )w"), NetworkHelper.isNetworkAvailable(context), NetworkHelper.isNetworkConnected(context)));
                } else {
                    extension2.setDescription(decodeShifted("YM Tvsgiww pskmr viwtsrwi ivvsv0 gsrxi|x mw rypp"));
                }
            }
            extension2.setOperation(decodeShifted("tvsxsgsp"));
            extension2.setStartTime(model.getStartTime());
            extension2.setStopTime(toNtpTime(model));
            // 已存在相同操作的扩展时不再添加
            List<ReportExtension2> extension2List = model.getExtension();
            // The duplicate check runs after the extension is built, so a matching existing
            // operation only causes a log line and an early return; if CollectionUtils reports the
            // list empty, the extension is added directly.
            if (CollectionUtils.isNotEmpty(extension2List)) {
                for (ExtensionInfo existed : extension2List) {
                    if (TextUtils.equals(existed.getOperation(), ReviewConfig.decodeString("tvsxsgsp"))) {
                        LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), String.format(ReviewConfig.decodeString("pskmrViwtsrwi womt ew i|mwx sph )w ri{ )w"), existed, extension2));
                        return;
                    }
                }
            }
            ApmEventFacade.addExtension(model, extension2);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("pskmrViwtsrwiJempih I|gitxmsr"), t);
        }
    }

    /**
     * Does nothing without a pending model; a later call overwrites the earlier address and type,
     * and the first argument is stored as the address.
     */
    private void attachTarget(String userId, LbsAddress.AddressType type) {
        if (pendingReport != null) {
            pendingReport.setAddress(userId);
            pendingReport.setAddressType(type);
        }
    }

    /**
     * Objects.equals treats two nulls as equal, so identical or both-null arguments add nothing;
     * otherwise the description concatenates the value and then the key around decoded labels.
     */
    private void reportValueChange(String key, String value) {
        try {
            if (!Objects.equals(key, value)) {
                ReportExtension2 extension = ReportExtension2.build(0, ReviewConfig.decodeString("w{mxglcoi}"), key, ReviewConfig.decodeString("gyvvirxEttOi} A ") + value + ReviewConfig.decodeString("0sphEttOi} A ") + key, 0L, true);
                ApmEventFacade.addExtension(pendingReport, extension);
            }
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("ythexiW{mxglOi} I|gitxmsr"), t);
        }
    }

    /**
     * Passes the extension straight to the pending model; any thrown error is logged and not
     * rethrown to the handler.
     */
    private void reportExtension(ReportExtension2 extension) {
        try {
            ApmEventFacade.addExtension(pendingReport, extension);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("vigimziTywlIzirxI|xirwmsr I|gitxmsr"), t);
        }
    }

    /**
     * pendingReport is cleared before the null check, so a repeated postResult returns without
     * doing anything, and extensions posted later go to a null model. The stop time is set before
     * fillResult, which copies the start time and stamps its own stop time. Session info is then
     * added, and the report is sent last.
     */
    private void endReport(int code) {
        ReportModel curModel = pendingReport;
        pendingReport = null;

        boolean success = code == 200;
        if (curModel == null) {
            return;
        }
        try {
            curModel.setSucceed(success);
            curModel.setStopTime(toNtpTime(curModel));
            fillResult(curModel, code);
            reportSessionInfo(curModel);
            ApmEventFacade.report(decodeShifted("pskmr"), curModel);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("wxstXvegoPskmrIzirx I|gitxmsr"), t);
        }
    }

    /**
     * 上报配置信息
     */
    private void reportSessionInfo(ReportModel model) {
        // Used for both directly sent and pending models. It adds a log-related extension only
        // when SdkContext reports logging enabled, and always adds a config extension whose text
        // argument is the JSON from buildConfigJson.
        if (model == null) {
            return;
        }

        boolean logEnable = SdkContext.isLogEnabled();
        if (logEnable) {
            ReportExtension2 extension2 = ReportExtension2.build(0, ReviewConfig.decodeString("pe~}cmrmx"), null, ReviewConfig.decodeString("pe~} mrmx"), 0L, true);
            ApmEventFacade.addExtension(model, extension2);
        }
        ReportExtension2 extension2 = ReportExtension2.build(0, decodeShifted("gsrjcmrmx"), null, buildConfigJson(), 0L, true);
        ApmEventFacade.addExtension(model, extension2);
    }

    /**
     * The result code is captured and processed later on the handler thread, after any
     * earlier-posted tasks.
     */
    public void postResult(final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                endReport(code);
            }
        });
    }

    /**
     * 生成配置信息
     */
    private String buildConfigJson() {
        // Options are read outside the try; if they are null, the first field access throws inside
        // the try, the error is logged and "{}" is returned.
        SDKOptions sdkOptions = SdkContext.getOptions();
        JSONObject config = new JSONObject();
        try {
            // putOpt skips keys whose value is null, so unset options get no entry; if an
            // exception happens partway through, the keys added so far are kept.
            config.putOpt(ReviewConfig.decodeString("ettcoi}"), sdkOptions.appKey);
            config.putOpt(ReviewConfig.decodeString("ywicewwixcwivzivcehhviwwcgsrjmk"), sdkOptions.useAssetServerAddressConfig);
            config.putOpt(ReviewConfig.decodeString("whocwxsvekicvssxctexl"), sdkOptions.sdkStorageRootPath);
            // The database key goes through LogDesensitizer.scrambleBase64 rather than being put
            // directly.
            config.putOpt(ReviewConfig.decodeString("hexefewicirgv}txcoi}"), LogDesensitizer.scrambleBase64(sdkOptions.databaseEncryptKey));
            config.putOpt(ReviewConfig.decodeString("tvipsehcexxegl"), sdkOptions.preloadAttach);
            config.putOpt(ReviewConfig.decodeString("xlyqfrempcwm~i"), sdkOptions.thumbnailSize);
            config.putOpt(ReviewConfig.decodeString("wiwwmsrcviehcego"), sdkOptions.sessionReadAck);
            config.putOpt(ReviewConfig.decodeString("mqtvszicwhoctvsgiwwctvmsvmx}"), sdkOptions.improveSDKProcessPriority);
            // Nested option objects are written through their own toJson, or as null when unset,
            // which putOpt then omits.
            config.putOpt(ReviewConfig.decodeString("wivzivcgsrjmk"), sdkOptions.serverConfig == null ? null : sdkOptions.serverConfig.toJson());
            config.putOpt(ReviewConfig.decodeString("tvicpsehcwivzivw"), sdkOptions.preLoadServers);
            config.putOpt(ReviewConfig.decodeString("xieqcrsxmjmgexmsrcqiwwekicqevocyrvieh"), sdkOptions.teamNotificationMessageMarkUnread);
            config.putOpt(ReviewConfig.decodeString("ywic|cpsk"), sdkOptions.useXLog);
            config.putOpt(ReviewConfig.decodeString("ermqexihcmqekicxlyqfrempcirefpih"), sdkOptions.animatedImageThumbnailEnabled);
            config.putOpt(ReviewConfig.decodeString("ew}rgcmrmxcwho"), sdkOptions.asyncInitSDK);
            config.putOpt(ReviewConfig.decodeString("vihygihcmq"), sdkOptions.reducedIM);
            config.putOpt(ReviewConfig.decodeString("gligocqermjiwxcgsrjmk"), sdkOptions.checkManifestConfig);
            config.putOpt(ReviewConfig.decodeString("qm|ctywlcgsrjmk"), sdkOptions.mixPushConfig == null ? null : sdkOptions.mixPushConfig.toJson());
            config.putOpt(ReviewConfig.decodeString("irefpicfegocsjjcvigsrrigxcwxvexik}"), sdkOptions.enableBackOffReconnectStrategy);
            config.putOpt(ReviewConfig.decodeString("irefpicfegokvsyrhcoiitcepmzi"), sdkOptions.enableBackgroundKeepAlive);
            config.putOpt(ReviewConfig.decodeString("irefpicpfwcstxmqm~i"), sdkOptions.enableLBSOptimize);
            config.putOpt(ReviewConfig.decodeString("irefpicxieqcqwkcego"), sdkOptions.enableTeamMsgAck);
            config.putOpt(ReviewConfig.decodeString("wlsyphcgsrwmhivcvizsoihcqiwwekicyrviehcgsyrx"), sdkOptions.shouldConsiderRevokedMessageUnreadCount);
            config.putOpt(ReviewConfig.decodeString("ywicrxcwivziv"), sdkOptions.useNtServer);
            config.putOpt(ReviewConfig.decodeString("pskmrcgywxsqcxek"), sdkOptions.loginCustomTag);
            config.putOpt(ReviewConfig.decodeString("hmwefpice{eoi"), sdkOptions.disableAwake);
            config.putOpt(ReviewConfig.decodeString("jixglcwivzivcxmqicmrxivzep"), sdkOptions.fetchServerTimeInterval);
            config.putOpt(ReviewConfig.decodeString("vitsvxcmqcpsk"), sdkOptions.reportImLog);
            config.putOpt(ReviewConfig.decodeString("gywxsqctywlcgsrxirxcx}ti"), sdkOptions.customPushContentType);
            config.putOpt(ReviewConfig.decodeString("rsxmj}cwxmgocxstcwiwwmsr"), sdkOptions.notifyStickTopSession);
            config.putOpt(ReviewConfig.decodeString("irefpicjsvikvsyrhcwivzmgi"), sdkOptions.enableForegroundService);
            config.putOpt(ReviewConfig.decodeString("ghrcviuyiwxchexecmrxivzep"), sdkOptions.cdnRequestDataInterval);
            config.putOpt(ReviewConfig.decodeString("vsppfegocwupcgmtliv"), sdkOptions.rollbackSQLCipher);
            config.putOpt(ReviewConfig.decodeString("gsvictvsgiwwcwxevxcxmqisyx"), sdkOptions.coreProcessStartTimeout);
            config.putOpt(ReviewConfig.decodeString("gpievcxmqicxekcexcfikmrrmrk"), sdkOptions.clearTimeTagAtBeginning);
            config.putOpt(ReviewConfig.decodeString("irefpichexefewicfegoyt"), sdkOptions.enableDatabaseBackup);
            config.putOpt(ReviewConfig.decodeString("getxyvichizmgicmrjscgsrjmk"), sdkOptions.captureDeviceInfoConfig == null ? null : sdkOptions.captureDeviceInfoConfig.toJson());
            config.putOpt(ReviewConfig.decodeString("wigsrhcxmqisyxcjsvcwirhcqiwweki"), sdkOptions.secondTimeoutForSendMessage != null ? sdkOptions.secondTimeoutForSendMessage.toJson() : null);
            config.putOpt(ReviewConfig.decodeString("jpyxxivcwhoczivwmsr"), sdkOptions.flutterSdkVersion);
            config.putOpt(ReviewConfig.decodeString("irefpicpswicgsrrigxmsr"), sdkOptions.enableLoseConnection);

            // These entries come from outside SDKOptions: the stored preference setting and
            // SdkContext's feature switch.
            config.putOpt(ReviewConfig.decodeString("irefpicqm|cwxsvi"), PreferenceUtils.getStoreSetting());
            config.putOpt(ReviewConfig.decodeString("irefpicjgw"), SdkContext.getFeatureSwitch());
            // abtest
            config.putOpt(ReviewConfig.decodeString("irefpicjgwcri|x"), AbTestPrefs.isTestFeatureEnabled());
            // Records whether PluginManager currently holds a biz plugin, as a boolean.
            config.putOpt(ReviewConfig.decodeString("lewcjgwcri|x"), PluginManager.getInstance().getBizPlugin() != null);
            config.putOpt(ReviewConfig.decodeString("irefpicuymgcpmro"), AbTestPrefs.isTestLinkEnabled());
            config.putOpt(ReviewConfig.decodeString("irefpic{ifwsgoixcpmro"), AbTestPrefs.isTestChannelEnabled());

        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMPskmrIzirxQerekiv"), ReviewConfig.decodeString("kixWHOStxmsrwNwsr I|gitxmsr"), t);
        }
        // Always returns a JSON string, which is "{}" at worst.
        return config.toString();
    }
}
