/*
 * WebViewClient that handles a crashed renderer process. On API 26 and above, when the detail
 * reports a crash, it destroys the WebView, logs an error under its tag with pageUrl, sends an
 * analytics event carrying the URL and returns true, which tells the system the app has dealt with
 * the loss. Any other case goes to the default handling.
 */
package app.ui5;

import logging.Logger;

import app.di.FlagHelpers;

import app.strings.StringDecoder;

import analytics.AnalyticsTracker;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CrashSafeWebViewClient extends WebViewClient {

    public final String tag;
    /**
     * Set by the caller. If it is never set, the log message shows "null" and the analytics
     * parameter is null.
     */
    public String pageUrl;

    public CrashSafeWebViewClient() {
        // The int argument only selects the overload that builds the tag with decodeTag().
        this(0);

    }

    /**
     * @param tag 日志标签
     */
    public CrashSafeWebViewClient(String tag) {
        this.tag = tag;
    }

    public CrashSafeWebViewClient(int ignored) {
        this(decodeTag());
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // 判断渲染进程是否崩溃
        if (Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash()) {
            // 进程崩溃后释放 WebView
            if (view != null) {
                view.destroy();
            }

            // view is appended through its toString after destroy(). A null view appears as
            // "null".
            String message = StringDecoder.decodeString("srVirhivTvsgiwwKsri yvpA") + pageUrl + StringDecoder.decodeString("0zmi{A") + view;
            Logger.e(tag, message);

            AnalyticsTracker event = new AnalyticsTracker(StringDecoder.decodeString("{ifczmi{cksri"));
            event.putParam(StringDecoder.decodeString("yvp"), pageUrl);
            FlagHelpers.Companion.send(event, false, 3);
            // 返回 true，表示已处理崩溃
            return true;
        }
        // A renderer that did not crash, a null detail and older API levels all fall through to
        // the default handling.
        return super.onRenderProcessGone(view, detail);
    }

    // Shifts each printable ASCII character of the encoded tag back by 4 positions.
    private static String decodeTag() {
        // The fixed length of 17 matches the encoded literal. Codes 33 to 127 are shifted and
        // wrapped into 33 to 126, and all other characters are copied unchanged. For example, '!'
        // (33) gives 33 - 37 = -4, which plus 94 gives 90, and 90 + 33 gives 123.
        char[] result = new char[17];
        for (int i = 0; i < 17; i++) {
            int c = "Weji[ifZmi{Gpmirx".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            result[i] = (char) c;
        }
        return new String(result);
    }
}
