/*
 * Base for simple centred dialogs. The constructor builds a title-less Dialog, asks the subclass
 * for its content through createView and makes the window background transparent. It then sizes
 * the window to the screen width and height cached in Logger2. dismissDialog closes the dialog
 * only while it is showing and its activity is still alive.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.store.Logger;

import androidx.core.content.ContextCompat;

import unnamed.Logger2;
import unnamed.ServiceLookup;

public abstract class BaseDialog {
    public final Logger.LogTag logger;
    public final Context context;
    public final Dialog dialog;

    public abstract View createView();

    /**
     * The dialog is assigned before createView runs, because subclasses inflate through
     * dialog.getLayoutInflater(). createView runs inside this constructor, before any subclass
     * field initialisers. If it throws, the error is logged and the dialog continues without
     * content.
     */
    public BaseDialog(Context ctx) {
        this.logger = new Logger.LogTag(new String(decodeChars("FewiHmepsk")));
        this.context = ctx;
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setContentView(createView());
        } catch (Exception e) {
            Logger.error(logger, e.getMessage());
        }
        // The back key cancels the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialog.getContext(), android.R.color.transparent)));
        WindowManager.LayoutParams attributes = window.getAttributes();

        // The display size is measured once and cached
        Context widthContext = dialog.getContext();
        // A cached width of 0 means not yet measured. The first measurement is stored in the
        // static Logger2.screenWidth, and later dialogs reuse it.
        int width = Logger2.screenWidth;
        if (widthContext != null && width == 0) {
            Context applicationContext = widthContext.getApplicationContext();
            width = ((WindowManager) ServiceLookup.get(decodeChars("{mrhs{"), applicationContext)).getDefaultDisplay().getWidth();
            Logger2.screenWidth = width;
        }
        // With no context and nothing cached, the width stays 0.
        attributes.width = width;

        Context heightContext = dialog.getContext();
        int height = Logger2.screenHeight;
        // The height is cached on its own, in the same way as the width.
        if (heightContext != null && height == 0) {
            Context applicationContext = heightContext.getApplicationContext();
            height = ((WindowManager) ServiceLookup.get(decodeChars("{mrhs{"), applicationContext)).getDefaultDisplay().getHeight();
            Logger2.screenHeight = height;
        }
        attributes.height = height;

        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * Does nothing without a context, or while the owning activity is finishing or destroyed, so
     * the window of an activity being torn down is left alone.
     */
    public final void dismissDialog() {
        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // Shifts each printable ASCII character back by 37 within the 94-character range
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            // Characters outside 33 to 127 are kept as they are; the rest are shifted back by 37
            // and wrapped into 33 to 126.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return chars;
    }
}
