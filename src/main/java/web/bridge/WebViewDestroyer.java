/*
 * Coroutine body that destroys the WebView held by a BridgeWebView. create makes a fresh instance
 * for the same view, invoke builds one and runs it at once, and invokeSuspend does the work in a
 * single step with no suspension point.
 */
package web.bridge;

import com.syradex.lib.js_bridge.web.BridgeWebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewDestroyer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BridgeWebView webView;

    public WebViewDestroyer(BridgeWebView bridgeWebView, Continuation<? super WebViewDestroyer> continuation) {
        super(2, (Continuation) continuation);
        this.webView = bridgeWebView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebViewDestroyer(this.webView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new instance's body directly and returns Unit, not a suspension marker, because
        // the body never suspends.
        WebViewDestroyer webViewDestroyer = (WebViewDestroyer) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        webViewDestroyer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result passed in holds a failure, so destroy only runs on a normal
        // resume.
        ResultKt.throwOnFailure(result);
        // destroy acts on the WebView inside the BridgeWebView; that WebView must not be used
        // after this call.
        this.webView.getWebView().destroy();
        return Unit.INSTANCE;
    }
}
