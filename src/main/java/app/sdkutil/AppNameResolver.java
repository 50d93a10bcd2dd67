/*
 * Gives the app's label as the launcher shows it, read from the application info of the given
 * context.
 */
package app.sdkutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's name as the launcher shows it. */
public final class AppNameResolver {

    private AppNameResolver() {
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // A label with no resource id (0) is read from nonLocalizedLabel, and String.valueOf turns
        // a missing one into the text "null".
        return info.labelRes == 0 ? String.valueOf(info.nonLocalizedLabel) : context.getString(info.labelRes);
    }
}
