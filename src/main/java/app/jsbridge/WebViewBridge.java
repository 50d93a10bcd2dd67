/*
 * Concrete JsBridge that passes the context and evaluator unchanged to the parent constructor and
 * adds no behaviour.
 */
package app.jsbridge;

import android.content.Context;

import app.jsbridge.api.JsEvaluator;

public final class WebViewBridge extends JsBridge {
    public WebViewBridge(Context context, JsEvaluator jsEvaluator) {
        super(context, jsEvaluator);
    }
}
