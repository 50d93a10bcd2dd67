/*
 * Runs push-token enable and disable requests one at a time. enqueue adds a PushRequest, and
 * drainQueue posts to a main-looper handler that, under the instance lock, starts the next request
 * only when none is pending. register either fails fast, or requests a token from the push
 * channels with a 30-second timeout and may report it to the server, or reports an empty token to
 * disable push. Failure, timeout, a token or a server response all lead to finishRequest, which
 * sends the code to the caller's EventRequest, clears pendingRequest and drains the queue again.
 */
package com.netease.nimlib.mixpush;

import strings.StringDecoder;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.appcompat.widget.DB;

import app.text.ViewLogHelper;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.model.MixPushTokenImpl;
import com.netease.nimlib.mixpush.channel.PushDispatcher;
import com.netease.nimlib.mixpush.token.TokenRequest;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 推送Token上报请求进行管理，因为申请TOKEN是异步的过程，可能多次请求上报，这里对请求进行队列管理。
 */
class PushTokenManager {

    /**
     * Requests waiting in FIFO order behind pendingRequest.
     */
    private Queue<PushRequest> requestQueue = new LinkedList<>();

    /**
     * Non-null while a request is in progress; this is the busy flag that drainQueue and
     * finishRequest check.
     */
    private PushRequest pendingRequest;

    /**
     * Non-null only while waiting for a token; the listener treats null as "the timeout already
     * fired".
     */
    private Runnable timeoutTask = null;

    /**
     * Created lazily by obtainHandler.
     */
    private Handler handler;

    public PushTokenManager() {
    }

    public static class SingletonHolder {
        /**
         * Holder idiom: the instance is created the first time getInstance touches
         * SingletonHolder.
         */
        public static final PushTokenManager INSTANCE = new PushTokenManager();
    }

    public static PushTokenManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * autoPush true means enable and false means disable; pushType -1 means take MixPushManager2's
     * type and also report the token to the server.
     */
    public class PushRequest {

        final boolean autoPush;

        final EventRequest callback;

        final int pushType;

        public PushRequest(boolean autoPush, EventRequest callback, int pushType) {
            this.autoPush = autoPush;
            this.callback = callback;
            this.pushType = pushType;
        }
    }

    public void enqueue(boolean autoPush, EventRequest callback, int pushType) {
        requestQueue.offer(new PushRequest(autoPush, callback, pushType));
        // Queuing first and then draining means a request arriving while another is pending just
        // waits in the queue.
        drainQueue();
    }

    private void drainQueue() {
        obtainHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (PushTokenManager.this) {
                    // Only starts work when idle, so at most one request is in progress at a time.
                    if (pendingRequest == null && !requestQueue.isEmpty()) {
                        pendingRequest = requestQueue.poll();
                        register();
                    }
                }
            }
        });
    }

    private synchronized void register() {
        // Precondition: drainQueue has already moved a request into pendingRequest.
        if (pendingRequest == null) {
            LogFacade.errorLog(StringDecoder.decodeString("Qm|TywlW{mxglQerekiv"), StringDecoder.decodeString("vyrXewo fyx vyrrmrkXewo mw rypp"));
            return;
        }

        // 未登录，且网络不可用
        if (CoreSwitch.getLoginStatus() != StatusCode.LOGINED && !NetworkHelper.isNetworkAvailable(SdkContext.getContext()) && pendingRequest.pushType == -1) {
            String message;
            if (pendingRequest.autoPush) {
                // 逐字符解码
                char[] chars = new char[6];
                for (int index = 0; index < 6; index++) {
                    int charAt = "irefpi".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                message = new String(chars);
            } else {
                // 逐字符解码
                char[] chars = new char[40];
                for (int index = 0; index < 40; index++) {
                    int charAt = "hmwefpi qm| tywl jempih0 viewsr> sjjpmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                message = new String(chars);
            }
            Logger.info(message);
            finishRequest(1);
            return;
        }

        final Semaphore semaphore = new Semaphore(1);

        if (pendingRequest.autoPush) {
            // Only requests that carry -1 are reported to the server after a token arrives.
            boolean connectServer = pendingRequest.pushType == -1;
            int pushType = pendingRequest.pushType == -1 ? MixPushManager2.getPushType() : pendingRequest.pushType;
            Logger.debug(StringDecoder.decodeString("irefpi qm| tywl fikmr222"));
            // An unsupported type ends the request at once with code 2, and no timeout is posted.
            if (pushType == 0) {
                Logger.info(StringDecoder.decodeString("irefpi qm| tywl jempih0 viewsr> yrwyttsvx"));
                finishRequest(2);
            } else {
                PushTokenListener listener = new PushTokenListener() {
                    @Override
                    public void onToken(final MixPushTokenImpl token) {
                        // If the timeout already ran finishRequest, the late token is ignored, so
                        // the request is not finished twice.
                        if (timeoutTask == null) {
                            // 返回结果超时
                            return;
                        }

                        // Cancels the pending timeout and marks the wait as over.
                        obtainHandler().removeCallbacks(timeoutTask);
                        timeoutTask = null;

                        // A null or invalid token ends the request with code 3, without reporting
                        // to the server.
                        if (token == null || token.isInvalid()) {
                            // 逐字符解码
                            char[] chars = new char[42];
                            for (int index = 0; index < 42; index++) {
                                int charAt = "irefpi qm| tywl jempih0 viewsr> xsoir rypp".charAt(index);
                                if (charAt <= 127 && charAt >= 33) {
                                    int shifted = DB.hW(charAt, 33, 4, 94);
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    charAt = shifted + 33;
                                }
                                chars[index] = (char) charAt;
                            }
                            ViewLogHelper.log(chars);
                            finishRequest(3);
                            return;
                        }
                        if (connectServer) {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // On success the token is saved and push is marked enabled in
                                    // preferences; success or failure, the server status becomes
                                    // the request's result code.
                                    TraceManager.getInstance().send(new PacketCallback(new TokenRequest(token)) {
                                        @Override
                                        public void onResponse(BaseResponse response) {
                                            Logger.info(StringDecoder.decodeString("gsqqmx qm| tywl xsoir sr viwypx"));
                                            semaphore.release();
                                            if (response.isOk()) {
                                                MixPushTokenImpl.save(token);
                                                PreferenceUtils.setPushEnabled(true);
                                                Logger.info(StringDecoder.decodeString("irefpi qm| tywl wyggiww0 tywlX}tiA") + token.getPushTypeValue() + StringDecoder.decodeString("0 tywlXsoirA") + token.getToken());
                                            } else {
                                                Logger.info(StringDecoder.decodeString("irefpi qm| tywl jempih0 ivvsv gshiA") + response.getStatus());
                                            }

                                            finishRequest(response.getStatus());
                                        }
                                    });
                                }
                            });
                        } else {
                            // Without a server report, receiving a valid token counts as success
                            // and finishes with 200.
                            finishRequest(200);
                        }
                    }
                };

                // 超时检查
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        // 逐字符解码
                        char[] chars = new char[24];
                        for (int index = 0; index < 24; index++) {
                            int charAt = "irefpi qm| tywl xmqi syx".charAt(index);
                            if (charAt <= 127 && charAt >= 33) {
                                int shifted = DB.hW(charAt, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            chars[index] = (char) charAt;
                        }
                        ViewLogHelper.log(chars);
                        finishRequest(8);
                    }
                };

                // The timeout is set up before the token request starts, so a listener that
                // answers at once still finds timeoutTask non-null and cancels it.
                obtainHandler().postDelayed(timeoutTask, 30000);

                MixPushConfig config = MixPushManager.getMixPushConfig();
                // manualProvidePushToken asks for the token with requestToken; otherwise
                // autoSelectPushType registers every channel, and a null config or
                // autoSelectPushType off registers only pushType.
                if (config != null && config.manualProvidePushToken) {
                    PushDispatcher.requestToken(pushType, listener);
                } else {
                    Context context = MixPushManager.getContext();
                    if (config != null && config.autoSelectPushType) {
                        PushDispatcher.registerAll(context, listener);
                    } else {
                        PushDispatcher.registerPush(context, pushType, listener);
                    }
                }
            }
        } else {
            // Disable path: reports a token that has the type's certificate name and an empty
            // value, so the server stops pushing.
            int pushType = MixPushManager2.getPushType();
            Logger.debug(StringDecoder.decodeString("hmwefpi qm| tywl fikmr222"));
            String certificateName = MixPushManager.getCertificateName(pushType);
            final MixPushTokenImpl token = new MixPushTokenImpl(pushType, certificateName, StringDecoder.decodeString(""));
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    TraceManager.getInstance().send(new PacketCallback(new TokenRequest(token)) {
                        @Override
                        public void onResponse(BaseResponse response) {
                            semaphore.release();
                            Logger.info(StringDecoder.decodeString("gsqqmx qm| tywl xsoir sr viwypx"));
                            // Only on success are the saved token cleared, push marked disabled in
                            // preferences and the token reset; a failure leaves the local state
                            // unchanged.
                            if (response.isOk()) {
                                MixPushTokenImpl.save(null);
                                PreferenceUtils.setPushEnabled(false);
                                MixPushManager2.resetToken();
                                Logger.info(StringDecoder.decodeString("hmwefpi qm| tywl wyggiww"));
                            } else {
                                Logger.info(StringDecoder.decodeString("hmwefpi qm| tywl jempih0 ivvsv gshiA") + response.getStatus());
                            }

                            finishRequest(response.getStatus());
                        }
                    });
                }
            });
        }

    }

    /**
     * May be reached from the handler thread or from the callback of an AsyncTask send;
     * synchronized keeps the pendingRequest handoff consistent.
     */
    private synchronized void finishRequest(int code) {
        if (pendingRequest == null) {
            LogFacade.errorLog(StringDecoder.decodeString("Qm|TywlW{mxglQerekiv"), StringDecoder.decodeString("vitp}Xewo fyx vyrrmrkXewo mw rypp"));
            return;
        }

        // Only the reference is dropped: on the token path the callback was already removed, on
        // the timeout path it has already run, and the early-exit paths never posted one.
        timeoutTask = null;

        if (pendingRequest.callback != null) {
            // The code becomes the caller's result, for example 8 for a timeout or the server
            // status after a report.
            pendingRequest.callback.setCode(code).dispatch();
            String message;
            if (pendingRequest.autoPush) {
                // 逐字符解码
                char[] chars = new char[6];
                for (int index = 0; index < 6; index++) {
                    int charAt = "irefpi".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                message = new String(chars);
            } else {
                // 逐字符解码
                char[] chars = new char[20];
                for (int index = 0; index < 20; index++) {
                    int charAt = "hmwefpi qm| tywl irh".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                message = new String(chars);
            }
            Logger.debug(message);
        } else {
            // With no callback, only the request's autoPush flag is logged.
            Logger.info(StringDecoder.decodeString("vyrrmrkXewo {mxl rypp> ") + String.format(StringDecoder.decodeString("_)w0 ryppa"), pendingRequest.autoPush));
        }

        pendingRequest = null;

        // Starts the next queued request, if there is one.
        drainQueue();
    }

    /**
     * Created on first use, so requests use a handler for the main looper of MixPushManager's
     * context.
     */
    private Handler obtainHandler() {
        if (handler == null) {
            handler = HandlerThreadManager.newMainHandler(MixPushManager.getContext());
        }

        return handler;
    }


}
