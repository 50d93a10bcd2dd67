/*
 * Serializes push-token requests so that only one runs at a time, on a lazily created Handler.
 * request() queues a Request and scheduleNext() posts a step that takes the next one only while
 * current is null. runCurrent() checks the interact plugin and the login status, then takes an
 * enable path (get a token, then upload it) or a disable path (upload a token built from the
 * type). Every outcome ends in finish(), which reports a code to the request's callback, clears
 * current and schedules the next request. The enable path races a 30-second timeout against the
 * token callback, and timeoutRunnable is the shared marker of which one wins.
 */
package com.netease.nimlib.mixpush;

import decoder.StringDecoder;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.n;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class PushTokenManager2 {
    /**
     * The request being processed. While it is non-null, scheduleNext() starts nothing new. Only
     * finish() sets it back to null.
     */
    private Request current; // 当前正在请求的内容
    private Handler handler;
    /**
     * Pending requests, taken in FIFO order one at a time as each earlier request finishes.
     */
    private Queue<Request> queue = new LinkedList<>();
    /**
     * Non-null only while the enable path is waiting for a token. onToken() and finish() both
     * clear it, so a callback that arrives after the timeout or after finish sees null and does
     * nothing.
     */
    private Runnable timeoutRunnable = null; // 请求超时的Runnable

    // 单例，通过INSTANCE获取
    public static PushTokenManager2 getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final PushTokenManager2 INSTANCE = new PushTokenManager2();
    }

    public PushTokenManager2() {
    }

    /**
     * Returns at once; the outcome reaches kVar later through finish(). z is stored as the
     * request's enable flag, which picks the enable or disable path in runCurrent().
     */
    public void request(boolean z, com.netease.nimlib.k.k kVar) {
        queue.offer(new Request(z, kVar)); // 记录到队列中
        scheduleNext(); // 发起请求
    }

    /**
     * Dequeuing happens inside a step posted to the Handler, under the instance lock, so only one
     * request becomes current. This method is called after every enqueue and after every finish.
     * For example, two quick request() calls post two steps: the first starts request A, the
     * second finds current set and returns, and B starts only from A's finish().
     */
    private void scheduleNext() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (PushTokenManager2.this) {
                    if (current == null && !queue.isEmpty()) {
                        current = queue.poll();
                        runCurrent();
                    }
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: a missing plugin ends with code 2, a status other than LOGINED
     * ends with code 1, and otherwise the enable flag selects the token path. Each early exit
     * still calls finish(), so the queue keeps moving.
     */
    private synchronized void runCurrent() {
        if (current == null) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decode("Qm|TywlW{mxglQerekiv"), StringDecoder.decode("vyrXewo fyx vyrrmrkXewo mw rypp"));
            return;
        }

        final IQChatInteract iQChatInteract = (IQChatInteract) com.netease.nimlib.plugin.interact.b.a().a(IQChatInteract.class);
        if (iQChatInteract == null) {
            char[] charsLog3 = new char[40];
            for (int i = 0; i < 40; i++) {
                int charOrigin = "vyrXewo fyx rs tpykmr uglex hitirhirgmiw".charAt(i);
                if (charOrigin <= 127 && charOrigin >= 33) {
                    charOrigin -= 37;
                    int shifted = charOrigin % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charOrigin = shifted + 33;
                }
                charsLog3[i] = (char) charOrigin;
            }
            com.netease.nimlib.log.b_2.n(new String(charsLog3));
            finish(2);
            return;
        }
        // The two branches differ only in the logged message; either way the request ends with
        // code 1.
        if (iQChatInteract.getStatus() != StatusCode.LOGINED) {
            String message;
            if (current.enable) {
                char[] charsLog4 = new char[6];
                for (int i = 0; i < 6; i++) {
                    int charOrigin = "irefpi".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        charOrigin -= 37;
                        int shifted = charOrigin % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    charsLog4[i] = (char) charOrigin;
                }
                message = new String(charsLog4);
            } else {
                char[] charsLog4 = new char[40];
                for (int i = 0; i < 40; i++) {
                    int charOrigin = "hmwefpi qm| tywl jempih0 viewsr> sjjpmri".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        charOrigin -= 37;
                        int shifted = charOrigin % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    charsLog4[i] = (char) charOrigin;
                }
                message = new String(charsLog4);
            }
            // 只有登录成功才请求push token
            com.netease.nimlib.log.b_2.n(message);
            finish(1);
            return;
        }

        // A new semaphore with one permit is made for each run, so within one run the first
        // tryAcquire succeeds at once. The permit is released in the upload result callback.
        final Semaphore semaphore = new Semaphore(1);
        int type = k.b();
        if (current.enable) {
            com.netease.nimlib.log.b_2.p(StringDecoder.decode("irefpi qm| tywl fikmr222"));
            // In the enable path, a type of 0 ends the request with code 2 without asking for a
            // token.
            if (type == 0) {
                com.netease.nimlib.log.b_2.n(StringDecoder.decode("irefpi qm| tywl jempih0 viewsr> yrwyttsvx"));
                finish(2);
            } else {
                final m mTokenRequester = new m() {
                    @Override
                    public void onToken(final com.netease.nimlib.mixpush.b.a pushToken) {
                        // A null value here means the timeout has already fired, or finish() has
                        // run, so this late token is dropped rather than finishing the request a
                        // second time.
                        if (timeoutRunnable == null) {
                            // 这里防止超时之后这里继续执行
                            return;
                        }

                        // 收到push回调则去除超时
                        getHandler().removeCallbacks(timeoutRunnable);
                        timeoutRunnable = null;

                        // A null token, or one whose c() returns true, ends the request with code
                        // 3 and uploads nothing.
                        if (pushToken != null && !pushToken.c()) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 只支持一个请求
                                    try {
                                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // The upload runs off the Handler, through k.a_3.execute. Its
                                    // result callback finishes the request with result.r() whether
                                    // or not result.n() reports success; only on success are the
                                    // token and true passed to the follow-up calls.
                                    iQChatInteract.updatePushToken(pushToken.getTokenName(), pushToken.getToken(), new com.netease.nimlib.plugin.b() {
                                        @Override
                                        public void a(com.netease.nimlib.biz.e.a_2 result) {
                                            com.netease.nimlib.log.b_2.n(StringDecoder.decode("gsqqmx qm| tywl xsoir sr viwypx"));
                                            semaphore.release();
                                            if (result.n()) {
                                                com.netease.nimlib.mixpush.b.a.a(pushToken);
                                                n.a(true);
                                                com.netease.nimlib.log.b_2.n(StringDecoder.decode("irefpi qm| tywl wyggiww"));
                                            } else {
                                                com.netease.nimlib.log.b_2.n(StringDecoder.decode("irefpi qm| tywl jempih0 ivvsv gshiA") + result.r());
                                            }
                                            finish(result.r());
                                        }
                                    });
                                }
                            };

                            k.a_3.execute(runnable);
                        } else {
                            char[] charsLog5 = new char[42];
                            for (int i = 0; i < 42; i++) {
                                int charOrigin = "irefpi qm| tywl jempih0 viewsr> xsoir rypp".charAt(i);
                                if (charOrigin <= 127 && charOrigin >= 33) {
                                    int shifted = DB.hW(charOrigin, 33, 4, 94);
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    charOrigin = shifted + 33;
                                }
                                charsLog5[i] = (char) charOrigin;
                            }
                            com.netease.nimlib.log.b_2.n(new String(charsLog5));
                            finish(3);
                        }
                    }
                };
                // If no token arrives within 30000 ms, this step logs and finishes with code 8.
                // Because it clears timeoutRunnable through finish(), a later onToken returns
                // early.
                timeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        char[] charsLog6 = new char[24];
                        for (int i = 0; i < 24; i++) {
                            int charOrigin = "irefpi qm| tywl xmqi syx".charAt(i);
                            if (charOrigin <= 127 && charOrigin >= 33) {
                                int shifted = DB.hW(charOrigin, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charOrigin = shifted + 33;
                            }
                            charsLog6[i] = (char) charOrigin;
                        }
                        com.netease.nimlib.log.b_2.n(new String(charsLog6));
                        finish(8);
                    }
                };
                // 申请token超时，默认30秒
                getHandler().postDelayed(timeoutRunnable, 30000);
                final MixPushConfig config = b_2.d();
                final Context context = b_2.a();
                // A null config, or autoSelectPushType set to false, falls back to the request
                // that passes the explicit type.
                if (config != null && config.autoSelectPushType) {
                    com.netease.nimlib.mixpush.c.d.a(context, mTokenRequester);
                } else {
                    com.netease.nimlib.mixpush.c.d.a(context, type, mTokenRequester); // 请求token
                }
            }
        } else {
            // The disable path uses no timeout: it builds a token from type and uploads it
            // straight away. On success it passes null and false to the same follow-up calls that
            // the enable path gives the token and true, and it also calls k.c().
            com.netease.nimlib.log.b_2.p(StringDecoder.decode("hmwefpi qm| tywl fikmr222"));
            String token = b_2.c(type);
            final com.netease.nimlib.mixpush.b.a pushToken = new com.netease.nimlib.mixpush.b.a(type, token, StringDecoder.decode(""));
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 只支持一个请求
                    try {
                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    iQChatInteract.updatePushToken(pushToken.getTokenName(), pushToken.getToken(), new com.netease.nimlib.plugin.b() {
                        @Override
                        public void a(com.netease.nimlib.biz.e.a_2 result) {
                            semaphore.release();
                            com.netease.nimlib.log.b_2.n(StringDecoder.decode("gsqqmx qm| tywl xsoir sr viwypx"));
                            if (result.n()) {
                                com.netease.nimlib.mixpush.b.a.a(null);
                                n.a(false);
                                k.c();
                                com.netease.nimlib.log.b_2.n(StringDecoder.decode("hmwefpi qm| tywl wyggiww"));
                            } else {
                                com.netease.nimlib.log.b_2.n(StringDecoder.decode("hmwefpi qm| tywl jempih0 ivvsv gshiA") + result.r());
                            }
                            finish(result.r());
                        }
                    });
                }
            };
            k.a_3.execute(runnable);
        }
    }

    /**
     * Created on first use and then reused, so posts, delayed timeouts and removeCallbacks all go
     * to the same Handler instance.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = com.netease.nimlib.d.b.a.b(b_2.a());
        }
        return handler;
    }

    /**
     * The codes that reach this method are 1 (not logged in), 2 (no plugin, or type 0), 3 (no
     * usable token), 8 (timeout) and result.r() after an upload. A call with no current request
     * only logs and schedules nothing.
     */
    private synchronized void finish(int code) {
        if (current == null) {
            com.netease.nimlib.log.c.b.a.e(StringDecoder.decode("Qm|TywlW{mxglQerekiv"), StringDecoder.decode("vitp}Xewo fyx vyrrmrkXewo mw rypp"));
            return;
        }

        // Clearing the marker here makes any token callback still in flight for this request
        // return early.
        timeoutRunnable = null;
        if (current.callback != null) {
            current.callback.a(code).b();
            String message;
            if (current.enable) {
                char[] charsLog7 = new char[6];
                for (int i = 0; i < 6; i++) {
                    int charOrigin = "irefpi".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        charOrigin -= 37;
                        int shifted = charOrigin % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    charsLog7[i] = (char) charOrigin;
                }
                message = new String(charsLog7);
            } else {
                char[] charsLog7 = new char[20];
                for (int i = 0; i < 20; i++) {
                    int charOrigin = "hmwefpi qm| tywl irh".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        charOrigin -= 37;
                        int shifted = charOrigin % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    charsLog7[i] = (char) charOrigin;
                }
                message = new String(charsLog7);
            }
            com.netease.nimlib.log.b_2.p(message);
        } else {
            // With no callback the code is not delivered; the enable flag and the null callback
            // are logged instead.
            com.netease.nimlib.log.b_2.n(StringDecoder.decode("vyrrmrkXewo {mxl rypp> ")
                    + String.format(StringDecoder.decode("_)w0 )wa"), current.enable, current.callback));
        }
        // 处理队列中的下一个请求
        current = null;
        // current must be cleared before this call; otherwise the posted step would see a request
        // still running and would never dequeue the next one.
        scheduleNext();
    }

    /**
     * Holds the immutable pair for one queued call: the path flag and the callback that receives
     * the final code.
     */
    public class Request {
        final boolean enable;
        final com.netease.nimlib.k.k callback;

        public Request(boolean INeedGo, com.netease.nimlib.k.k callback) {
            enable = INeedGo;
            this.callback = callback;
        }
    }
}
