/*
 * Static helpers that inflate a layout, turn builders or char arrays into strings for logging
 * backends, and record a value before a lookup. None of them keeps state; each call passes its
 * arguments straight on to the collaborator it names.
 */
package app.text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;
import app.log.LogWriter;
import app.lookup.ValueLookup;
import app.strings.ReviewConfig;

import com.syradex.lib.images.LayoutInflaters;
import com.netease.nimlib.log.b_2;

import io.agora.base.internal.Logging;

public final class ViewLogHelper {

    /**
     * Only the Context is taken from parent; the inflation target is root, which need not be
     * parent.
     */
    @NonNull
    public static View inflateView(@NonNull ViewGroup parent, @LayoutRes int resource, @Nullable ViewGroup root,
                                   boolean attachToRoot) {
        Context context = parent.getContext();

        return LayoutInflaters.from(context).inflate(resource, root, attachToRoot);
    }

    /**
     * The caller's builder keeps the appended value, and a null value appends "null". The whole
     * builder content, not just value, is logged under key.
     */
    public static void appendAndLogInfo(@NonNull StringBuilder builder, @Nullable String value,
                                        @NonNull String key) {
        builder.append(value);

        Logger.error(key, builder.toString());
    }

    public static void logWarning(@NonNull char[] chars, @NonNull String key) {
        String message = new String(chars);

        Logging.w(key, message);
    }

    /**
     * Appends "true" or "false" to the caller's builder, then logs its full contents through the
     * given logger's debug call.
     */
    public static void appendBoolAndLog(@NonNull StringBuilder builder, boolean value,
                                        @NonNull Logger logger, @NonNull String key) {
        builder.append(value);

        logger.debug(key, builder.toString());
    }

    public static void logError(@NonNull char[] chars) {
        String message = new String(chars);

        b_2.l(message);
    }

    public static void throwNull(Object value, int first, int second, int third) {
        // Always fails with a NullPointerException
        throw null;
    }

    /**
     * The write happens before the key is decoded and looked up, so it stays done even if those
     * steps throw; only the lookup result is returned.
     */
    public static int lookupAndPut(@NonNull LogWriter writer, int index, int value,
                                   @NonNull String temp, @NonNull ValueLookup lookup) {
        writer.write(index, value);

        return lookup.lookup(ReviewConfig.decodeString(temp));
    }
}
