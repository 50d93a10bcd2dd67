package unnamed;

import android.app.Dialog;
import android.content.Context;

/** Helpers for dialogs: the loading dialog of Logger2.showLoadingDialog under its default-arguments name. */
public final class Utils {
    private Utils() {
    }

    public static Dialog showLoadingDialog$default(Context context, boolean cancelable, int defaultsMask) {
        return Logger2.showLoadingDialog(context, cancelable, defaultsMask);
    }
}
