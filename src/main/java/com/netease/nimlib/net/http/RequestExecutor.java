/*
 * Runs HttpClient requests on a background thread pool and returns each result through a
 * ResponseCallback. The callback runs either on the worker thread or on the main thread through a
 * Handler. init must be called before any request, because every enqueue variant leads to
 * enqueueFull, which drops requests while uninitialised without calling the callback. GET
 * parameters are appended to the URL, and POST requests send a String body with optional headers.
 */
package com.netease.nimlib.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.concurrent.thread.PriorityTaskExecutor;
import com.netease.nimlib.net.file.HttpConnectionUtils;

import java.util.Map;

public class RequestExecutor {
    /**
     * The shared instance is created on first use under the class lock.
     */
    private static RequestExecutor instance = null;
    private PriorityTaskExecutor executor;
    private Handler handler;
    private boolean initialized = false;

    private RequestExecutor() {}

    public static synchronized RequestExecutor getInstance() {
        if (null == instance) {
            instance = new RequestExecutor();
        }
        return instance;
    }

    /**
     * Repeated calls return early, so the pool and the main-thread handler are created only once.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        // 线程池
        Object cpuPoolConfig = PriorityTaskExecutor.directExecutor;
        // 逐字符移位还原线程池名称
        char[] nameChars = new char[12];

        // The pool name is decoded with the same character mapping used for the other literals.
        for (int i = 0; i < 12; ++i) {
            int ch = "RMQcWHOcLXXT".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch = DB.hW(ch, 33, 4, 94);
                if (ch < 0) {
                    ch += 94;
                }

                ch += 33;
            }

            nameChars[i] = (char) ch;
        }
        final String executorName = new String(nameChars);
        executor = new PriorityTaskExecutor(executorName, new PriorityTaskExecutor.PoolConfig(1, 2, 30000, true));
        // 默认在主线程回调
        Looper mainLooper = Looper.getMainLooper();
        // The handler is bound to the main looper, so posted callbacks run on the main thread.
        handler = new Handler(mainLooper);
        initialized = true;
    }

    // GET 请求，参数拼接到 url
    public void enqueue(String url, Map<String, String> params, boolean callbackOnMain, Object reportConfig, ResponseCallback callback) {
        // The query parameters are merged into the URL first. GET sends no headers or body.
        url = HttpConnectionUtils.appendQuery(url, params);
        enqueueFull(url, null, null, false, callbackOnMain, reportConfig, callback);
    }

    // POST 请求，自定义回调线程
    public void enqueueWithTag(String url, Map<String, String> headers, String postBody, boolean callbackOnMain, ResponseCallback callback) {
        enqueueWithTagAndBody(url, headers, postBody, callbackOnMain, null, callback);
    }

    // POST 请求，自定义回调线程
    public void enqueueWithTagAndBody(String url, Map<String, String> headers, String postBody, boolean callbackOnMain, Object reportConfig, ResponseCallback callback) {
        enqueueFull(url, headers, postBody, true, callbackOnMain, reportConfig, callback);
    }

    // 通用版，自定义请求方式与回调线程
    public void enqueueFull(String url, Map<String, String> headers, String postBody, boolean isPost, boolean callbackOnMain, Object reportConfig, ResponseCallback callback) {
        // Before init, the request is dropped and its callback never fires.
        if (!initialized) {
            return;
        }
        // Each request becomes one RequestTask on the pool, so the order of completion is not tied
        // to the order of submission.
        executor.execute(new RequestTask(url, headers, postBody, callback, isPost, callbackOnMain, reportConfig));
    }

    public interface ResponseCallback {
        /**
         * body is non-null only for status 200. responseCode is 0 when no status was read, and
         * throwable is set only when the request threw.
         */
        void onResponse(String body, int responseCode, Throwable throwable);
    }

    public class RequestTask implements Runnable {
        private String url;
        private Map<String, String> headers;
        private String postBody;
        private ResponseCallback callback;
        private boolean isPost;
        private boolean callbackOnMain;
        private Object reportConfig;

        public RequestTask(String url, Map<String, String> headers, String postBody, ResponseCallback callback, boolean isPost, boolean callbackOnMain, Object reportConfig) {
            this.url = url;
            this.headers = headers;
            this.postBody = postBody;
            this.callback = callback;
            this.isPost = isPost;
            this.callbackOnMain = callbackOnMain;
            this.reportConfig = reportConfig;
        }

        @Override
        public void run() {
            HttpClient.HttpResult<String> result;
            // The POST path always has a String body, which may be null. The GET path always uses
            // the default timeout.
            if (isPost) {
                result = HttpClient.requestPost(url, headers, postBody, reportConfig);
            } else {
                result = HttpClient.requestGet(url, headers, reportConfig);
            }

            // With callbackOnMain false, the callback runs directly on the pool thread.
            if (!callbackOnMain) {
                if (null != callback) {
                    callback.onResponse(result.body, result.code, result.error);
                }
                return;
            }

            // The result is held in a final local so the anonymous Runnable can capture it for the
            // main-thread delivery.
            final HttpClient.HttpResult<String> resultCopy = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null callback is tolerated, and the request still runs and reports.
                    if (null != callback) {
                        callback.onResponse(resultCopy.body, resultCopy.code, resultCopy.error);
                    }
                }
            });
        }
    }
}
