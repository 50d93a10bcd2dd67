/*
 * Answers callbacks by building a JavaScript call and running it in the WebView. onMessage,
 * onRefresh, onPageResult and onLogEvent each pass a callback name and a data string to
 * evaluateScript. evaluateScript formats them into one script, logs it and posts a TaskDispatcher
 * to the WebView's queue. onStart5, onRequest and onResult do nothing.
 */
package app.purchase;

import android.webkit.WebView;

import logging.Logger;

import app.callbacks4.TaskDispatcher;

import app.strings.StringDecoder;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

import qOg.pw_2;

import unnamed.GlideOptionsFactory;

import unnamed.TextHelper;

public final class LogBridge implements BridgeCallback {
    public final WebView webView;

    public LogBridge(BaseWebView baseWebView) {
        this.webView = baseWebView;
    }

    @Override
    public final void onStart5() {
    }

    @Override
    public final void onMessage(String str) {
        evaluateScript(StringDecoder.decodeString("ythexiYwivMrjs"), StringDecoder.decodeString("!#"));
    }

    @Override
    public final void onRequest(GemType gemType) {
    }

    @Override
    public final void onRefresh() {
        evaluateScript(StringDecoder.decodeString("gsrxvspWsyrh"), StringDecoder.decodeString("!`&hexe`&>`&5`&#"));
    }

    @Override
    public final void onPageResult(String str, String str2) {
        // str is used unchanged as the callback name, while str2 goes through pw_2.aWf with two
        // fixed strings and false before it is embedded.
        evaluateScript(str, pw_2.aWf(str2, StringDecoder.decodeString("&"), StringDecoder.decodeString("`&"), false));
    }

    @Override
    public final void onResult(int i, String str) {
    }

    @Override
    public final void onLogEvent(String str, String str2, String str3, boolean z) {
        StringBuilder builder = new StringBuilder();
        // The data is built by placing fixed fragments around str2 and str3, then appending the
        // boolean as 1 or 0; str names the callback.
        GlideOptionsFactory.appendAll("!`&ymh`&>`&", builder, str2, "`&0`&pmzicmh`&>`&", str3);
        evaluateScript(str, TextHelper.appendAndBuild("`&0`&mwJypp`&>`&", builder, z ? 1 : 0, "`&#"));
    }

    public final void evaluateScript(String str, String str2) {
        String format = String.format(StringDecoder.decodeString("{mrhs{2rexmziGeppfego,!&geppfego&>&)w&0&hexe&>&)w&#-"), str, str2);
        Logger.INSTANCE.debug(StringDecoder.decodeString("GVEWL"), StringDecoder.decodeString("geppNw ") + format);
        // View.post runs the task on the UI thread, so this method can be called from any thread.
        this.webView.post(new TaskDispatcher(7, this, format));
    }
}
