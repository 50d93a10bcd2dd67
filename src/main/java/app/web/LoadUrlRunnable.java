/*
 * Runnable that reports a status back into a web page. It turns the userInfo's isSuccess flag into
 * a string and wraps it, with urlType and a fixed parameter name, through JsHelper.toJsonPayload.
 * It then loads a script URL built around that payload in jsImp's web view.
 */
package app.web;

import app.strings.ReviewConfig;
import app.analytics2.DetectIssueStatus;

import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper;

import okhttp3.OkHttpClient;

public final class LoadUrlRunnable implements Runnable {
    public final int urlType;
    public final DetectIssueStatus userInfo;
    public final ComInfoJsImp jsImp;

    public LoadUrlRunnable(int urlType, DetectIssueStatus userInfo, ComInfoJsImp jsImp) {
        this.urlType = urlType;
        this.userInfo = userInfo;
        this.jsImp = jsImp;
    }

    @Override
    public final void run() {
        OkHttpClient okHttpClient = JsHelper.client;
        String paramName = ReviewConfig.decodeString("wyfqmxJiihfegoMh");
        String resultStr = String.valueOf(this.userInfo.isSuccess());
        String resultJson = JsHelper.toJsonPayload(this.urlType, paramName, resultStr);
        // The payload sits between a fixed decoded prefix and a closing parenthesis, which makes
        // it the argument of a call.
        this.jsImp.getWeb().loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttJyrgxmsrGeppfego,") + resultJson + ")");
    }
}
