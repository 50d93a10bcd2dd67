/*
 * Routes file uploads and downloads through a high-availability FCS service and answers that
 * service's requests for server data. checkAvailable fetches the service, or posts
 * initHighAvailableAsync to a worker thread. That method loads the native library if needed and
 * registers a callback under a one-permit semaphore. Through that callback, channel requests are
 * relayed as biz packets and the replies are returned. Download tasks are kept in a shared list
 * from startDownload until a result arrives or they are cancelled, and listener events are posted
 * to the main thread. Upload, download and cancel calls use the service field directly, so
 * availability must be set up first.
 */
package com.netease.nimlib.biz.fcs;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import appenders.LongAppender;
import formatting.IntAppender;
import logbuild.FlagLogger;
import strings.StringDecoder;

import com.netease.nim.highavailable.FCSChannelResponseCallback;
import com.netease.nim.highavailable.FCSCustomAuthTokenCallback;
import com.netease.nim.highavailable.FCSDownloadCallback;
import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.HighAvailableFCSCallback;
import com.netease.nim.highavailable.HighAvailableFCSService;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.enums.HAvailableDownloadAuthType;
import com.netease.nim.highavailable.enums.HAvailableFCSChannelFunID;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.request.file.BackSourceTokenRequest;
import com.netease.nimlib.biz.request.file.FcsAuthorizationRequest;
import com.netease.nimlib.biz.request.file.FcsPolicyRequest;
import com.netease.nimlib.biz.request.file.FileQuickTransferRequest;
import com.netease.nimlib.biz.request.file.SafeUrlRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.file.AuthResponse;
import com.netease.nimlib.biz.response.file.BackSourceTokenResponse;
import com.netease.nimlib.biz.response.file.FileResponse;
import com.netease.nimlib.biz.e.response.RawDataResponse;
import com.netease.nimlib.biz.response.file.SafeUrlResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.biz.transport.RetryConfig;
import com.netease.nimlib.core.ResultCallback;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.highavailable.HighAvailableManager;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.net.transfer.download.DownloadListener;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.report.TimedActionTracker;
import com.netease.nimlib.report.model.EventState;
import com.netease.nimlib.report.model.ReportAction;
import com.netease.nimlib.sdk.FcsDownloadAuthStrategy;
import com.netease.nimlib.timesync.SyncCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import unnamed.LongSuffixAppender;
import unnamed.MessageBuilder;
import unnamed.StringAppender;

/**
 * 高可用 FCS 文件上传下载管理
 */
public class FcsManager extends FileTransfer {
    /**
     * Stays null until checkAvailable, initHighAvailableAsync or onInitCallback reads it from
     * HighAvailableManager; isAvailable is false while it is null.
     */
    private HighAvailableFCSService service;
    /**
     * Bound to the main looper; every checkAvailable result posted from the worker and every
     * download listener event runs on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared, public retry settings created once for the class.
     */
    public static final RetryConfig retryConfig = new RetryConfig(2, 30);
    /**
     * Copy-on-write so that cancelAllDownloads can iterate while download-result callbacks on
     * other threads remove tasks, without a ConcurrentModificationException.
     */
    private final List<DownloadTask> downloadTasks = new CopyOnWriteArrayList<>();
    /**
     * Runs initHighAvailableAsync off the calling thread, since that method can block on loadLock
     * and load a native library.
     */
    private final Handler workerHandler;
    /**
     * Created lazily by getInstance when the flag check fails.
     */
    private static FcsManager instance;
    /**
     * Created lazily by getInstance when the flag check passes; it is a separate transfer
     * implementation, not an FcsManager.
     */
    private static DefaultFileTransfer abTestInstance;
    /**
     * One permit, static so that every instance shares it; initHighAvailableAsync takes it, and it
     * is given back either at once when the service is already ready or later in onInitCallback.
     */
    private static Semaphore loadLock = new Semaphore(1);


    /**
     * Builds the worker thread's handler from a name computed at run time; the service is left
     * unset until checkAvailable runs.
     */
    public FcsManager() {
        HandlerThreadManager handlerThreadManager = HandlerThreadManager.getInstance();
        // 解码后台线程名称
        char[] nameChars = new char[11];
        // Each of the 11 characters is rebuilt on its own; characters outside the range 33 to 127
        // are copied unchanged.
        for (int i = 0; i < 11; i++) {
            int ch = "jgwclerhpiv".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative result is wrapped by adding 94 and then offset by 33, so the output
                // stays in the printable range starting at 33.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            nameChars[i] = (char) ch;
        }
        // HandlerThreadManager hands back a handler for the thread with this name.
        workerHandler = handlerThreadManager.getHandler(new String(nameChars));
        // Explicitly null so isAvailable reports false until checkAvailable or initialization
        // supplies a service.
        service = null;
    }

    /**
     * Synchronized so that concurrent callers create at most one object of each kind.
     * AbTestPrefs.isFcsAllowed decides on every call which of the two singletons is returned. If
     * the flag changes between calls, different objects can be handed out.
     */
    public synchronized static FileTransfer getInstance() {
        // When the flag is true, the DefaultFileTransfer singleton is returned instead of this
        // class.
        if (AbTestPrefs.isFcsAllowed()) {
            if (abTestInstance == null) {
                abTestInstance = new DefaultFileTransfer();
            }
            return abTestInstance;
        } else {
            if (instance == null) {
                instance = new FcsManager();
            }
            return instance;
        }
    }

    /**
     * Pushes application and download-auth settings into the service. It returns early unless
     * isAvailable is true, because every step dereferences service. onInitCallback calls it after
     * each init attempt.
     */
    @Override
    public void initialize() {
        LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcMRMX vijviwlGsrjmk"));
        if (!isAvailable()) {
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcMRMX vijviwlGsrjmk jgwWivzmgi mw rypp"));
            return;
        }
        //高可用设置下载时应用信息
        service.setAppInfo(SdkContext.getContext(), SdkContext.getAppKey());
        // Without a strategy only the app info is set; auth type and user-agent are left as the
        // service has them.
        FcsDownloadAuthStrategy authStrategy = SdkContext.getDownloadAuthStrategy();
        if (authStrategy != null) {
            HAvailableDownloadAuthType authType = authStrategy.getDownloadAuthType();
            // Only the log text differs here; the auth type is passed to setAuthType even when it
            // is null.
            if (authType != null) {
                LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcMRMX vijviwlGsrjmk hs{rpseh eyxl x}ti A ") + authType.getValue());
            } else {
                LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcMRMX vijviwlGsrjmk hs{rpseh eyxl x}ti A rypp"));
            }
            service.setAuthType(authType);
            // The pair's first element goes to setUA as its first argument and the second as its
            // second; when the pair is null, setUA is not called.
            Pair<String, String> authReferInfo = authStrategy.getAuthRefer();
            if (authReferInfo != null) {
                String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("JGWcMRMX vijviwlGsrjmk vijiv A "));
                StringAppender.appendWithSuffix(builder, authReferInfo.first, " 0ye A ");
                LogFacade.warnLog(tag, builder.append(authReferInfo.second).toString());
                service.setUA(authReferInfo.first, authReferInfo.second);
            } else {
                LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcMRMX vijviwlGsrjmk vijiv A rypp 0ye A rypp "));
            }
        }
    }

    /**
     * Stops every tracked download in the service and marks each task cancelled, then empties the
     * list. It does nothing when the service is unavailable or nothing is tracked.
     */
    @Override
    public void cancelAllDownloads() {
        if (!isAvailable()) {
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcHS[RPSEH gergipEppHs{rpseh lmklezempefpi mw rsx mrmx "));
            return;
        }

        if (downloadTasks.isEmpty()) {
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcHS[RPSEH gergipEppHs{rpseh hs{rpsehMrjsPmwx mw iqtx}"));
            return;
        }

        // Each task's id is the one startDownload stored from service.download, so the service can
        // find it.
        for (DownloadTask downloadTask : downloadTasks) {
            long downloadTaskId = downloadTask.getId();
            String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
            MessageBuilder.logWithLong("JGWcHS[RPSEH gergipEppHs{rpseh wxstHs{rpseh hs{rpsehXewoMh A ", new StringBuilder(), downloadTaskId, tag);
            service.stopDownload(downloadTaskId);
            downloadTask.cancel();
        }
        // Cleared after the loop rather than removed one by one; result callbacks may also remove
        // tasks, which the copy-on-write list tolerates.
        downloadTasks.clear();
    }

    /**
     * Always reports the same upload plugin tag, whatever the configuration.
     */
    @Override
    public HAvailableFCSUploadPluginTag getPluginTag() {
        return HAvailableFCSUploadPluginTag.kUploadPluginTagAWSS3;
    }

    /**
     * @return 是否可用,如果此处为false,一定需要检查是否可以执行后续逻辑，避免引发空指针
     */
    @Override
    public boolean isAvailable() {
        // The service must be non-null and the manager ready; other callers rely on this before
        // touching service. Each call also writes the result to the log.
        boolean result = HighAvailableManager.getInstance().isReady() && service != null;
        String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
        FlagLogger.log("JGWcMRMX mwMrmx  ", new StringBuilder(), result, tag);
        return result;
    }

    /**
     * 停止上传
     *
     * @param fileTransportTransaction
     */
    @Override
    public void cancelUpload(TransferTask fileTransportTransaction) {
        // Uses the task id that startUpload stored on the transaction, so it applies only to
        // transactions started through startUpload.
        service.stopUpload(fileTransportTransaction.getTaskId());
    }

    /**
     * The callback, if given, receives false at once on the calling thread when FCS is disabled in
     * SdkContext. It receives true at once when the service is already ready. Otherwise the answer
     * comes later on the main thread, after initHighAvailableAsync runs on the worker. A null
     * callback is allowed in every branch.
     */
    @Override
    public void checkAvailable(final ResultCallback<Boolean> callback) {
        LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("wxevx mrmx"));
        if (!SdkContext.isFcsEnabled()) {
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("irefpiJgw rsx stir"));
            if (callback != null) {
                callback.onCallback(false);
            }
            return;
        }
        // Refreshed on each check so a service created elsewhere is picked up without
        // re-initializing.
        service = HighAvailableManager.getInstance().getService();
        if (HighAvailableManager.getInstance().isReady() && service != null) {//如果已经完成了初始化，直接返回成功
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("epvieh} mrmx"));
            if (callback != null) {
                callback.onCallback(true);
            }
        } else {//加载库并且初始化可用以及初始化应用数据
            // Posted rather than run inline because initialization may wait on loadLock and load a
            // native library.
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    initHighAvailableAsync(callback);
                }
            });
        }
    }

    /**
     * Stops the download in the service using the id set by startDownload, flags the task as
     * cancelled, and drops it from the tracked list. Removing a task that is not in the list
     * leaves the list unchanged.
     */
    @Override
    public void cancelDownload(DownloadTask task) {
        //正在进行的下载取消
        long downloadTaskId = task.getId();
        String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
        MessageBuilder.logWithLong("JGWcHS[RPSEH gergipHs{rpseh wxstHs{rpseh hs{rpsehXewoMh A ", new StringBuilder(), downloadTaskId, tag);
        service.stopDownload(downloadTaskId);
        task.cancel();
        //清除下载任务
        downloadTasks.remove(task);
    }

    @Override
    public void startDownload(HAvailableFCSDownloadType downloadType, int mediaType, int scene, final DownloadTask task) {
        // A task cancelled before it starts is never handed to the service and never added to
        // downloadTasks.
        if (task.isCancelled()) {//已经取消的任务不需要再去下载
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcHS[RPSEH hs{rpseh gergipih"));
            return;
        }
        final String url = task.getUrl();
        final String path = task.getPath();
        // The URL is desensitized only for the log; the raw url is still used for the download and
        // as the tracker key.
        String logUrl = LogDesensitizer.desensitizeUrl(url, SdkContext.getSdkOptions().logDesensitizationConfig);
        String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendPair("JGWcHS[RPSEH hs{rpseh yvp A ", builder, logUrl, "0jmpiTexl A ", path);
        LogFacade.warnLog(tag, builder.append(StringDecoder.decode("0x}ti A ")).append(downloadType)
                .append(StringDecoder.decode("0xlyqfrempWm~i[mhxl A ")).append(mediaType)
                .append(StringDecoder.decode("0xlyqfrempWm~iLimklx A ")).append(scene).toString());
        final DownloadListener listener = task.getListener();
        // Starts timing keyed by the raw url; reportDownloadResult stops it under the same key, so
        // progress, start and stop must all use the same string.
        TimedActionTracker.getInstance().startAction(url, ReportAction.Download.getCode());

        // Returns the service's task id synchronously; the callbacks below may arrive later on a
        // thread owned by the service.
        long downloadTaskId = service.download(url, path, 30, downloadType, mediaType, scene, new FCSDownloadCallback() {
            @Override
            public void onDownloadProgress(long currentProgress, long totalLength) {
                String progressTag = StringDecoder.decode("LmklEzempefpiQerekiv");
                StringBuilder progressLog = new StringBuilder();
                LongAppender.appendBetween("JGWcHS[RPSEH srHs{rpsehTvskviww hs{rpsehWm~i A ", progressLog, currentProgress, "0jmpiWm~i A ");
                LogFacade.warnLog(progressTag, progressLog.append(totalLength).toString());
                // Listener updates are marshalled to the main thread, so listeners never run on
                // the service's callback thread.
                runOnMain(() -> reportDownloadProgress(task, totalLength, listener, currentProgress));
                // Progress numbers also feed the timed action opened for this url.
                TimedActionTracker.getInstance().updateActionTimes(url, currentProgress, totalLength);
            }

            @Override
            public void onDownloadResult(HAvailableFCSErrorCode errCode, int statusCode, String message, HashMap<String, String> res_headers) {
                LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                        StringDecoder.decode("JGWcHS[RPSEH srHs{rpsehViwypx viwypxGshi A ") + errCode.getValue()
                        + StringDecoder.decode("0lxxtGshi A ") + statusCode
                        + StringDecoder.decode("0jmpiTexl A ") + message
                        + StringDecoder.decode("0liehivw A ") + res_headers);
                // Removed before the result is posted, so a later cancelAllDownloads no longer
                // sees a finished task.
                downloadTasks.remove(task);
                // Runs for every error code; reportDownloadResult itself decides whether the
                // listener and tracker are told.
                runOnMain(() -> reportDownloadResult(errCode, listener, task, url, statusCode));
            }

            @Override
            public void onDownloadSpeed(long byterate) {
                // Speed reports are only logged; neither the task nor the listener sees them.
                LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcHS[RPSEH srHs{rpsehWtiih wtiih A ") + byterate);
            }
        });
        LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("JGWcHS[RPSEH hs{rpsehXewoMh A  ") + downloadTaskId);

        // The id is stored so that cancelDownload and cancelAllDownloads can pass it back to
        // service.stopDownload.
        task.setId(downloadTaskId);
        downloadTasks.add(task);
    }

    /**
     * 上传文件
     * @param bucket
     * @param object
     * @param file_path
     * @param uploadPriority
     * @param uploadType
     * @param tag
     * @param callback
     * @param transportTransaction
     */
    @Override
    public void startUpload(String bucket, String object, String file_path, int uploadPriority, String uploadType, boolean tag, FCSUploadCallback callback, TransferTask transportTransaction) {
        // The upload callback is passed straight through; this class neither tracks upload
        // progress nor posts it to the main thread.
        long taskId = service.upload(bucket, object, file_path, uploadPriority, uploadType, tag, callback);
        // Stored for cancelUpload, which stops the upload by this id.
        transportTransaction.setTaskId(taskId);
    }

    /**
     * Runs on the worker thread. It holds loadLock from the start of an init attempt until
     * onInitCallback, so a second attempt waits for the first to finish. The callback always gets
     * its answer on the main thread.
     */
    private void initHighAvailableAsync(final ResultCallback<Boolean> callback) {
        LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("wxevx mrmxTvm"));
        try {
            // An interrupt here is printed and the method carries on without the permit.
            loadLock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Re-checked after the permit is taken because an earlier attempt may have finished while
        // this one waited.
        service = HighAvailableManager.getInstance().getService();
        if (HighAvailableManager.getInstance().isReady() && service != null) {
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("mrmxTvm epvieh} mrmx"));
            // Released at once on this path since no init callback will come to release it.
            loadLock.release();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("epvieh} mrmx0 tswx geppfego"));
                    if (callback != null) {
                        callback.onCallback(true);
                    }
                }
            });
            return;
        }

        // The native library is loaded only when the earlier load did not succeed, so repeat
        // attempts retry a failed load.
        if (!HighAvailableObject.isLoadLibSuccess()) {
            LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("mrmx pseh pmf jempih0vixv}"));
            HighAvailableObject.loadLibrary();
        }
        LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("wxevx mrmxJGWWivzmgi"));
        // The permit stays taken after init is called; onInitCallback gives it back.
        HighAvailableManager.getInstance().init(new HighAvailableFCSCallback() {
            @Override
            public void fcsChannelRequest(HAvailableFCSChannelFunID funID, int request_len, long request_token, byte[] request_data, FCSChannelResponseCallback callback) {
                final int func_id = funID.getValue();
                String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
                StringBuilder requestLog = new StringBuilder();
                IntAppender.appendInts("jgwGlerripViuyiwx> jyrcmh A ", requestLog, func_id, "0 gshi A ", request_len);
                MessageBuilder.logWithLong("0 wr A ", requestLog, request_token, tag);

                // Any funID without a case gets no fcsChannelResponse at all.
                switch (funID) {
                    case kFCS_POLICY:
                        if (request_data == null) {
                            LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("_WMH :0GMH 6<a viuyiwx fsh} AA rypp0ivvsv gshi A 858"));
                            callback.fcsChannelResponse(funID.getValue(), 414, request_token, null);
                            return;
                        }
                        FcsPolicyRequest fcsPolicyRequest = new FcsPolicyRequest(request_data);
                        BizManager.getInstance().send(new PacketCallback(fcsPolicyRequest) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isOk()) {
                                    // The cast relies on the policy request producing a
                                    // RawDataResponse; each case below casts to its own response
                                    // type in the same way.
                                    byte[] body = ((RawDataResponse) response).getData();
                                    String responseTag = StringDecoder.decode("LmklEzempefpiQerekiv");
                                    StringBuilder responseLog = new StringBuilder();
                                    responseLog.append(StringDecoder.decode("_WMH :0GMH 6<a viwtsrwi> jyrcmh A "));
                                    responseLog.append(func_id);
                                    responseLog.append(StringDecoder.decode("0 gshi A "));
                                    responseLog.append(response.getStatus());
                                    responseLog.append(StringDecoder.decode("0 wr A "));
                                    LongSuffixAppender.appendWithSuffix(responseLog, request_token, "0 fsh}2pirkxl A ");
                                    // Logs the body length or null, so a successful response
                                    // without data is logged but still answered with 200.
                                    LogFacade.debugLog(responseTag, responseLog.append(body == null ? null : body.length).toString());
                                    callback.fcsChannelResponse(funID.getValue(), 200, request_token, body);
                                } else {
                                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                            StringDecoder.decode("_WMH :0GMH 6<a viwtsrwi> jyrcmh A ") + func_id + StringDecoder.decode("0 gshi A ")
                                            + response.getStatus() + StringDecoder.decode("0 wr A ") + request_token + StringDecoder.decode("0 fsh} A rypp"));
                                    callback.fcsChannelResponse(funID.getValue(), response.getStatus(), request_token, null);
                                }
                            }
                        });
                        break;
                    case kFCS_AUTHORIZATION:
                        if (request_data == null) {
                            LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("_WMH :0GMH 6=a viuyiwx fsh} AA rypp0ivvsv gshi A 858"));
                            callback.fcsChannelResponse(funID.getValue(), 414, request_token, null);
                            return;
                        }
                        FcsAuthorizationRequest fcsAuthorizationRequest = new FcsAuthorizationRequest(request_data);
                        BizManager.getInstance().send(new PacketCallback(fcsAuthorizationRequest) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isOk()) {
                                    byte[] body = ((AuthResponse) response).getData();
                                    String responseTag = StringDecoder.decode("LmklEzempefpiQerekiv");
                                    StringBuilder responseLog = new StringBuilder();
                                    responseLog.append(StringDecoder.decode("_WMH :0GMH 6=a viwtsrwi> jyrcmh A "));
                                    responseLog.append(func_id);
                                    responseLog.append(StringDecoder.decode("0 gshi A "));
                                    responseLog.append(response.getStatus());
                                    responseLog.append(StringDecoder.decode("0 wr A "));
                                    LongSuffixAppender.appendWithSuffix(responseLog, request_token, "0 fsh}2pirkxl A ");
                                    LogFacade.debugLog(responseTag, responseLog.append(body == null ? null : body.length).toString());
                                    callback.fcsChannelResponse(funID.getValue(), 200, request_token, body);
                                } else {
                                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                            StringDecoder.decode("_WMH :0GMH 6=a viwtsrwi> jyrcmh A ") + func_id + StringDecoder.decode("0 gshi A ")
                                            + response.getStatus() + StringDecoder.decode("0 wr A ") + request_token + StringDecoder.decode("0 fsh} A rypp"));
                                    callback.fcsChannelResponse(funID.getValue(), response.getStatus(), request_token, null);
                                }
                            }
                        });
                        break;
                    case kFCS_BACK_SOURCE_TOKEN:
                        if (request_data == null) {
                            LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("_WMH :0GMH 74a viuyiwx fsh} AA rypp0ivvsv gshi A 858"));
                            callback.fcsChannelResponse(funID.getValue(), 414, request_token, null);
                            return;
                        }
                        BackSourceTokenRequest backSourceTokenRequest = new BackSourceTokenRequest(request_data);
                        BizManager.getInstance().send(new PacketCallback(backSourceTokenRequest) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isOk()) {
                                    byte[] body = ((BackSourceTokenResponse) response).getData();
                                    String responseTag = StringDecoder.decode("LmklEzempefpiQerekiv");
                                    StringBuilder responseLog = new StringBuilder();
                                    responseLog.append(StringDecoder.decode("_WMH :0GMH 74a viwtsrwi> jyrcmh A "));
                                    responseLog.append(func_id);
                                    responseLog.append(StringDecoder.decode("0 gshi A "));
                                    responseLog.append(response.getStatus());
                                    responseLog.append(StringDecoder.decode("0 wr A "));
                                    LongSuffixAppender.appendWithSuffix(responseLog, request_token, "0 fsh}2pirkxl A ");
                                    LogFacade.debugLog(responseTag, responseLog.append(body == null ? null : body.length).toString());
                                    callback.fcsChannelResponse(funID.getValue(), 200, request_token, body);
                                } else {
                                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                            StringDecoder.decode("_WMH :0GMH 74a viwtsrwi> jyrcmh A ") + func_id + StringDecoder.decode("0 gshi A ")
                                            + response.getStatus() + StringDecoder.decode("0 wr A ") + request_token + StringDecoder.decode("0 fsh} A rypp"));
                                    callback.fcsChannelResponse(funID.getValue(), response.getStatus(), request_token, null);
                                }
                            }
                        });
                        break;
                    case kGET_SERVER_TIME:
                        LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("_WMH : 0 GMH 67a viuyiwx oKIXcWIVZIVcXMQI"));
                        BizManager.getInstance().getSyncManager().requestSync(new SyncCallback() {
                            @Override
                            public void onSuccess(long timestamp) {
                                LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                        String.format(StringDecoder.decode("_WMH : 0 GMH 67a oKIXcWIVZIVcXMQI srWyggiww )w"), timestamp));

                                // The server timestamp is written as a single long into the
                                // response body; this case does not look at request_data.
                                PacketWriter syncDataWriter = new PacketWriter();
                                syncDataWriter.writeLong(timestamp);
                                byte[] body = syncDataWriter.toByteBuffer().array();
                                // Passes a copy of the writer's array to the service, so the
                                // channel response does not hold the writer's own buffer.
                                body = Arrays.copyOf(body, body.length);

                                callback.fcsChannelResponse(funID.getValue(), 200, request_token, body);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                        String.format(StringDecoder.decode("_WMH : 0 GMH 67a oKIXcWIVZIVcXMQI srJempih )w )w"), errorCode, errorMsg));
                                // The sync error code is passed through as the response status,
                                // with no body.
                                callback.fcsChannelResponse(funID.getValue(), errorCode, request_token, null);
                            }
                        }, false);
                        break;
                    case kFILE_QUICK_TRANSFER:
                        if (request_data == null) {
                            LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("_WMH :0GMH 5<a viuyiwx fsh} AA rypp0ivvsv gshi A 858"));
                            callback.fcsChannelResponse(funID.getValue(), 414, request_token, null);
                            return;
                        }
                        FileQuickTransferRequest fileQuickTransferRequest = new FileQuickTransferRequest(request_data);
                        BizManager.getInstance().send(new PacketCallback(fileQuickTransferRequest) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isOk()) {
                                    byte[] body = ((FileResponse) response).getBytes();
                                    String responseTag = StringDecoder.decode("LmklEzempefpiQerekiv");
                                    StringBuilder responseLog = new StringBuilder();
                                    responseLog.append(StringDecoder.decode("_WMH :0GMH 5<a viwtsrwi> jyrcmh A "));
                                    responseLog.append(func_id);
                                    responseLog.append(StringDecoder.decode("0 gshi A "));
                                    responseLog.append(response.getStatus());
                                    responseLog.append(StringDecoder.decode("0 wr A "));
                                    LongSuffixAppender.appendWithSuffix(responseLog, request_token, "0 fsh}2pirkxl A ");
                                    LogFacade.debugLog(responseTag, responseLog.append(body == null ? null : body.length).toString());
                                    callback.fcsChannelResponse(funID.getValue(), 200, request_token, body);
                                } else {
                                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                            StringDecoder.decode("_WMH :0GMH 5<a viwtsrwi> jyrcmh A ") + func_id + StringDecoder.decode("0 gshi A ")
                                            + response.getStatus() + StringDecoder.decode("0 wr A ") + request_token + StringDecoder.decode("0 fsh} A rypp"));
                                    callback.fcsChannelResponse(funID.getValue(), response.getStatus(), request_token, null);
                                }
                            }
                        });
                        break;
                    case kGET_SAFE_URL:
                        if (request_data == null) {
                            LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("_WMH :0GMH 66a viuyiwx fsh} AA rypp0ivvsv gshi A 858"));
                            callback.fcsChannelResponse(funID.getValue(), 414, request_token, null);
                            return;
                        }
                        SafeUrlRequest safeUrlRequest = new SafeUrlRequest(request_data);
                        BizManager.getInstance().send(new PacketCallback(safeUrlRequest) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                if (response.isOk()) {
                                    byte[] body = ((SafeUrlResponse) response).getBytes();
                                    String responseTag = StringDecoder.decode("LmklEzempefpiQerekiv");
                                    StringBuilder responseLog = new StringBuilder();
                                    responseLog.append(StringDecoder.decode("_WMH :0GMH 66a viwtsrwi> jyrcmh A "));
                                    responseLog.append(func_id);
                                    responseLog.append(StringDecoder.decode("0 gshi A "));
                                    responseLog.append(response.getStatus());
                                    responseLog.append(StringDecoder.decode("0 wr A "));
                                    LongSuffixAppender.appendWithSuffix(responseLog, request_token, "0 fsh}2pirkxl A ");
                                    LogFacade.debugLog(responseTag, responseLog.append(body == null ? null : body.length).toString());
                                    callback.fcsChannelResponse(funID.getValue(), 200, request_token, body);
                                } else {
                                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"),
                                            StringDecoder.decode("_WMH :0GMH 66a viwtsrwi> jyrcmh A ") + func_id + StringDecoder.decode("0 gshi A ")
                                            + response.getStatus() + StringDecoder.decode("0 wr A ") + request_token + StringDecoder.decode("0 fsh} A rypp"));
                                    callback.fcsChannelResponse(funID.getValue(), response.getStatus(), request_token, null);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void getCustomAuthToken(String url, FCSCustomAuthTokenCallback callback) {
                LogFacade.warnLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("kixGywxsqEyxlXsoir> yvp A ") + url);

                FcsDownloadAuthStrategy authStrategy = SdkContext.getDownloadAuthStrategy();
                if (authStrategy == null) {
                    callback.onToken(null);
                    return;
                }

                String token = authStrategy.getCustomAuthToken(url);
                callback.onToken(token);
            }

            @Override
            public void onInitCallback(final boolean initResult) {
                String tag = StringDecoder.decode("LmklEzempefpiQerekiv");
                FlagLogger.log("srMrmxGeppfego> viwypx A ", new StringBuilder(), initResult, tag);
                service = HighAvailableManager.getInstance().getService();
                // Runs even when initResult is false; initialize returns early if the service
                // still is not available.
                initialize();
                // Reached through the accessor because this runs inside the anonymous callback.
                getLoadLock().release();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("srMrmxGeppfego tswx geppfego"));
                        if (callback != null) {
                            callback.onCallback(initResult);
                        }
                    }
                });
            }
        });
    }

    /**
     * Treats a task whose stored total length is 0 as not yet started. For example, reports of (0,
     * 1000) then (500, 1000) give onGetLength 1000, onStart and onProgress 0, and then onProgress
     * 500 alone. If the service reports a total of 0, the length stays 0 and no listener call is
     * made, so the next report is again treated as the first.
     */
    private static void reportDownloadProgress(DownloadTask task, long totalLength, DownloadListener listener, long currentProgress) {
        if (task.getTotalLength() == 0L) {
            task.setTotalLength(totalLength);
            if (listener != null && totalLength > 0L) {
                listener.onGetLength(task, totalLength);
                listener.onStart(task);
                listener.onProgress(task, currentProgress);
            }
        } else {
            if (listener != null) {
                listener.onProgress(task, currentProgress);
            }
        }
    }

    /**
     * Success calls onOK and closes the timed action as success. kError and kErrorMoveFile call
     * onFail with the HTTP status as text and close it as failure. Any other code notifies neither
     * the listener nor the tracker.
     */
    private static void reportDownloadResult(HAvailableFCSErrorCode errCode, DownloadListener listener, DownloadTask task, String url, int statusCode) {
        if (errCode == HAvailableFCSErrorCode.kOK) {
            if (listener != null) {
                listener.onOK(task);
            }
            TimedActionTracker.getInstance().stopAction(url, EventState.Success.getCode());
        } else if (errCode == HAvailableFCSErrorCode.kError || errCode == HAvailableFCSErrorCode.kErrorMoveFile) {
            if (listener != null) {
                listener.onFail(task, "" + statusCode);
            }
            TimedActionTracker.getInstance().stopAction(url, EventState.Failure.getCode());
        }
    }

    /**
     * Every download listener event goes through here, and so through postSafely's exception
     * guard.
     */
    private void runOnMain(Runnable run) {
        postSafely(run);
    }

    /**
     * Any Throwable from the runnable is caught and only its message is logged, so a failing
     * listener does not throw out of the main looper.
     */
    private void postSafely(final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    LogFacade.debugLog(StringDecoder.decode("LmklEzempefpiQerekiv"), StringDecoder.decode("vyrSrYMXlvieh i|gitxmsr> ") + throwable.getMessage());
                }
            }
        });
    }


    /**
     * Returns the shared static permit so the anonymous init callback can release it.
     */
    private static Semaphore getLoadLock() {
        return loadLock;
    }


}
