/*
 * Result listener that forwards each result string to the host controller's two-argument callback,
 * paired with a fixed decoded key. Nothing happens when the callback is null. A null result is
 * replaced with a decoded default before the call.
 */
package app.guide;

import app.player.OnResultListener;
import app.strings.ReviewConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringResultCallback implements OnResultListener {

    public final FloatVideoController host;

    public StringResultCallback(FloatVideoController floatVideoController) {
        this.host = floatVideoController;
    }

    @Override
    public final void onResult(String value) {
        Function2<String, String, Unit> callback = host.callback;
        if (callback != null) {
            String key = ReviewConfig.decodeString("tpe}");
            if (value == null) {
                value = ReviewConfig.decodeString("");
            }

            callback.invoke(key, value);
        }
    }

}
