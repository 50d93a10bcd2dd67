/*
 * Static getters that read drawables, formatted strings, plain strings, dimensions and colours by
 * resource id through the application in AppApplication.instance. None of them takes a Context, so
 * most depend on that instance being set before the first call.
 */
package app.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import app.core3.AppApplication;
import app.ui2.ChatUiUtils;

public final class AppResources {
    /**
     * Id 0 returns null before the application or the loader is touched. Any other id goes to
     * ChatUiUtils.loadDrawable with the application, which may be null at this point.
     */
    public static final Drawable getDrawableById(int resId) {
        if (resId == 0) {
            return null;
        }
        Application application = AppApplication.instance;
        return ChatUiUtils.loadDrawable(application == null ? null : application, resId);
    }

    public static final String getFormattedString(int resId, Object... args) {
        Context context = AppApplication.instance;
        if (context == null) {
            context = null;
        }
        // Needs AppApplication.instance to be set, because getResources is called on it directly.
        // args is copied with Arrays.copyOf and the copy is passed as the format arguments.
        return context.getResources().getString(resId, Arrays.copyOf(args, args.length));
    }

    public static final String getStringById(int resId) {
        Context context = AppApplication.instance;
        if (context == null) {
            context = null;
        }
        return context.getString(resId);
    }

    public static final int getDimensionById(int resId) {
        Context context = AppApplication.instance;
        if (context == null) {
            context = null;
        }
        Resources resources = context.getResources();
        return bd8.gK.aK.u(resources, resId, null);
    }

    /**
     * The colour of resId, read through the application like the other getters.
     */
    public static final int getColor(int resId) {
        return ContextCompat.getColor(AppApplication.instance, resId);
    }
}
