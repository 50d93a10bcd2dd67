/*
 * WebChromeClient bound to one BridgeWebView that passes page events on to that view. Error-level
 * console messages are written to the view's log; progress and title changes go to optional
 * callbacks read from the view at the moment of each event; file-chooser requests are turned into
 * the view's choose-photo callback. Callbacks that are null are skipped.
 */
package web.bridge;

import app.strings.ReviewConfig;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.syradex.lib.js_bridge.web.BridgeWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BridgeChromeClient extends WebChromeClient {
    /**
     * The bridge view whose log and callbacks every override reads.
     */
    public final BridgeWebView webView;

    public BridgeChromeClient(BridgeWebView bridgeWebView) {
        this.webView = bridgeWebView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Reads the level only when the message is non-null, so a null message just falls through
        // to super.
        ConsoleMessage.MessageLevel messageLevel = null;
        if (consoleMessage != null) {
            messageLevel = consoleMessage.messageLevel();
        }
        if (messageLevel != null && messageLevel == ConsoleMessage.MessageLevel.ERROR) {
            // Logs with a fixed tag and a text that joins the message, line number and source id
            // behind fixed labels.
            this.webView.getLog().e(ReviewConfig.decodeString("Fvmhki[ifZmi{"), ReviewConfig.decodeString("gsrwspiQiwweki>") + consoleMessage.message() + ReviewConfig.decodeString("0 pmriRyqfiv>") + consoleMessage.lineNumber() + ReviewConfig.decodeString("0 wsyvgiMh>") + consoleMessage.sourceId());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // The callback is read on each call, so one set after this client is attached still takes
        // effect.
        Function1<Integer, Unit> onProgressChanged = this.webView.getOnProgressChanged();
        if (onProgressChanged != null) {
            onProgressChanged.invoke(Integer.valueOf(newProgress));
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        Function1<String, Unit> onTitleChanged = this.webView.getOnTitleChanged();
        if (onTitleChanged != null) {
            onTitleChanged.invoke(title);
        }
    }

    /**
     * Always returns true, telling WebView that the chooser request is handled here, whether or
     * not the callback is set.
     */
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Function0<Unit> onClickChoosePhoto = this.webView.getOnClickChoosePhoto();
        if (onClickChoosePhoto == null) {
            return true;
        }
        onClickChoosePhoto.invoke();
        return true;
    }
}
