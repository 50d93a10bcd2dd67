package app.jsbridge.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Interface for evaluating JavaScript code.
 */
public interface JsEvaluator {
    /**
     * WebViewEvaluator accepts a null callback and then loads js as a URL.
     */
    void evaluate(String js, Function1<? super String, Unit> callback);
}
