/*
 * Public upload, download, resume and cancel calls check availability and then hand the work to
 * abstract start and resume hooks that a subclass binds to a transport. When isAvailable() is
 * false, uploads and downloads first run checkAvailable and start in its callback whatever the
 * answer, while resume and cancel simply return. Each public transfer call creates and returns its
 * task object at once, so the caller holds a handle before the work begins. Upload results flow
 * back through createUploadCallback, which also updates ActionTracker under a key built from the
 * file path and request id.
 */
package com.netease.nimlib.biz.fcs;

import app.strings.ReviewConfig;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.callback.ResultCallback;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.net.transfer.request.RequestCallback;
import com.netease.nimlib.net.transfer.request.RequestHandle;
import com.netease.nimlib.net.storage.UploadCallback;
import com.netease.nimlib.net.storage.UploadTokenManager;
import com.netease.nimlib.net.transfer.upload.task.BaseUploadTask;
import com.netease.nimlib.report.ActionTracker;
import com.netease.nimlib.report.model.EventState;
import com.netease.nimlib.report.model.PluginTagType;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;

import unnamed.LogHelper;
import unnamed.TextHelper;

public abstract class FileTransfer {

    public abstract void initialize();

    public abstract void release2();

    public abstract HAvailableFCSUploadPluginTag getPluginTag();

    public abstract boolean isAvailable();

    public abstract void checkAvailable(ResultCallback<Boolean> callback);

    /**
     * Arguments are positional: doUpload passes the URL, token and request id as the first three,
     * whatever the parameter names say.
     */
    public abstract void startUpload(String appKey, String accountId, String token, int timeoutSeconds, String filePath, boolean customProgressCallback, FCSUploadCallback callback, TransferTask transferTask);

    public abstract void startDownload(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask task);

    public abstract void doResume(TransferTask transferTask);

    public abstract void startDownloadTask(DownloadTask task);

    /**
     * Ready needs both the PreferenceUtils flag and the SDK option; flag true with option false
     * gives false. Both values are logged on every call.
     */
    public boolean isReady() {
        boolean resourceManagerInit = PreferenceUtils.getFlag();
        boolean initialized = SdkContext.isOptionEnabled();
        boolean ready = resourceManagerInit && initialized;
        LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), LogHelper.buildFlagString("gyvvirx qm| wxsvi irefpi A ", new StringBuilder(), resourceManagerInit, "0irefpiJgw stxmsr A ", initialized));
        return ready;
    }

    /**
     * 上传文件至FCS
     */
    public BaseUploadTask uploadFile(String uploadUrl, String token, String requestId, String filePath, Object param, boolean customProgress, UploadCallback<Object> callback) {
        // Created before the availability check so the same task is returned now and reused when a
        // deferred upload starts.
        final TransferTask transferTask = new TransferTask(param, callback);
        if (!isAvailable()) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcYTPSEH ytpseh  lmklezempefpi mw rsx mrmx "));
            // The upload starts once checkAvailable answers, whether the answer is true or false.
            checkAvailable(available -> runUploadFile(uploadUrl, token, requestId, filePath, param, customProgress, callback, transferTask, available));
        } else {
            doUpload(uploadUrl, token, requestId, filePath, param, customProgress, callback, transferTask);
        }
        return transferTask;
    }

    private void runUploadFile(String uploadUrl, String token, String requestId, String filePath, Object param, boolean customProgress, UploadCallback callback, TransferTask transferTask, Boolean result) {
        doUpload(uploadUrl, token, requestId, filePath, param, customProgress, callback, transferTask);
    }

    private BaseUploadTask doUpload(String uploadUrl, String token, String requestId, String filePath, Object param, boolean customProgress, UploadCallback<Object> callback, TransferTask transferTask) {
        String tag = ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi");
        StringBuilder builder = new StringBuilder();
        TextHelper.appendFields("JGWcYTPSEH ytpseh jmpiTexl A ", builder, uploadUrl, "0wgiriOi} A ", requestId);
        LogFacade.warnLog(tag, builder.append(ReviewConfig.decodeString("0jsvgiYtpseh A ")).append(customProgress)
                .append(ReviewConfig.decodeString("0qmqiX}ti A ")).append(token).toString());

        // The timeout is fixed at 30 seconds, and the callback wrapper is built from filePath and
        // requestId, which form the ActionTracker key.
        startUpload(uploadUrl, token, requestId, 30, filePath, customProgress, createUploadCallback(filePath, requestId, param, callback), transferTask);
        LogFacade.warnLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcYTPSEH ytpsehXewo A  ") + transferTask);
        return transferTask;
    }

    /**
     * Returns without action when unavailable; unlike uploads, it does not trigger checkAvailable.
     */
    public void resumeTask(TransferTask transferTask) {
        if (!isAvailable()) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcYTPSEH gergipYtpseh  lmklezempefpi mw rsx mrmx "));
            return;
        }
        LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcYTPSEH gergipYtpseh wxstYtpseh"));
        doResume(transferTask);
    }

    /**
     * 下载原图
     */
    public RequestHandle downloadSource(String url, String path, RequestCallback callback) {
        // Source downloads always pass width and height of 0 to startDownload.
        final DownloadTask downloadTask = new DownloadTask(url, path, callback);
        final HAvailableFCSDownloadType downloadType = HAvailableFCSDownloadType.kSource;
        LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH hs{rpsehWsyvgi"));
        if (!isAvailable()) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH hs{rpsehWsyvgi lmklezempefpi mw rsx mrmx "));
            // As with uploads, the download starts after the check whatever its answer.
            checkAvailable(available -> runDownloadSource(downloadType, downloadTask, available));
        } else {
            startDownload(downloadType, 0, 0, downloadTask);
        }
        return downloadTask;
    }

    private void runDownloadSource(HAvailableFCSDownloadType downloadType, DownloadTask downloadTask, Boolean result) {
        startDownload(downloadType, 0, 0, downloadTask);
    }

    /**
     * 下载缩略图
     */
    public RequestHandle downloadThumbnail(String url, String path, int width, int height, RequestCallback callback) {
        final DownloadTask downloadTask = new DownloadTask(url, path, callback);
        final HAvailableFCSDownloadType downloadType = HAvailableFCSDownloadType.kThumbnail;
        LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH hs{rpsehXlyqfremp"));
        if (!isAvailable()) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH hs{rpsehXlyqfremp lmklezempefpi mw rsx mrmx "));
            // Width and height reach startDownload unchanged, both on the direct path and after
            // the deferred check.
            checkAvailable(available -> runDownloadThumbnail(downloadType, width, height, downloadTask, available));
        } else {
            startDownload(downloadType, width, height, downloadTask);
        }
        return downloadTask;
    }

    private void runDownloadThumbnail(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask downloadTask, Boolean result) {
        startDownload(downloadType, width, height, downloadTask);
    }

    /**
     * 下载视频封面
     */
    public RequestHandle downloadVideoCover(String url, String path, int width, int height, RequestCallback callback) {
        final DownloadTask downloadTask = new DownloadTask(url, path, callback);
        final HAvailableFCSDownloadType downloadType = HAvailableFCSDownloadType.kVideoCover;
        LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH hs{rpsehZmhisGsziv"));
        if (!isAvailable()) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH hs{rpsehZmhisGsziv lmklezempefpi mw rsx mrmx "));
            // Same deferred path as downloadThumbnail, using the kVideoCover type.
            checkAvailable(available -> runDownloadVideoCover(downloadType, width, height, downloadTask, available));
        } else {
            startDownload(downloadType, width, height, downloadTask);
        }
        return downloadTask;
    }

    private void runDownloadVideoCover(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask downloadTask, Boolean result) {
        startDownload(downloadType, width, height, downloadTask);
    }

    /**
     * Only handles that are DownloadTask instances go to startDownloadTask; any other
     * RequestHandle, or any call while unavailable, is ignored.
     */
    public void cancelDownload(RequestHandle handler) {
        if (!isAvailable()) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), ReviewConfig.decodeString("JGWcHS[RPSEH gergipHs{rpseh lmklezempefpi mw rsx mrmx "));
            return;
        }
        if (handler instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) handler;
            startDownloadTask(task);
        }
    }

    public static FCSUploadCallback createUploadCallback(String accountId, String requestId, Object param, UploadCallback<Object> callback) {
        return new FCSUploadCallback() {
            // Computed once per wrapper, so the progress, result and resume events of one upload
            // all update the same ActionTracker entry.
            final String cacheKey = UploadTokenManager.buildKey(accountId, requestId);

            @Override
            public void onUploadProgress(long bytesSent, long totalBytes) {
                // The tracker receives bytesSent on every report, but the caller's callback is
                // skipped when totalBytes is 0 or less.
                ActionTracker.getInstance().updateActionDuration(cacheKey, bytesSent);
                if (callback != null && totalBytes > 0) {
                    callback.onUploadProgress(param, bytesSent, totalBytes);
                }
            }

            @Override
            public void onUploadSpeed(long bytesPerSecond) {
            }

            @Override
            public void onUploadResult(HAvailableFCSErrorCode errorCode, int httpStatusCode, String url) {
                LogDesensitizationConfig logConfig = SdkContext.getOptions().logDesensitizationConfig;
                LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), String.format(ReviewConfig.decodeString(")w srYtpsehViwypx viwypxGshi A )w0lxxtGshi A )w0yvp A )w"), ReviewConfig.decodeString("JGWcYTPSEH"), errorCode.getValue(), httpStatusCode, LogDesensitizer.desensitizeUrl(url, logConfig)));
                // The tracker entry is stopped before the caller is told, with its state code
                // taken from EventState.fromErrorCode.
                ActionTracker.getInstance().stopAction(cacheKey, EventState.fromErrorCode(errorCode).getCode(), url);
                // Only kOK, kError and kCancel reach the caller; any other code only stops the
                // tracker entry. Each branch tolerates a null callback.
                if (errorCode == HAvailableFCSErrorCode.kOK) {
                    if (callback != null) {
                        callback.onUploadSuccess(param, url);
                    }
                } else if (errorCode == HAvailableFCSErrorCode.kError) {
                    if (callback != null) {
                        callback.onUploadError(param, httpStatusCode, ReviewConfig.decodeString(""));
                    }
                } else if (errorCode == HAvailableFCSErrorCode.kCancel) {
                    if (callback != null) {
                        callback.onUploadCancel(param);
                    }
                }
            }

            @Override
            public void onUploadResume(long uploadStart, long nextUploadStart, HAvailableFCSUploadPluginTag pluginTag) {
                LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), String.format(ReviewConfig.decodeString(")w srYtpsehViwyqi xverwjivvih A )w0 jmpiWm~i A )w0 ytpsehTpykmrXek A )w"), ReviewConfig.decodeString("LmklEzempefpiQerekivMrxivjegi"), uploadStart, nextUploadStart, pluginTag));
                // Closes the tracker entry with the plugin tag's code and both offsets, passing
                // nextUploadStart before uploadStart.
                ActionTracker.getInstance().finishAction(cacheKey, PluginTagType.fromTag(pluginTag).getCode(), nextUploadStart, uploadStart);
            }
        };
    }
}
