/*
 * Routes file transfers to the business plugin from PluginManager and remembers, per current SDK
 * key, whether that plugin reported availability. Without a plugin, uploads get an immediate
 * kError and downloads and resumes are dropped. Cancel paths go to RequestDispatcher instead of
 * the plugin.
 */
package com.netease.nimlib.biz.fcs;

import app.strings.ReviewConfig;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.callback.ResultCallback;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.request.RequestDispatcher;
import com.netease.nimlib.plugin.PluginManager;

import java.util.HashMap;
import java.util.Map;

public class DefaultFileTransfer extends FileTransfer {

    /**
     * Keyed by SdkContext.getCurrentKey(); a stored false counts the same as no entry, so
     * checkAvailable asks the plugin again until it answers true.
     */
    private final Map<String, Boolean> mAvailabilityCache = new HashMap<>();

    @Override
    public void initialize() {

    }

    @Override
    public synchronized boolean isAvailable() {
        return isCached(SdkContext.getCurrentKey());
    }

    @Override
    public void release2() {
        // Cancels every request held by RequestDispatcher; the availability cache is left as it
        // is.
        RequestDispatcher.getInstance().cancelAll();
    }

    @Override
    public HAvailableFCSUploadPluginTag getPluginTag() {
        return HAvailableFCSUploadPluginTag.kUploadPluginTagFCSNext;
    }

    @Override
    public synchronized void checkAvailable(ResultCallback<Boolean> callback) {
        // Captured once so the asynchronous answer is stored under the key that was current when
        // the check began, even if the key changes before the answer arrives.
        final String key = SdkContext.getCurrentKey();

        if (isCached(key)) {
            callback.onCallback(true);
            return;
        }

        PluginHandle pluginHandle = PluginManager.getInstance().getBizPlugin();
        if (pluginHandle == null) {
            callback.onCallback(false);
        } else {
            pluginHandle.checkAvailable(new ResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean status) {
                    // A null answer reports false and leaves the cache untouched; a non-null
                    // answer is cached and then forwarded.
                    if (status != null) {
                        mAvailabilityCache.put(key, status);
                        callback.onCallback(status);
                    } else {
                        callback.onCallback(false);
                    }
                }
            }, key);
        }
    }

    private synchronized boolean isCached(String key) {
        Boolean available = mAvailabilityCache.get(key);
        return available != null && available;
    }

    @Override
    public void startUpload(String url, String token, String requestId, int timeoutSeconds, String filePath, boolean customProgress, FCSUploadCallback callback, TransferTask transferTask) {
        PluginHandle pluginHandle = PluginManager.getInstance().getBizPlugin();
        if (pluginHandle == null) {
            // Without a plugin the caller gets kError with HTTP status 0 at once, and the task's
            // progress is set to -1.
            LogFacade.verboseLog(ReviewConfig.decodeString("JGWRi|xQerekiv"), String.format(ReviewConfig.decodeString("ytpseh {mxlsyx jgwTpykmr> jmpiTexl )w0 qmqiX}ti )w0 wgiriOi} )w0 xmqiSyx )w0 qh9 )w0 jsvgiYtpseh )w0 geppfego )w"), url, token, requestId, timeoutSeconds, filePath, customProgress, callback));
            callback.onUploadResult(HAvailableFCSErrorCode.kError, 0, ReviewConfig.decodeString(""));
            transferTask.setProgress(-1);
        } else {
            pluginHandle.startUpload(url, token, requestId, timeoutSeconds, filePath, customProgress, callback, transferTask);
        }
    }

    @Override
    public void startDownload(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask task) {
        PluginHandle pluginHandle = PluginManager.getInstance().getBizPlugin();
        // Without a plugin the download is not started and nothing is reported to the task from
        // here.
        if (pluginHandle != null) {
            pluginHandle.startDownload(downloadType, width, height, task);
        }
    }

    @Override
    public void doResume(TransferTask transferTask) {
        PluginHandle pluginHandle = PluginManager.getInstance().getBizPlugin();
        if (pluginHandle != null) {
            pluginHandle.resumeTask(transferTask);
        }
    }

    @Override
    public void startDownloadTask(DownloadTask task) {
        // Passes the task to RequestDispatcher.cancelTask rather than to the plugin.
        RequestDispatcher.getInstance().cancelTask(task);
    }
}
