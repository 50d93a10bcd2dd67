/*
 * Keeps a pool of upload tokens for each business scene and runs file uploads with them. The scene
 * map comes from session data. Each scene's token list is read from a preference store and topped
 * up by token requests. pollToken hands tokens to tasks as they are queued. startUpload checks the
 * scene and the file and builds a key from the upload name and biz type. It then either hands the
 * work to FcsManager or goes down the token path. On the token path, duplicate uploads share one
 * task through tokenCache, and large files first send a FileUploadRequest that is answered in
 * onUploadResult. Tasks that get no token wait in waitingTasks until onTokensLoaded gives them a
 * token or fails them with code 408. tokenLists is mostly guarded by lock, and the other
 * collections by their own monitors.
 */
package com.netease.nimlib.net.storage;

import app.room.query.StringHelper;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmUploader;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.request.storage.FileUploadRequest;
import com.netease.nimlib.biz.request.storage.TokenRequest;
import com.netease.nimlib.biz.response.storage.UploadResponse;
import com.netease.nimlib.biz.fcs.FcsManager;
import com.netease.nimlib.net.task.model.RequestInfo;
import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.storage.upload.model.TaskResult;
import com.netease.nimlib.net.task.model.TransferRecord;
import com.netease.nimlib.net.dns.cache.AddressPrefsStore;
import com.netease.nimlib.net.file.ResourceUrlBuilder;
import com.netease.nimlib.net.task.manager.DownloadTask;
import com.netease.nimlib.net.task.manager.TaskManager;
import com.netease.nimlib.net.storage.upload.signing.SigningStore;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.HashUtils;
import com.netease.nimlib.plugin.interact.IChatRoomInteract;
import com.netease.nimlib.plugin.interact.PluginManager;
import com.netease.nimlib.report.ActionTracker;
import com.netease.nimlib.report.ReportSessionTracker;
import com.netease.nimlib.report.model.EventState;
import com.netease.nimlib.report.model.ReportTypes;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.compose.modifier.ModifierLocalUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MediaExtractorFactory;

public class UploadTokenManager {
    /**
     * Created on the first getStore call and then returned to every later caller.
     */
    private static SigningStore store;

    public static SigningStore getStore() {
        if (store == null) {
            store = new SigningStore();
        }
        return store;
    }

    /**
     * Set of extension names that startUpload(account, attachment, ...) accepts as they are. For
     * an extension outside this set, or an empty one, audio, image and video attachments get a
     * type-specific value in place of the default.
     */
    private static final Set<String> encodedNames = new HashSet<String>() {
        {
            add(ReviewConfig.decodeString("eeg"));
            add(ReviewConfig.decodeString("ef{"));
            add(ReviewConfig.decodeString("evg"));
            add(ReviewConfig.decodeString("ezmj"));
            add(ReviewConfig.decodeString("ezm"));
            add(ReviewConfig.decodeString("e~{"));
            add(ReviewConfig.decodeString("fmr"));
            add(ReviewConfig.decodeString("fqt"));
            add(ReviewConfig.decodeString("f~"));
            add(ReviewConfig.decodeString("f~6"));
            add(ReviewConfig.decodeString("ghe"));
            add(ReviewConfig.decodeString("gwl"));
            add(ReviewConfig.decodeString("gww"));
            add(ReviewConfig.decodeString("gwz"));
            add(ReviewConfig.decodeString("hsg"));
            add(ReviewConfig.decodeString("hsg|"));
            add(ReviewConfig.decodeString("isx"));
            add(ReviewConfig.decodeString("ityf"));
            add(ReviewConfig.decodeString("k~"));
            add(ReviewConfig.decodeString("kmj"));
            add(ReviewConfig.decodeString("lxq"));
            add(ReviewConfig.decodeString("lxqp"));
            add(ReviewConfig.decodeString("mgs"));
            add(ReviewConfig.decodeString("mgw"));
            add(ReviewConfig.decodeString("nev"));
            add(ReviewConfig.decodeString("ntik"));
            add(ReviewConfig.decodeString("ntk"));
            add(ReviewConfig.decodeString("nw"));
            add(ReviewConfig.decodeString("nwsr"));
            add(ReviewConfig.decodeString("nwsrph"));
            add(ReviewConfig.decodeString("qmh"));
            add(ReviewConfig.decodeString("qmhm"));
            add(ReviewConfig.decodeString("qnw"));
            add(ReviewConfig.decodeString("qt7"));
            add(ReviewConfig.decodeString("qt8"));
            add(ReviewConfig.decodeString("qtik"));
            add(ReviewConfig.decodeString("qtok"));
            add(ReviewConfig.decodeString("sht"));
            add(ReviewConfig.decodeString("shw"));
            add(ReviewConfig.decodeString("shx"));
            add(ReviewConfig.decodeString("ske"));
            add(ReviewConfig.decodeString("skz"));
            add(ReviewConfig.decodeString("sk|"));
            add(ReviewConfig.decodeString("styw"));
            add(ReviewConfig.decodeString("sxj"));
            add(ReviewConfig.decodeString("trk"));
            add(ReviewConfig.decodeString("thj"));
            add(ReviewConfig.decodeString("tlt"));
            add(ReviewConfig.decodeString("ttx"));
            add(ReviewConfig.decodeString("ttx|"));
            add(ReviewConfig.decodeString("vev"));
            add(ReviewConfig.decodeString("vxj"));
            add(ReviewConfig.decodeString("wl"));
            add(ReviewConfig.decodeString("wzk"));
            add(ReviewConfig.decodeString("w{j"));
            add(ReviewConfig.decodeString("xev"));
            add(ReviewConfig.decodeString("xmj"));
            add(ReviewConfig.decodeString("xmjj"));
            add(ReviewConfig.decodeString("xw"));
            add(ReviewConfig.decodeString("xxj"));
            add(ReviewConfig.decodeString("x|x"));
            add(ReviewConfig.decodeString("zwh"));
            add(ReviewConfig.decodeString("{ez"));
            add(ReviewConfig.decodeString("{ife"));
            add(ReviewConfig.decodeString("{ifq"));
            add(ReviewConfig.decodeString("{ift"));
            add(ReviewConfig.decodeString("{sjj"));
            add(ReviewConfig.decodeString("{sjj6"));
            add(ReviewConfig.decodeString("|lxqp"));
            add(ReviewConfig.decodeString("|pw"));
            add(ReviewConfig.decodeString("|pw|"));
            add(ReviewConfig.decodeString("|qp"));
            add(ReviewConfig.decodeString("|yp"));
            add(ReviewConfig.decodeString("~mt"));
            add(ReviewConfig.decodeString("7kt"));
            add(ReviewConfig.decodeString("7k6"));
            add(ReviewConfig.decodeString(";~"));
            add(ReviewConfig.decodeString("eqv"));
        }

    };

    /**
     * Maps a scene key to its scene tag. It is replaced from session data, retryScene reads the
     * tag from it when requesting tokens, and both startUpload variants reject any biz type that
     * is not a key here.
     */
    private HashMap<String, Long> nosTokenScenes = new HashMap<>();

    /**
     * 本地维护的token上传列表，按照token的类型区分
     * Map<BizType, [Token1, Token2, Token3...]>
     */
    private final HashMap<String, ArrayList<TransferRecord>> tokenLists = new HashMap<>();

    /**
     * 用于标识token上传请求，当没有token可用时，对某一业务只发送一次token请求
     * Map<BizType,Boolean>
     */
    private final HashMap<String, AtomicBoolean> uploadingFlags = new HashMap<>();

    /**
     * 等待上传数据，等待服务器返回结果。成功后可获取上传后的URL
     * Map<BizType, [Task1,Task2,Task3...]>
     */
    private final HashMap<String, ArrayList<UploadTask>> pendingUploads = new HashMap<>();

    /**
     * token维护列表同步锁
     */
    private final Object lock = new Object();

    /**
     * 秒传的限制文件大小，文件大小不小于该值时通过秒传接口上传，由服务器下发
     */
    private long sizeThreshold = 0;

    /**
     * Maps a key from buildKey to the task already uploading that name and biz type. A later
     * identical call joins that task while its TokenUploadCallback is not done, and the callback's
     * cancel removes the entry.
     */
    private final Map<String, UploadTask> tokenCache = new ConcurrentHashMap<>();

    /**
     * Static accessor so that anonymous callbacks created in this class can reach the cache of a
     * given instance.
     */
    public static Map getTokenCache(UploadTokenManager manager) {
        return manager.tokenCache;
    }

    /**
     * Persists each scene's token list as JSON, and for each task key the URL and token saved by a
     * running transfer, so a later run of the same key can resume.
     */
    private PreferenceStore helper = new PreferenceStore();

    public static PreferenceStore getHelper(UploadTokenManager manager) {
        return manager.helper;
    }

    /**
     * Tasks that found no token when queued. It is guarded by its own monitor and emptied by
     * onTokensLoaded, notifyTokenMissing and cancelUpload.
     */
    private final Set<UploadTask> waitingTasks = new HashSet<>();

    /**
     * Set at the end of the private constructor, so it turns true once the singleton has been
     * built.
     */
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Takes a token for a scene while holding lock. loadScene runs first and may request more
     * tokens if the pool is low. If the account resolves to a non-empty id, the whole list is
     * scanned and every token with that key is removed; the last match is returned, or null, and
     * the list is not re-persisted. For example, [A, B, A] with key A returns the third entry and
     * leaves [B]. With no resolved id, the first token is removed and the shortened list is saved.
     * A null or empty list gives null.
     */
    private TransferRecord pollToken(String account, String sceneKey) {
        synchronized (lock) {
            loadScene(account, sceneKey);
            ArrayList<TransferRecord> tokens = tokenLists.get(sceneKey);
            //有可用的token
            if (!NIMUtil.isEmpty(tokens)) {
                String key = SdkContext.resolveAccountId(account);
                if (!TextUtils.isEmpty(key)) {
                    Iterator<TransferRecord> it = tokens.iterator();
                    TransferRecord tokenInfo = null;
                    while (it.hasNext()) {
                        TransferRecord token = it.next();
                        if (TextUtils.equals(token.getKey(), key)) {
                            //如果有token有匹配的ak则使用
                            tokenInfo = token;
                            it.remove();
                        }
                    }
                    return tokenInfo;
                } else {
                    TransferRecord token = tokens.remove(0);
                    saveTokens(sceneKey);
                    return token;
                }
            }
        }
        return null;
    }

    /**
     * Syncs the scene map with session data. An entry whose key and tag both match is dropped from
     * the old map, so its tokens are kept. Keys that are new or whose tag changed go to newScenes.
     * Old keys still left afterwards lose their token lists. Example: old {a:1, b:2} and new {a:1,
     * b:3, c:4} leave old {b:2}, discard b's tokens and request tokens for b:3 and c:4.
     */
    public void refreshNosTokenScenes() {
        synchronized (lock) {
            HashMap<String, Long> scenes = SdkContext.getSessionData().getNosTokenScene();
            Set<Map.Entry<String, Long>> entrySet = scenes.entrySet();
            HashMap<String, Long> newScenes = new HashMap<>();
            for (Map.Entry<String, Long> pair : entrySet) {
                String key = pair.getKey();
                Long scene = pair.getValue();
                if (scene.equals(nosTokenScenes.get(key))) {
                    nosTokenScenes.remove(key);
                } else {
                    newScenes.put(key, scene);
                }
            }
            for (String key : nosTokenScenes.keySet()) {
                tokenLists.remove(key);
            }
            nosTokenScenes = scenes;
            loadTokens(newScenes);
        }
    }

    /**
     * The constructor is private and runs only through InstanceHolder. It loads scenes and
     * persisted tokens with no account, which may send the first token requests.
     */
    private UploadTokenManager() {
        initScenes(null, null);

        initialized = true;
    }

    /**
     * Static bridge used by UploadTaskListener when the server rejects a token with code 403.
     */
    public static void resetSceneOf(UploadTokenManager manager, String account, String s) {
        manager.resetScene(account, s);
    }

    /**
     * Discards the scene's cached tokens under lock, then requests new ones. When an account is
     * given and the chat room plugin exists, the room id for that account is passed on as the
     * account, so sendRequest may route the token request through the plugin.
     */
    private void resetScene(final String account, String s) {
        synchronized (lock) {
            tokenLists.remove(s);
        }
        if (!TextUtils.isEmpty(account)) {
            IChatRoomInteract chatRoomInteract = PluginManager.getInstance().getPlugin(IChatRoomInteract.class);
            if (chatRoomInteract != null) {
                String roomId = chatRoomInteract.getRoomIdByAppKey(account);
                retryScene(roomId, s);
            } else {
                retryScene(null, s);
            }
        } else {
            retryScene(null, s);
        }
    }

    /**
     * Does nothing for a scene that is not in nosTokenScenes. Otherwise it asks requestToken,
     * which keeps at most one token request in flight per biz type.
     */
    private void retryScene(String account, String s) {
        Long sceneTag = nosTokenScenes.get(s);
        if (sceneTag == null) {
            return;
        }
        requestToken(account, s, sceneTag);
    }

    /**
     * Empties the waiting, token, flag and pending collections and releases TaskManager.
     * nosTokenScenes and tokenCache are left as they are. sizeThreshold goes back to 0, so until a
     * response sets a new threshold every upload not marked ignoreCache takes the quick-check
     * path.
     */
    public void clearAll() {
        synchronized (waitingTasks) {
            waitingTasks.clear();
        }
        synchronized (tokenLists) {
            tokenLists.clear();
        }
        synchronized (uploadingFlags) {
            uploadingFlags.clear();
        }
        synchronized (pendingUploads) {
            pendingUploads.clear();
        }
        TaskManager.release();
        sizeThreshold = 0;
    }

    /**
     * The holder class builds the singleton when it is first loaded, which is on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static UploadTokenManager instance = new UploadTokenManager();

        public static UploadTokenManager getInstance() {
            return instance;
        }
    }

    public static UploadTokenManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Callback for a token response. The in-flight flag is cleared first so that later
     * requestToken calls can send again. An empty result fails the waiting tasks of this tag.
     * Otherwise the tokens are appended and persisted, and each waiting task of the same tag is
     * given a token.
     */
    public void onTokensLoaded(String tag, List<TransferRecord> tokenInfoArray) {
        synchronized (uploadingFlags) {
            AtomicBoolean flag = uploadingFlags.get(tag);
            if (flag != null) {
                flag.set(false);
            }
        }
        if (tokenInfoArray.size() == 0) {
            notifyTokenMissing(tag);
            return;
        }
        synchronized (lock) {
            ArrayList<TransferRecord> sceneTokens = tokenLists.get(tag);
            if (sceneTokens == null) {
                sceneTokens = new ArrayList<>();
                tokenLists.put(tag, sceneTokens);
            }
            // Appends rather than replaces, so tokens already in the pool stay in front and are
            // polled first.
            sceneTokens.addAll(tokenInfoArray);
            saveTokens(tag);
        }
        synchronized (waitingTasks) {
            Iterator<UploadTask> it = waitingTasks.iterator();
            while (it.hasNext()) {
                UploadTask task = it.next();
                String bizType = task.getBizType();
                if (!TextUtils.equals(bizType, tag)) {
                    continue;
                }
                // pollToken takes lock while the waitingTasks monitor is held. This nesting order,
                // waitingTasks then lock, is the one used here.
                TransferRecord token = pollToken(task.getAccountId(), task.getBizType());
                task.setToken(token);
                if (task.getToken() != null) {
                    task.run();
                    it.remove();
                } else {
                    // A task of this tag that still got no token stays in waitingTasks and
                    // triggers another request, for example when none of the new tokens match its
                    // account key.
                    retryScene(task.getAccountId(), task.getBizType());
                }
            }
        }
    }

    /**
     * Fails waiting tasks only when the scene has no tokens left. Each task of this tag gets error
     * code 408 through its internal callback, which also stops its report action, and is removed
     * from the queue.
     */
    private void notifyTokenMissing(String tag) {
        ArrayList<TransferRecord> tokens = tokenLists.get(tag);
        if (!NIMUtil.isEmpty(tokens)) {
            return;
        }
        // Quick exit before taking the monitor; the size is read without the lock.
        if (waitingTasks.size() == 0) {
            return;
        }
        synchronized (waitingTasks) {
            Iterator<UploadTask> it = waitingTasks.iterator();
            while (it.hasNext()) {
                UploadTask task = it.next();
                if (tag.equals(task.getBizType())) {
                    UploadCallback<Object> callback = task.getInternalCallback();
                    if (callback != null) {
                        callback.onError(task.getPayload(), 408, null);
                    }
                    it.remove();
                }
            }
        }
    }

    /**
     * Runs the task at once when a token is available, otherwise parks it. pollToken may already
     * have sent a token request through loadScene, and that request's reply later drains
     * waitingTasks.
     */
    private void queueUpload(UploadTask task) {
        TransferRecord token = pollToken(task.getAccountId(), task.getBizType());
        if (token != null) {
            task.setToken(token);
            task.run();
        } else {
            synchronized (waitingTasks) {
                waitingTasks.add(task);
            }
        }
    }

    /**
     * The character array has length 0 and the loop never runs, so an empty string is passed as
     * the account. Later isEmpty checks treat it the same as no account.
     */
    public UploadTask startUpload(FileAttachment attachment, Object payload, UploadCallback<Object> callback) {
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int ch = "".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return startUpload(new String(chars), attachment, payload, callback);
    }

    /**
     * Passes an empty string in the third slot and the caller's md5 as the upload name. The upload
     * name is what buildKey and the task key are built from.
     */
    public UploadTask startUpload(String filePath, String md5, Object payload, String bizType, boolean ignoreCache, UploadCallback<Object> callback) {
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int ch = "".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return startUpload(null, filePath, new String(chars), md5, payload, bizType, ignoreCache, callback);
    }

    /**
     * Same as the overload above, but keeps the caller's account, which affects how token requests
     * are routed.
     */
    public UploadTask startUpload(String account, String filePath, String md5, Object payload, String bizType, boolean ignoreCache, UploadCallback<Object> callback) {
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int ch = "".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return startUpload(account, filePath, new String(chars), md5, payload, bizType, ignoreCache, callback);
    }

    /**
     * Picks a type value for the attachment and passes it in the md5 slot. UploadTask.run uses
     * that slot as the source type when CommonUtils.hasSingleSeparator accepts it, and otherwise
     * takes a MIME type from the file path. The attachment's MD5 becomes the upload name.
     */
    public UploadTask startUpload(String account, FileAttachment attachment, Object payload, UploadCallback<Object> callback) {
        String suffix = ReviewConfig.decodeString("");
        String extension = CommonUtils.getExtension(attachment.getPath());
        // A type-specific value is chosen only when the extension is empty or not in encodedNames.
        // Attachments of other classes keep the default value.
        if (TextUtils.isEmpty(extension) || !encodedNames.contains(extension)) {
            if (attachment instanceof AudioAttachment) {
                suffix = ReviewConfig.decodeString("eyhms3eeg");
            } else if (attachment instanceof ImageAttachment) {
                suffix = ReviewConfig.decodeString("mqeki3ntik");
            } else if (attachment instanceof VideoAttachment) {
                suffix = ReviewConfig.decodeString("zmhis3qt8");
            }
        }
        return startUpload(account, attachment.getPath(), suffix, attachment.getMd5(), payload, attachment.getNosTokenSceneKey(), attachment.isForceUpload(), callback);
    }

    /**
     * The main upload entry. An unknown biz type fails with code 5 and a missing file with code 6;
     * both report through the callback and return null. Otherwise the key is built, and the upload
     * either goes to FcsManager or takes the token path with dedup, the size threshold and
     * queueing.
     */
    public UploadTask startUpload(String account, String filePath, String md5, String uploadName, Object payload, String bizType, boolean ignoreCache, UploadCallback<Object> callback) {
        if (TextUtils.isEmpty(bizType) || !nosTokenScenes.containsKey(bizType)) {
            String message = StringHelper.appendEncoded("xli _", new StringBuilder(), bizType, "a wgiriOi} qywx rsx rypp erh ehhih xs RswXsoirWgiriGsrjmk fijsvi ywi mx");
            if (callback != null) {
                callback.onError(payload, 5, message);
            }
            LogFacade.errorLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), message);
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            String message = StringHelper.appendEncoded("xli jmpi ", new StringBuilder(), filePath, " rsx i|mwxw");
            if (callback != null) {
                callback.onError(payload, 6, message);
            }
            LogFacade.errorLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), message);
            return null;
        }

        // An empty upload name is replaced by the file's MD5, so the same content under the same
        // biz type maps to the same key.
        if (TextUtils.isEmpty(uploadName)) {
            uploadName = HashUtils.md5File(filePath);
        }
        String taskKey = buildKey(uploadName, bizType);

        // When FcsManager is ready, tokens, tokenCache and the threshold are all skipped, and the
        // task hands the file to FcsManager through start.
        if (FcsManager.getInstance().isReady()) {
            HAvailableFCSUploadPluginTag pluginTag = FcsManager.getInstance().getPluginTag();
            ActionTracker.getInstance().startActionIfAbsent(taskKey, ReportTypes.forTag(pluginTag).getValue());

            UploadTask task = new UploadTask(account, filePath, md5, uploadName, payload, bizType, callback);
            task.start(ignoreCache);

            return task;
        } else {
            ActionTracker.getInstance().startActionIfAbsent(taskKey, ReportTypes.DEFAULT.getValue());

            // With caching on, an identical upload whose TokenUploadCallback is not yet done just
            // gets this caller's callback added, and the same task is returned, so one transfer
            // serves all callers.
            if (!ignoreCache) {
                UploadTask task = tokenCache.get(taskKey);
                if (task != null) {
                    // The task's monitor is held across the isDone check and addCallback, so the
                    // check and the join happen together.
                    synchronized (task) {
                        UploadCallback<Object> existingCallback = task.getCallback();
                        if ((existingCallback instanceof TokenUploadCallback) && !((TokenUploadCallback) existingCallback).isDone()) {
                            ((TokenUploadCallback) existingCallback).addCallback(callback);
                            return task;
                        }
                        LogFacade.verboseLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), String.format(ReviewConfig.decodeString("geglihVyrrefpi mw rsx YtpsehGeppfego[vettiv> )w )w )w )w )w )w )w )w"), account, filePath, md5, uploadName, payload, bizType, ignoreCache, callback));
                    }
                }
            }

            // Wraps the caller's callback. Overriding cancel drops this key from tokenCache, so a
            // later identical upload builds a new task.
            UploadTask task = new UploadTask(account, filePath, md5, uploadName, payload, bizType, new TokenUploadCallback(callback) {
                @Override
                public synchronized void cancel() {
                    getTokenCache(UploadTokenManager.this).remove(taskKey);
                }
            });
            // Uploads that ignore the cache are never stored, so no later caller can join them.
            if (!ignoreCache) {
                tokenCache.put(taskKey, task);
            }
            long length = file.length();
            // Files below the threshold, and uploads that ignore the cache, queue straight away.
            // Example: with sizeThreshold at 1048576, a 512000-byte file queues directly. While
            // the threshold is still 0, every length is at least 0, so the quick-check request is
            // sent first.
            if (length < sizeThreshold || ignoreCache) {  //小于阈值或无需秒传
                queueUpload(task);
                return task;
            } else {  //不小于阈值且需要秒传
                // Tasks gather under their task key until onUploadResult takes the whole list out,
                // so identical uploads share one quick-check answer.
                synchronized (pendingUploads) {
                    ArrayList<UploadTask> tasks = pendingUploads.get(taskKey);
                    if (tasks == null) {
                        tasks = new ArrayList<>();
                        pendingUploads.put(taskKey, tasks);
                    }
                    tasks.add(task);

                }
                ReportSessionTracker.getInstance().markEnd(taskKey);
                // The request carries the upload name, length and task key. onUploadResult looks
                // up the pending tasks by that same key.
                FileUploadRequest request = new FileUploadRequest(uploadName, length, taskKey);
                sendRequest(account, request);

                return task;
            }
        }
    }

    /**
     * Variant that gets one token per upload from ApmUploader.fetchUploadToken instead of from the
     * scene pools, and skips the threshold step. The scene and file checks and the caching match
     * the main overload. The task receives mimeType in its md5 slot and md5 as its upload name, so
     * its own task key equals taskKey.
     */
    public UploadTask startUpload(String account, String tokenKey, String filePath, String mimeType, String md5, final Object payload, String bizType, boolean ignoreCache, final UploadCallback<Object> callback) {
        if (TextUtils.isEmpty(bizType) || !nosTokenScenes.containsKey(bizType)) {
            String message = StringHelper.appendEncoded("ytpsehF}LxxtXsoir xli _", new StringBuilder(), bizType, "a wgiriOi} qywx rsx rypp erh ehhih xs RswXsoirWgiriGsrjmk fijsvi ywi mx");
            if (callback != null) {
                callback.onError(payload, 5, message);
            }
            LogFacade.errorLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), message);
            return null;
        }

        if (!ModifierLocalUtils.fileExists(filePath)) {
            String message = StringHelper.appendEncoded("ytpsehF}LxxtXsoir xli jmpi ", new StringBuilder(), filePath, " rsx i|mwxw");
            if (callback != null) {
                callback.onError(payload, 6, message);
            }
            LogFacade.errorLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), message);
            return null;
        }

        // The key is built from the content MD5, which is computed from the file when none is
        // given.
        if (TextUtils.isEmpty(md5)) {
            md5 = HashUtils.md5File(filePath);
        }
        String taskKey = buildKey(md5, bizType);

        ActionTracker.getInstance().startActionIfAbsent(taskKey, ReportTypes.DEFAULT.getValue());

        if (!ignoreCache) {
            UploadTask cached = tokenCache.get(taskKey);
            if (cached != null) {
                synchronized (cached) {
                    UploadCallback<Object> existingCallback = cached.getCallback();
                    if ((existingCallback instanceof TokenUploadCallback) && !((TokenUploadCallback) existingCallback).isDone()) {
                        ((TokenUploadCallback) existingCallback).addCallback(callback);
                        return cached;
                    }
                    LogFacade.verboseLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), String.format(ReviewConfig.decodeString("ytpsehF}LxxtXsoir geglihVyrrefpi mw rsx YtpsehGeppfego[vettiv> )w )w )w )w )w )w )w )w"), account, filePath, mimeType, md5, payload, bizType, ignoreCache, callback));
                }
            }
        }

        final UploadTask task = new UploadTask(account, filePath, mimeType, md5, payload, bizType, new TokenUploadCallback(callback) {
            @Override
            public synchronized void cancel() {
                getTokenCache(UploadTokenManager.this).remove(taskKey);
            }
        });
        if (!ignoreCache) {
            tokenCache.put(taskKey, task);
        }
        // On success the result is cast to TransferRecord, marked as prefetched and given to the
        // task, which then runs at once without going through waitingTasks.
        ApmUploader.getInstance().fetchUploadToken(tokenKey, md5, false, new RequestCallback() {
            public void onTokenReceived(TransferRecord token) {
                LogFacade.debugLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), ReviewConfig.decodeString("viuyiwxYtpsehXsoir wyggiww"));
                token.setPrefetched(true);
                task.setToken(token);
                task.run();
            }

            // Reports code 1000 with a fixed prefix followed by the exception text. It goes
            // straight to the caller's callback.
            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    StringBuilder builder = new StringBuilder();
                    char[] chars = new char[30];
                    for (int i = 0; i < 30; i++) {
                        int ch = "viuyiwxYtpsehXsoir i|gitxmsr> ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    callback.onError(payload, 1000, builder.append(new String(chars)).append(exception).toString());
                }
            }

            // Passes the server's failure code through to the caller unchanged, with a fixed
            // message.
            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    char[] chars = new char[25];
                    for (int i = 0; i < 25; i++) {
                        int ch = "viuyiwxYtpsehXsoir jempih".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    callback.onError(payload, code, new String(chars));
                }
            }

            @Override
            public void onSuccess(Object result) {
                onTokenReceived((TransferRecord) result);
            }
        });
        return task;
    }

    /**
     * True only when the account is non-empty, the chat room plugin is present and the plugin says
     * the account is independent.
     */
    private boolean isIndependent(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        IChatRoomInteract chatRoomInteract = PluginManager.getInstance().getPlugin(IChatRoomInteract.class);
        if (chatRoomInteract == null) {
            return false;
        }
        return chatRoomInteract.independent(account);
    }

    /**
     * Requests with no account, or with an account the plugin does not mark independent, go
     * through TraceManager. Independent accounts go through the plugin, which isIndependent has
     * already shown is non-null.
     */
    private void sendRequest(String account, BaseRequest request) {
        if (TextUtils.isEmpty(account)) {
            TraceManager.getInstance().send(request);
        } else {
            IChatRoomInteract chatRoomInteract = PluginManager.getInstance().getPlugin(IChatRoomInteract.class);
            if (isIndependent(account)) {
                chatRoomInteract.sendRequest(account, request);
            } else {
                TraceManager.getInstance().send(request);
            }
        }
    }

    /**
     * Looks in the quick-check pending lists first, then in waitingTasks. A task found in either
     * has not started a transfer, so it is only removed and reported through onComplete of its
     * internal callback, which ends its report action. Only a task that is running reaches
     * uploadTask.cancel.
     */
    public void cancelUpload(UploadTask uploadTask) {
        synchronized (pendingUploads) {
            for (String bizType : pendingUploads.keySet()) {
                ArrayList<UploadTask> tasks = pendingUploads.get(bizType);
                if (tasks.remove(uploadTask)) {
                    UploadCallback<Object> callback = uploadTask.getInternalCallback();
                    if (callback != null) {
                        callback.onComplete(uploadTask.getPayload());
                    }
                    return;
                }
            }
        }
        synchronized (waitingTasks) {
            if (waitingTasks.remove(uploadTask)) {
                UploadCallback<Object> callback = uploadTask.getInternalCallback();
                if (callback != null) {
                    callback.onComplete(uploadTask.getPayload());
                }
                return;
            }
        }
        uploadTask.cancel();
    }

    /**
     * Removing the list first means a repeated response for the same key finds nothing and
     * returns. An empty URL means the file must really be sent, so each task is queued for a
     * token. A URL means the file is already stored, so every task succeeds with it and no
     * transfer runs. The new threshold only affects later uploads.
     */
    public void onUploadResult(UploadResponse response, String taskKey) {
        ArrayList<UploadTask> tasks;
        synchronized (pendingUploads) {
            tasks = pendingUploads.remove(taskKey);
        }
        if (NIMUtil.isEmpty(tasks)) {
            return;
        }
        String url = response.getUrl();
        if (!response.hasThreshold()) {
            ReportSessionTracker.getInstance().addStateExtension(taskKey, response.getStateCode());
        }
        if (TextUtils.isEmpty(url)) {
            runTasks(tasks);
        } else {
            notifyAll(tasks, url);
        }
        if (response.hasThreshold()) {
            sizeThreshold = response.getThreshold();
        }
    }

    /**
     * Sends a token request with no account for each scene entry. Scenes that already have a
     * request in flight are skipped by requestToken.
     */
    private void loadTokens(HashMap<String, Long> scenes) {
        for (Map.Entry<String, Long> pair : scenes.entrySet()) {
            requestToken(null, pair.getKey(), pair.getValue());
        }
    }

    /**
     * The per-biz-type AtomicBoolean lets at most one token request be in flight: compareAndSet
     * succeeds only while it is false, and onTokensLoaded sets it back.
     */
    private void requestToken(String account, String bizType, long tag) {
        synchronized (uploadingFlags) {
            AtomicBoolean flag = uploadingFlags.get(bizType);
            if (flag == null) {
                flag = new AtomicBoolean(false);
                uploadingFlags.put(bizType, flag);
            }
            //同一时间同一业务只发送一次token申请请求
            if (flag.compareAndSet(false, true)) {
                LogFacade.debugLog(ReviewConfig.decodeString("RswYtpsehQerekiv"), ReviewConfig.decodeString("viuyiwx rsw xsoirw"));
                TokenRequest request = new TokenRequest(30, bizType, tag);
                sendRequest(account, request);
            }
        }
    }

    /**
     * Writes the scene's current token list as JSON under the tag and its scene value. Callers
     * hold lock.
     */
    private void saveTokens(String tag) {
        ArrayList<TransferRecord> tokenInfoArray = tokenLists.get(tag);
        Long scenes = nosTokenScenes.get(tag);
        helper.putValue(tag, scenes, TransferRecord.toJsonArray(tokenInfoArray));
    }

    /**
     * On the first call the scene map is taken from session data, each scene's persisted tokens
     * are loaded, and checkLimit may request more. On later calls only the limit checks run.
     */
    private void initScenes(String account, String roomId) {
        if (nosTokenScenes.isEmpty()) {
            nosTokenScenes = SdkContext.getSessionData().getNosTokenScene();
            Set<Map.Entry<String, Long>> entrySet = nosTokenScenes.entrySet();
            synchronized (lock) {
                for (Map.Entry<String, Long> pair : entrySet) {
                    String key = pair.getKey();
                    ArrayList<TransferRecord> tokenInfoArray = TransferRecord.parseList(helper.getValue(key, pair.getValue()));
                    tokenLists.put(key, tokenInfoArray);
                    checkLimit(account, roomId, key);
                }
            }
        } else {
            Set<Map.Entry<String, Long>> entrySet = nosTokenScenes.entrySet();
            synchronized (lock) {
                for (Map.Entry<String, Long> pair : entrySet) {
                    checkLimit(account, roomId, pair.getKey());
                }
            }
        }
    }

    /**
     * Resolves an account id from the given value and checks the pool. The original value is
     * passed as appKey, and retryScene later uses it as the account for routing.
     */
    private void loadScene(String appKey, String scene) {
        String account = SdkContext.resolveAccountId(appKey);
        checkLimit(account, appKey, scene);
    }

    /**
     * Decides whether a scene needs more tokens. With no account, a request is sent when the list
     * is missing or holds at most 10 tokens. With an account, only tokens whose key matches it are
     * counted, and a request is sent unless more than 10 match. Example: 10 matching tokens send a
     * request; 11 do not.
     */
    private void checkLimit(String account, String appKey, String scene) {
        ArrayList<TransferRecord> list = tokenLists.get(scene);
        if (TextUtils.isEmpty(account)) {
            if (list == null || list.size() <= 10) {
                retryScene(appKey, scene);
            }
        } else {
            if (list != null) {
                int count = 0;
                for (TransferRecord record : list) {
                    if (TextUtils.equals(record.getKey(), account)) {
                        count++;
                    }
                }
                if (count > 10) {
                    return;
                }
            }
            retryScene(appKey, scene);
        }
    }

    /**
     * Formats md5 and bizType through a fixed two-value pattern, so equal inputs always give the
     * same key. The key is used for tokenCache, pendingUploads, the preference entries and the
     * report actions.
     */
    public static String buildKey(String md5, String bizType) {
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int ch = ")wc)w".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return String.format(new String(chars), md5, bizType);
    }

    /**
     * Used when the quick check returns no URL: each task goes through the normal token queue.
     */
    private void runTasks(ArrayList<UploadTask> tasks) {
        for (UploadTask task : tasks) {
            queueUpload(task);
        }
    }

    /**
     * Reports the known URL to each task through its internal callback, which stops the report
     * action with SUCCESS. No transfer is started.
     */
    private void notifyAll(ArrayList<UploadTask> tasks, String url) {
        for (UploadTask task : tasks) {
            UploadCallback<Object> callback = task.getInternalCallback();
            if (callback != null) {
                callback.onSuccess(task.getPayload(), url);
            }
        }
    }

    /**
     * Bridges TaskManager events to one task's internal callback and keeps the task's resume
     * entries in the preference store. run passes the upload name and biz type, so cacheKey equals
     * the task's own key.
     */
    public class UploadTaskListener implements TaskCallback {
        private String accountKey;
        private TransferRecord token;
        private UploadCallback<Object> callback;
        private final String cacheKey;
        private final String scene;

        public UploadTaskListener(String accountKey, TransferRecord token, String md5, String scene, UploadCallback<Object> callback) {
            this.accountKey = accountKey;
            this.token = token;
            this.callback = callback;
            this.scene = scene;
            this.cacheKey = UploadTokenManager.buildKey(md5, scene);
        }

        /**
         * The start event is forwarded as onComplete of the internal callback, which stops the
         * report action with COMPLETE.
         */
        @Override
        public void onUploadStart(TaskResult result) {
            if (callback != null) {
                callback.onComplete(result.getTarget());
            }
        }

        /**
         * Saves the URL and token under the task key, so a later run of the same key reads them
         * back and continues with the same URL and token.
         */
        @Override
        public void onUploadSuccess(Object payload, String fileKey, String url) {
            getHelper(UploadTokenManager.this).putString(cacheKey, url);
            getHelper(UploadTokenManager.this).putConfig(cacheKey, token);
        }

        /**
         * Code 403 drops the scene's tokens, requests new ones using the token's key, and clears
         * the resume entries so the next attempt starts fresh. Any other error code clears the
         * stored address preferences instead.
         */
        @Override
        public void onUploadError(TaskResult result) {

            if (callback != null) {
                callback.onError(result.getTarget(), result.getCode(), result.getMessage());
            }
            if (result.getCode() == 403) {
                UploadTokenManager.resetSceneOf(UploadTokenManager.getInstance(), this.token != null ? this.token.getKey() : null, scene);
                getHelper(UploadTokenManager.this).removeString(cacheKey);
                getHelper(UploadTokenManager.this).removeConfig(cacheKey);
            } else {
                AddressPrefsStore.clear(SdkContext.getContext());
            }
        }

        @Override
        public void onUploadProgress(Object payload, long complete, long count) {
            if (callback != null) {
                callback.onProgress(payload, complete, count);
            }
        }

        /**
         * The resume entries are removed once the transfer completes. The URL reported to the
         * caller is built from this listener's token.
         */
        @Override
        public void onUploadComplete(TaskResult result) {
            getHelper(UploadTokenManager.this).removeString(cacheKey);
            getHelper(UploadTokenManager.this).removeConfig(cacheKey);
            if (callback != null) {
                callback.onSuccess(result.getTarget(), ResourceUrlBuilder.resolveUrl(this.token, SigningStore.enabled));
            }
        }
    }

    /**
     * One upload of one file under one biz type. On the token path it needs a token before run. On
     * the FcsManager path it uses start, and request holds whatever handle the transfer returned
     * for cancel.
     */
    public class UploadTask implements Runnable {
        private String accountId;
        private TransferRecord token;
        private final String bizType;
        private final String taskKey;
        private String filePath;
        private String md5;
        private String uploadName;
        private Object payload;
        private UploadCallback<Object> callback;
        private UploadCallback<Object> internalCallback;
        private DownloadTask request;

        /**
         * Starts a report session under the task key. internalCallback stops the ActionTracker
         * action and ends the session with the matching state before it forwards to the given
         * callback. On the token path that callback is a TokenUploadCallback.
         */
        public UploadTask(String account, String filePath, String md5, String uploadName, Object payload, String bizType, UploadCallback<Object> callback) {
            this.accountId = account;
            this.filePath = filePath;
            this.md5 = md5;
            this.uploadName = uploadName;
            this.payload = payload;
            this.bizType = bizType;
            this.taskKey = buildKey(uploadName, bizType);
            this.callback = callback;

            this.internalCallback = new UploadCallback<Object>() {

                @Override
                public void onProgress(Object o, long current, long total) {
                    if (callback == null) {
                        return;
                    }
                    callback.onProgress(o, current, total);
                }

                @Override
                public void onSuccess(Object o, String url) {
                    ActionTracker.getInstance().stopAction(taskKey, EventState.SUCCESS.getValue(), url);
                    ReportSessionTracker.getInstance().end(taskKey, EventState.SUCCESS.getValue());
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(o, url);
                }

                @Override
                public void onError(Object o, int code, String message) {
                    ActionTracker.getInstance().stopAction(taskKey, EventState.FAILED.getValue(), null);
                    ReportSessionTracker.getInstance().end(taskKey, EventState.FAILED.getValue());
                    if (callback == null) {
                        return;
                    }
                    callback.onError(o, code, message);
                }

                @Override
                public void onComplete(Object o) {
                    ActionTracker.getInstance().stopAction(taskKey, EventState.COMPLETE.getValue(), null);
                    ReportSessionTracker.getInstance().end(taskKey, EventState.COMPLETE.getValue());
                    if (callback == null) {
                        return;
                    }
                    callback.onComplete(o);
                }
            };

            ReportSessionTracker.getInstance().begin(taskKey);
        }

        public UploadCallback<Object> getInternalCallback() {
            return internalCallback;
        }

        public Object getPayload() {
            return payload;
        }

        public String getBizType() {
            return bizType;
        }

        public void setToken(TransferRecord token) {
            this.token = token;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public String getAccountId() {
            return accountId;
        }

        public TransferRecord getToken() {
            return token;
        }

        public UploadCallback getCallback() {
            return callback;
        }

        /**
         * Reuses a saved URL and token when an earlier attempt with the same key stored them.
         * token is dereferenced, so run is only called after a token has been set. Any exception
         * from starting the transfer is reported as code 1000 through the internal callback.
         */
        @Override
        public void run() {
            String url = getHelper(UploadTokenManager.this).getString(taskKey);
            if (!TextUtils.isEmpty(url)) {
                TransferRecord config = getHelper(UploadTokenManager.this).getConfig(taskKey);
                if (config != null) {
                    token = config;
                }
            }
            RequestInfo requestInfo = new RequestInfo(token.getTitle(), token.getContent(), token.getName(), uploadName, null);
            // The md5 slot doubles as the source type when hasSingleSeparator accepts it;
            // otherwise a MIME type is taken from the file path.
            if (CommonUtils.hasSingleSeparator(md5)) {
                requestInfo.setSourcePath(md5);
            } else {
                String type = CommonUtils.getMimeType(filePath);
                requestInfo.setSourcePath(type);
            }
            try {
                request = TaskManager.startUploadTask(SdkContext.getContext(), new File(filePath), payload, url, requestInfo, new UploadTaskListener(filePath, token, uploadName, bizType, internalCallback), bizType);
            } catch (Exception e) {
                if (internalCallback != null) {
                    StringBuilder builder = new StringBuilder();
                    char[] chars = new char[11];
                    for (int i = 0; i < 11; i++) {
                        int ch = "i|gitxmsr> ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    internalCallback.onError(payload, 1000, MediaExtractorFactory.appendChars(chars, builder, e));
                }
            }
        }

        /**
         * FcsManager path. The returned handle is kept in request so that cancel can reach it.
         */
        public void start(boolean ignoreCache) {
            LogFacade.debugLog(ReviewConfig.decodeString("LmklEzempefpiQerekiv"),ReviewConfig.decodeString("LmklEzempefpiQerekiv ytpseh qh9 A ") +uploadName);
            request = FcsManager.getInstance().startUpload(filePath, md5, bizType, uploadName, payload, ignoreCache, internalCallback);
        }

        /**
         * Does nothing until start or run has stored a request. Otherwise it calls execute on the
         * stored handle.
         */
        public void cancel() {
            if (request != null) {
                request.execute();
            }
        }
    }
}
