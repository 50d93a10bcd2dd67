/*
 * Base fragment whose subclasses supply the WebView. initViews turns on JavaScript and DOM
 * storage, takes a URL from the arguments, and either loads it or hands it to the MessageSink
 * listener. Page events go through a PageLoadClient wrapped in OfflineWebViewClient, which reads
 * this fragment's listener for blocked navigations, and titles reach the listener's onError.
 * onDestroy detaches the chrome client and tears the WebView down.
 */
package app.web2;

import app.strings.ReviewConfig;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.game2.BundleUtil;

import app.notify4.MessageSink;

import logging.Logger;

import app.stats4.TimingTracker;

import app.callback.OfflineWebViewClient;

import app.ui5.BaseFragment;

import com.syradex.lite.vibe.app.lib_commons.web.JsHelper;

public abstract class WebFragment extends BaseFragment {

    /**
     * Set in initViews when the arguments carry a url. It is read when the page is loaded or
     * forwarded.
     */
    public String url;

    /**
     * May be null. Every use in this class checks it first, and PageLoadClient reads it on each
     * blocked navigation.
     */
    public MessageSink listener;

    public WebFragment() {
        ReviewConfig.decode("");
        ReviewConfig.decode("");
    }

    /**
     * May return null. Each call below checks the result, and getWebView is called again for each
     * step rather than cached.
     */
    public abstract WebView getWebView();

    @Override
    public void initViews() {
        WebView webView = getWebView();
        WebSettings webSettings = null;

        // With no WebView the settings stay null and both settings calls are skipped.
        if (webView != null) {
            webSettings = webView.getSettings();
        }
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }

        Bundle arguments = getArguments();
        String argumentUrl;
        if (arguments != null) {
            // Encoded bundle key, decoded character by character
            char[] key = new char[9];
            for (int i = 0; i < 9; i++) {
                int c = "wxevxcyvp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                key[i] = (char) c;
            }
            // The rotation is the same as PageLoadClient.decodeChars. The resulting key is handed
            // to BundleUtil.getString together with the arguments.
            argumentUrl = BundleUtil.getString(key, arguments);
        } else {
            argumentUrl = null;
        }
        // A url set on the fragment before it is shown (AppNavigator.createWebFragment) stays when
        // the arguments carry none; with neither, initViews loads nothing.
        if (argumentUrl != null) {
            url = argumentUrl;
        }

        Logger.INSTANCE.d(ReviewConfig.decode("Fewi[ifJvekqirx"), ReviewConfig.decode("yvp A ") + this.url);

        Bundle arguments1 = getArguments();
        String name;
        if (arguments1 == null) {
            name = null;
        } else {
            name = arguments1.getString(ReviewConfig.decode("{cx}ti"));
        }
        if (name == null) {
            name = ReviewConfig.decode("");
        }

        Bundle arguments2 = getArguments();
        String itemId;
        if (arguments2 == null) {
            itemId = null;
        } else {
            itemId = arguments2.getString(ReviewConfig.decode("te}cxekcmh"));
        }
        if (itemId == null) {
            itemId = ReviewConfig.decode("");
        }

        Bundle arguments3 = getArguments();
        String versionCode;
        if (arguments3 == null) {
            versionCode = null;
        } else {
            versionCode = arguments3.getString(ReviewConfig.decode("{ifcizirxcwgiricreqi"));
        }


        String webLink = this.url;
        // Without a url nothing below runs, so no clients are installed and nothing loads.
        if (webLink != null) {
            WebView webView1 = getWebView();
            if (webView1 != null) {
                webView1.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public final void onReceivedTitle(@Nullable WebView webView, @Nullable String string) {
                        super.onReceivedTitle(webView, string);
                        if (WebFragment.this.listener != null) {
                            MessageSink listener = WebFragment.this.listener;
                            String str = string;
                            if (string == null) {
                                str = "";
                            }
                            listener.onError(str);
                        }
                    }
                });
            }
            // Each call to initViews creates a fresh tracker for the new PageLoadClient.
            TimingTracker timingTracker = new TimingTracker();
            WebView webView2 = getWebView();
            if (webView2 != null) {
                webView2.setWebViewClient(new OfflineWebViewClient(new PageLoadClient(this, timingTracker)));
            }

            // This check uses the url exactly as stored, so unlike PageLoadClient it is
            // case-sensitive. A non-matching url goes to the listener's onMessage, and with no
            // listener nothing happens.
            if (!webLink.startsWith(ReviewConfig.decode("lxxt"))) {
                if (this.listener != null) {
                    MessageSink listener2 = this.listener;
                    String url = this.url;
                    listener2.onMessage(url == null ? ReviewConfig.decode("") : url);
                    return;
                }
            } else {
                WebView webView3 = getWebView();
                if (webView3 != null) {
                    // JsHelper.buildCommonParams supplies the extra request headers sent with this
                    // first load.
                    webView3.loadUrl(webLink, JsHelper.buildCommonParams());
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            WebView webView = getWebView();
            if (webView != null) {
                // The chrome client is cleared before destroy so that title callbacks no longer
                // reach the listener during teardown.
                webView.setWebChromeClient(null);
            }
            WebView webView2 = getWebView();
            if (webView2 != null) {
                webView2.removeAllViews();
            }
            WebView webView3 = getWebView();
            if (webView3 != null) {
                webView3.destroy();
            }
        } catch (Exception e) {
            // Any Exception from teardown is only logged, so super.onDestroy below still runs.
            Logger.INSTANCE.d(ReviewConfig.decode("Fewi[ifJvekqirx"), ReviewConfig.decode("srHiwxvs} I|gitxmsr ") + e);
        }
        super.onDestroy();
    }
}
