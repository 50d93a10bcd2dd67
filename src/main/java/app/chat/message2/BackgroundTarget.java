/*
 * A Glide target that takes a loaded bitmap, builds a nine-patch drawable from it with
 * NinePatchHelper and the application instance, and sets that drawable as the view's background. A
 * cleared load leaves the current background unchanged.
 */
package app.chat.message2;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.core3.AppApplication;
import ninepatch.NinePatchHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundTarget extends CustomTarget {
    public final View view;

    public BackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The cast assumes the request was made for a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        Application applicationContext = AppApplication.instance;
        if (applicationContext == null) {
            applicationContext = null;
        }
        this.view.setBackground(NinePatchHelper.createDrawable(applicationContext, bitmap));
    }
}
