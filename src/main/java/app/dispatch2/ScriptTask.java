package app.dispatch2;

import app.purchase.BaseBridge;

/**
 * A script posted to a bridge's web view (kind 5, TimedBridge.onMessage): the page runs the
 * javascript: url as it is given, as the bridge's other posted scripts do.
 */
public final class ScriptTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String script;

    public ScriptTask(int kind, Object target, String script) {
        this.kind = kind;
        this.target = target;
        this.script = script;
    }

    @Override
    public final void run() {
        ((BaseBridge) target).webView.loadUrl(script);
    }
}
