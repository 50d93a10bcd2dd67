/*
 * Glide target that widens an ImageView to match the loaded image's aspect ratio at the view's
 * height. It saves that width on the item and then sets the drawable. Errors are caught and logged
 * under a fixed tag instead of crashing the load.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.TelsaRenItemInfo;

import logging.Logger;
import app.ui6.ViewUtils;

public final class TelsaRenImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final ImageView view;
    public final TelsaRenItemInfo info;

    public TelsaRenImageTarget(ImageView imageView, TelsaRenItemInfo telsaRenItemInfo) {
        this.view = imageView;
        this.info = telsaRenItemInfo;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;
        Object result;
        ImageView imageView = this.view;
        TelsaRenItemInfo telsaRenItemInfo = this.info;
        try {
            // Ratio scaling: a 300×150 image in a 100 px tall view gives (300/150)·100 = 200 px.
            // The view's height must already be set for the result to be useful.
            int width = (int) ((((float) drawable.getIntrinsicWidth()) / ((float) drawable.getIntrinsicHeight())) * ((float) imageView.getHeight()));
            telsaRenItemInfo.setTagWidth(width);
            ViewUtils.setWidth(width, imageView);
            imageView.setImageDrawable(drawable);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            result = new qp5.kg_2.aK(e);
        }
        // A Throwable returned from the result check means a step failed. Its message, or "" when
        // it is null, is logged.
        Throwable exception = qp5.kg_2.u(result);
        if (exception != null) {
            Logger logger = Logger.INSTANCE;
            String message = exception.getMessage();
            if (message == null) {
                char[] chars = new char[0];
                message = new String(chars);
            }
            Logger.error("bD", message);
        }
    }
}
