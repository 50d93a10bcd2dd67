/*
 * Glide target that sizes an ImageView to the loaded image's aspect ratio at the view's current
 * height. It records the resulting width on the wall item and then shows the drawable. Any failure
 * in these steps is caught and logged under a fixed tag rather than thrown.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.LiveWallItemInfo;

import logging.Logger;
import app.strings.StringTable;
import app.ui6.ViewUtils;

public final class LiveWallImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final ImageView view;
    public final LiveWallItemInfo info;

    public LiveWallImageTarget(ImageView imageView, LiveWallItemInfo liveWallItemInfo) {
        this.view = imageView;
        this.info = liveWallItemInfo;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;
        Object result;
        ImageView imageView = this.view;
        LiveWallItemInfo liveWallItemInfo = this.info;
        try {
            // The width keeps the image's ratio. For example, a 200×100 image in a view 150 px
            // tall gives (200/100)·150 = 300 px. The view must already be laid out, since a height
            // of 0 gives a width of 0.
            int width = (int) ((((float) drawable.getIntrinsicWidth()) / ((float) drawable.getIntrinsicHeight())) * ((float) imageView.getHeight()));
            // The width is stored on the item as well as applied to the view.
            liveWallItemInfo.setTagWidth(width);
            ViewUtils.setWidth(width, imageView);
            imageView.setImageDrawable(drawable);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            result = new qp5.kg_2.aK(e);
        }
        // When checking the result yields a Throwable, its message is logged. A null message falls
        // back to a decoded literal.
        Throwable exception = qp5.kg_2.u(result);
        if (exception != null) {
            Logger logger = Logger.INSTANCE;
            String tag = StringTable.decode("|lw1Pmzi[eppEhetxiv");
            String message = exception.getMessage();
            if (message == null) {
                message = StringTable.decode("");
            }
            Logger.error(tag, message);
        }
    }
}
