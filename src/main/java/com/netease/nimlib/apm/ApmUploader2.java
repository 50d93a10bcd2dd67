/*
 * Fetches a remote reporting configuration and, depending on the reply, starts or stops event
 * reporting and may upload the local log file. start() checks that the SDK is enabled, that no
 * request is running and that a config is still pending. It then resolves a primary account plus
 * backup accounts and enqueues a request whose ConfigCallback tries the backups one by one when a
 * request fails with a Throwable. On a 200 reply the answering account is stored and parseConfig
 * builds a ConfigInfo. The running and configPending flags are shared between start() and the
 * callback, so start() returns early while a request is outstanding or once a reply has been
 * parsed.
 */
package com.netease.nimlib.apm;

import app.account.ExceptionFormatter;
import app.strings.ReviewConfig;

import android.content.Context;

import androidx.appcompat.view.menu.al_2;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.event.config.ConfigInfo;
import com.netease.nimlib.biz.AccountCache;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.log.LogPaths;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.core.tag.TagLogger;
import com.netease.nimlib.net.http.RequestExecutor;
import com.netease.nimlib.net.storage.UploadCallback;
import com.netease.nimlib.net.storage.UploadTokenManager;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.report.ApmEventReporter;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 使用RequestExecutor发送请求
 **/
public class ApmUploader2 {

    /**
     * Cleared by parseConfig once a reply's code field is read, and set again by handleResult
     * after a failed request; while false, start() returns early.
     */
    private boolean configPending = true;

    /**
     * Written by start() and by the response callback and read by start(); volatile so each side
     * sees the other's write.
     */
    private volatile boolean running = false;

    /**
     * Account used for requests; filled lazily by resolveAccount and replaced by the account that
     * answered with 200.
     */
    private String currentAccount = null;

    private static boolean accountChecked = false;

    /**
     * Holds the single instance; the JVM creates it once, when Holder is first initialized.
     */
    public static class Holder {
        private final static ApmUploader2 instance = new ApmUploader2();

        public static ApmUploader2 getInstance() {
            return instance;
        }
    }

    public static ApmUploader2 getInstance() {
        return ApmUploader2.Holder.getInstance();
    }

    /**
     * Also stores the account in AccountCache, where resolveAccount looks next when this field is
     * null.
     */
    public void setCurrentAccount(String currentAccount) {
        this.currentAccount = currentAccount;
        AccountCache.setReportAccount(currentAccount);
    }

    public String getCurrentAccount() {
        return currentAccount;
    }

    public void start() {
        if (!SdkContext.isEnabled()) {
            Logger.info(decodeText("RmqIzirxWxvexik}Qerekiv gsqteww mw rsx irefpi"));
            return;
        }
        if (running) {
            return;
        }
        if (!configPending) {
            Logger.info(decodeText("RmqIzirxWxvexik}Qerekiv hsr+x riih viuyiwx wxvexik}"));
            return;
        }
        // Objects.equals also treats two nulls as equal; when the SDK account key differs from the
        // last stored key, the stored report account is dropped so resolveAccount falls through to
        // the default, and the new key is saved for the next comparison.
        if (!accountChecked) {
            String cachedAccount = AccountCache.getLastAccount();
            String currentAccount = SdkContext.getAccountKey();
            if (!Objects.equals(cachedAccount, currentAccount)) {
                Logger.info(decodeText("RmqIzirxWxvexik}Qerekiv gsqtewwHexeIrhtsmrx glerkih0 gpiev gegli"));
                AccountCache.setReportAccount(null);
            }
            AccountCache.setLastAccount(currentAccount);
        }
        // Set before the request is enqueued, so a second start() during the request returns at
        // the running check.
        running = true;
        Logger.info(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv viuyiwx wxvexik}"));
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        try {
            RequestExecutor.getInstance().init(context);
            // Primary account from resolveAccount; getOtherAccounts leaves it out of the backups
            // so it is not tried twice.
            String account = resolveAccount();
            Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv viuyiwx wxvexik} hijeypxVitsvxYvp A ") + account);
            List<String> accounts = getOtherAccounts();
            Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv viuyiwx wxvexik} hijeypxVitsvxYvpFegoYt A ") + accounts);
            // The account value goes through appendSuffix to form the request target, and the
            // callback receives the remaining backups to try in order.
            RequestExecutor.getInstance().enqueue(appendSuffix(account), buildParams(), false, 15000, new ConfigCallback(account, accounts));
        } catch (Throwable e) {
            Logger.info(decodeText("RmqIzirxWxvexik}Qerekiv viuyiwx wxvexik} jempih0 iA") + e);
        }
    }

    /**
     * Looks first at the field, then at AccountCache's report account, then at the SDK default,
     * and keeps the first non-null value in the field.
     */
    public String resolveAccount() {
        if (currentAccount == null) {
            currentAccount = AccountCache.getReportAccount();
            if (currentAccount == null) {
                currentAccount = SdkContext.getDefaultAccount();
            }
        }
        return currentAccount;
    }

    /**
     * Works on a copy of the backup list, so removing the current account leaves the SDK's list
     * unchanged; remove(Object) drops only the first equal entry.
     */
    public List<String> getOtherAccounts() {
        List<String> list = new ArrayList<>(SdkContext.getBackupAccounts());
        list.remove(currentAccount);
        return list;
    }

    /**
     * Picks one of two suffixes depending on how the value ends; null returns null.
     */
    private String appendSuffix(String url) {
        if (url == null) {
            return null;
        } else if (url.endsWith(ReviewConfig.decodeString("3"))) {
            return url.concat(ReviewConfig.decodeString("hmwtexgliv3viu"));
        } else {
            return url.concat(ReviewConfig.decodeString("3hmwtexgliv3viu"));
        }
    }

    /**
     * Puts the device id in the map, then nests the putChained calls so that each one works on the
     * same map; the SDK client info is stored under the key the outermost call returns.
     */
    private Map<String, String> buildParams() {
        String deviceId = DeviceIdStore.getDeviceId();
        Map<String, String> dataMap = new HashMap<>(5);
        dataMap.put(ReviewConfig.decodeString("hizmgiMh"), deviceId);
        dataMap.put(ExceptionFormatter.putChained("ESW", dataMap,
                ExceptionFormatter.putChained("=25:2=46", dataMap, ExceptionFormatter.putChained("MQ", dataMap,
                        ReviewConfig.decodeString("whox}ti"), "whoZiv"), "tpexjsvq"), "ettoi}"), SdkContext.getClientInfo());
        return dataMap;
    }

    /**
     * The code field is read before configPending is cleared, so a reply without an int code
     * throws and leaves configPending unchanged.
     */
    private void parseConfig(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int code = object.getInt(ReviewConfig.decodeString("gshi"));
            configPending = false;
            if (code == 200) {
                JSONObject configObject = object.getJSONObject(ReviewConfig.decodeString("hexe"));
                ConfigInfo configInfo = new ConfigInfo();
                configInfo.setTarget(configObject.getString(ReviewConfig.decodeString("irhtsmrx")));
                // The times arrive in seconds and are multiplied by 1000L, which makes the product
                // a long; for example 30 becomes 30000.
                configInfo.setTimeoutMillis(configObject.getInt(ReviewConfig.decodeString("qe|Hipe}")) * 1000L);
                configInfo.setIntervalMillis(configObject.getInt(ReviewConfig.decodeString("qe|Mrxivzep")) * 1000L);
                configInfo.setRetryIntervalMillis(configObject.getInt(ReviewConfig.decodeString("qmrMrxivzep")) * 1000L);
                configInfo.setCapacity(configObject.getInt(ReviewConfig.decodeString("qe|Wm~i")));
                // optBoolean yields false when the field is missing.
                boolean shouldUpload = configObject.optBoolean(ReviewConfig.decodeString("pskjixgl"));
                Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv pskJixgl A ") + shouldUpload);
                // The upload is only posted to a handler here, so it runs after the listener is
                // set and reporting has started.
                if (shouldUpload) {
                    scheduleUpload();
                }
                ApmEventFacade.setEventListener(configInfo);
                ApmEventFacade.start();
            } else {
                Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv hs rsx riih vitsvx"));
                ApmEventFacade.setEventListener((ConfigInfo) null);
                ApmEventFacade.flush();
                ApmEventFacade.stop();
            }
        } catch (Throwable e) {
            // Errors raised after configPending was cleared are only logged, and start() then
            // returns early on later calls.
            Logger.info(decodeText("RmqIzirxWxvexik}Qerekiv tevwiWxvexik}Viwtsrwi jempih0 iA") + e);
        }
    }

    /**
     * Runs uploadLogFile on HandlerThreadManager's secondary handler rather than on the caller's
     * thread.
     */
    private void scheduleUpload() {
        HandlerThreadManager.getInstance().getSecondaryHandler().post(this::uploadLogFile);
    }

    /**
     * Maps each character from '!' to DEL through (c - 37) mod 94 + 33; other characters are kept.
     */
    private static String decodeText(String text) {
        // Worked example: code 40 becomes 3, 3 mod 94 is 3, and adding 33 gives 36. Java's % keeps
        // the sign, so code 33 gives -4, and the correction adds 94 to reach 90, which becomes
        // 123.
        char[] chars = new char[text.length()];
        for (int i = 0; i < text.length(); i++) {
            int ch = text.charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    /**
     * Holds the account being tried and the backups not yet tried; the same instance is passed
     * back for every retry, so pendingAccounts shrinks across attempts.
     */
    public class ConfigCallback implements RequestExecutor.ResponseCallback {

        private String fallbackAccount;
        private List<String> pendingAccounts;

        public ConfigCallback(String fallbackAccount, List<String> pendingAccounts) {
            this.fallbackAccount = fallbackAccount;
            this.pendingAccounts = pendingAccounts;
        }

        public void setFallbackAccount(String account) {
            this.fallbackAccount = account;
        }

        @Override
        public void onResponse(String result, int code, Throwable t) {
            try {
                Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv ViuyiwxWxvexik}Geppfego srViwtsrwi viwtsrwi A ") + result + ReviewConfig.decodeString(" gshi A ") + code + ReviewConfig.decodeString(" i A ") + t);
                // Only a non-null Throwable leads to a retry; a non-200 code without one goes
                // straight to handleResult, and when the backups run out the last tried account is
                // passed on.
                boolean fallback = t != null && CollectionUtils.isNotEmpty(pendingAccounts);
                if (fallback) {
                    // Backups are taken in list order; with two backups, the first error tries the
                    // first backup, the second error tries the other, and a third error ends in
                    // handleResult.
                    String account = pendingAccounts.remove(0);
                    setFallbackAccount(account);
                    Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv ViuyiwxWxvexik}Geppfego srViwtsrwi wxevx viuyiwx fegoytYvp A ") + account);
                    RequestExecutor.getInstance().enqueue(appendSuffix(account), buildParams(), false, 15000, this);
                } else {
                    Logger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv ViuyiwxWxvexik}Geppfego srViwtsrwi irh gyvvirxYvp A ") + fallbackAccount);
                    handleResult(fallbackAccount, result, code, t);
                }
            } catch (Throwable e) {
                Logger.info(decodeText("RmqIzirxWxvexik}Qerekiv ViuyiwxWxvexik}Geppfego srViwtsrwi jempih0 iA") + e);
            }
        }

        /**
         * The parameter shadows the outer field; it becomes the current account only on a 200
         * reply with a body.
         */
        private void handleResult(String currentAccount, String result, int code, Throwable t) {
            // Cleared on every outcome, so start() can send a new request afterwards.
            running = false;
            if (code == 200 && result != null) {
                setCurrentAccount(currentAccount);
                Logger.debug(decodeText("RmqIzirxWxvexik}Qerekiv viuyiwx wxvexik} wyggiww%0viwtsrwi A ").concat(result));
                parseConfig(result);
            } else {
                // Restored so that a later start() asks for the config again.
                configPending = true;
                StringBuilder builder = new StringBuilder();
                al_2.dx("RmqIzirxWxvexik}Qerekiv viuyiwx wxvexik} jempih0 gshiA", builder, code, "0 iA");
                Logger.info(builder.append(t == null ? null : t.getMessage()).toString());
            }
        }
    }

    /**
     * Uploads the file at LogPaths' path; on success it reports the object name and the file size
     * and then deletes the file, and a missing path or file only produces a log entry.
     */
    private void uploadLogFile() {
        try {
            String path = LogPaths.getLogFilePath(false);
            if (path == null) {
                TagLogger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ~mtPskJmpiw jempih"));
                return;
            }
            final File file = new File(path);
            if (!file.exists()) {
                TagLogger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ~mtPskJmpiw jempih"));
                return;
            }
            UploadTokenManager.getInstance().startUpload(ReviewConfig.decodeString(""), SdkContext.getUploadKey(), path, ReviewConfig.decodeString(""), null, path, ReviewConfig.decodeString("rmqcw}wxiqcrswcwgiri"), false, new UploadCallback() {
                @Override
                public void onProgress(Object tag, long transferred, long total) {
                }

                @Override
                public void onSuccess(Object tag, String objectName) {
                    TagLogger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ytpseh who psk wyggiih0yvp A ") + objectName);
                    try {
                        // The length is read before the delete, because File.length returns 0 once
                        // the file is gone.
                        ApmEventReporter.getInstance().reportEvent(objectName, file.length());
                        file.delete();
                    } catch (Exception e) {
                        TagLogger.error(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ytpseh who psk jempih0 i A ") + e);
                    }
                }

                @Override
                public void onFailure(Object tag, int failCode, String errMsg) {
                    TagLogger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ytpseh who psk jempih"));
                }

                @Override
                public void onCancel(Object tag) {
                    TagLogger.debug(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ytpseh who psk gergipih"));
                }
            });
        } catch (Exception e) {
            TagLogger.error(ReviewConfig.decodeString("RmqIzirxWxvexik}Qerekiv"), ReviewConfig.decodeString("ytpsehPsk ytpseh who psk jempih0 i A ") + e);
        }
    }
}
