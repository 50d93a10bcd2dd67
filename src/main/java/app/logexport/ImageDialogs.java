/*
 * Creates one main-thread Handler when the class loads, and opens a confirmation dialog whose
 * title and message come from ReviewConfig.decodeString, with the given ImageView wrapped in
 * LiveUserData.
 */
package app.logexport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.strings.ReviewConfig;
import app.ui.dialog3.ConfirmDialogs;

public final class ImageDialogs {
    public static final Handler mainHandler;

    static {
        // EventChannelHolder is constructed during class initialization, before mainHandler is
        // assigned, so its constructor runs the first time this class is used.
        new EventChannelHolder();

        Looper looper = Looper.getMainLooper();
        mainHandler = new Handler(looper);
    }

    public static void showImageDialog(Context context, ImageView imageView) {
        String maskedTitle2 = ReviewConfig.decodeString("Riih xs viwxevx");
        String confirmText1 = ReviewConfig.decodeString("Evi }sy wyvi xs wix zivmj} erh i|mxC");
        ConfirmDialogs.showDialog(context, maskedTitle2, confirmText1, new LiveUserData(imageView), 0, null, null, 1008);
    }
}
