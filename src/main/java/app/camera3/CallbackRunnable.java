/*
 * Runnable that reports failure to a two-argument callback, passing Boolean.FALSE and the message
 * built by its character-shift loop; CoroutineErrorHandler posts it to the owner's mainHandler.
 */
package app.camera3;

import androidx.appcompat.widget.DB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Invokes the callback with false and an empty message.
 */
public final class CallbackRunnable implements Runnable {
    public final Function2<Boolean, String, Unit> action;

    public CallbackRunnable(Function2<? super Boolean, ? super String, Unit> action) {
        // Unchecked cast narrowing the wildcard types so invoke can be called with a Boolean and a
        // String.
        this.action = (Function2<Boolean, String, Unit>) action;
    }

    @Override
    public final void run() {
        Boolean result = Boolean.FALSE;
        // Character-shift decoding of the (empty) message
        char[] chars = new char[0];
        // The bound is zero, so the body never runs and the message is always the empty string.
        for (int i = 0; i < 0; i++) {
            int c = "".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String message = new String(chars);
        action.invoke(result, message);
    }
}
