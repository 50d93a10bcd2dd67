/*
 * Builds an untitled Dialog whose content comes from the subclass's createView, which is called
 * during this constructor. The dialog window then gets a transparent background, full-display size
 * and centered gravity. Display width and height are fetched once through a system service and
 * cached in CardHelper's static fields for all later dialogs. dismissSafely checks isActivityAlive
 * before dismissing.
 */
package dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.core5.Logger;

import app.http4.CardHelper;

import unnamed.ImageProxyHelper;

public abstract class BaseDialog {
    public final Logger.ActivityHelper logger;

    public final Context context;
    public final Dialog dialog;

    public BaseDialog(Context context) {
        // decode the log tag
        char[] tagChars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "FewiHmepsk".charAt(i);
            // Printable codes 33 to 127 are shifted down by 37 and wrapped into 33..126 with
            // modulo 94; other chars are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the dividend's sign, so a negative remainder is moved back into
                // 0..93 here.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        this.logger = new Logger.ActivityHelper(new String(tagChars));
        this.context = context;
        this.dialog = new Dialog(context);

        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            // createView runs inside this superclass constructor, before subclass field
            // initializers and constructor bodies have run.
            dialog.setContentView(createView());
        } catch (Exception e) {
            // On failure only the exception message is logged, and the dialog is left without a
            // content view.
            Logger.log(logger, e.getMessage());
        }
        dialog.setCancelable(true);
        // Back cancels the dialog; taps outside it do not.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        int bgColor = ContextCompat.getColor(dialog.getContext(), android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(bgColor));

        WindowManager.LayoutParams params = window.getAttributes();

        // the display width is looked up once and cached
        Context widthContext = dialog.getContext();
        int width = CardHelper.displayWidth;
        // Zero in the shared cache means not fetched yet; after the first nonzero value is stored,
        // later dialogs reuse it without a lookup.
        if (widthContext != null && width == 0) {
            Context applicationContext = widthContext.getApplicationContext();
            char[] serviceName = new char[6];
            for (int i = 0; i < 6; i++) {
                int c = "{mrhs{".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                serviceName[i] = (char) c;
            }
            width = ((WindowManager) ImageProxyHelper.getSystemService(serviceName, applicationContext))
                    .getDefaultDisplay().getWidth();
            CardHelper.displayWidth = width;
        }
        params.width = width;

        // the display height is looked up once and cached
        Context heightContext = dialog.getContext();
        int height = CardHelper.displayHeight;
        // Height has its own zero check and lookup, so width and height are cached independently
        // of each other.
        if (heightContext != null && height == 0) {
            Context applicationContext = heightContext.getApplicationContext();
            char[] serviceName = new char[6];
            for (int i = 0; i < 6; i++) {
                int c = "{mrhs{".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                serviceName[i] = (char) c;
            }
            height = ((WindowManager) ImageProxyHelper.getSystemService(serviceName, applicationContext))
                    .getDefaultDisplay().getHeight();
            CardHelper.displayHeight = height;
        }
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public final void dismissSafely() {
        // Does nothing unless the host is alive and the dialog is showing, so repeated calls or
        // calls after the activity ends have no effect.
        if (isActivityAlive() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final boolean isActivityAlive() {
        // Null counts as dead; any non-Activity context counts as alive, because only an Activity
        // can be finishing or destroyed.
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public abstract View createView();
}
