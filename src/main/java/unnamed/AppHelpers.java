package unnamed;

import android.content.Context;

/** The loading dialog of {@link Logger2}, under the name this caller uses. */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static app.ui5.FullBleedDialog showLoadingDialog(Context context, boolean cancelable, int defaultsMask) {
        return Logger2.showLoadingDialog(context, cancelable, defaultsMask);
    }
}
