/*
 * Applies a loaded operation-tag drawable to its ImageView and records the resulting width in the
 * adapter's tagWidths map under the tag URL. UserInfoAdapter reads that map when it binds a row,
 * so later rows with the same tag can be sized before their image arrives. Any Throwable from
 * these steps is caught and logged under UserInfoAdapter.LOG_TAG instead of leaving run().
 */
package app.feed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.OperationTag;

import logging.Logger;
import app.ui6.ViewUtils;

public final class TagImageUpdater implements Runnable {

    public final Drawable drawable;
    public final ImageView imageView;
    public final UserInfoAdapter adapter;
    public final OperationTag operationTag;


    public TagImageUpdater(OperationTagImageListener operationTagImageListener, Drawable drawable, ImageView imageView, UserInfoAdapter adapter, OperationTag operationTag) {
        this.drawable = drawable;
        this.imageView = imageView;
        this.adapter = adapter;
        this.operationTag = operationTag;
    }

    @Override
    public final void run() {
        Drawable drawable2 = this.drawable;
        ImageView imageView = this.imageView;
        UserInfoAdapter adapter = this.adapter;
        OperationTag operationTag = this.operationTag;

        Object result;
        try {
            // A recycled bitmap ends the run early. Nothing is cached and the view is left as it
            // was.
            if (drawable2 instanceof BitmapDrawable) {
                if (((BitmapDrawable) drawable2).getBitmap().isRecycled()) {
                    return;
                }
            }
            // Keeps the drawable's aspect ratio at the view's height
            int width = (int) (((float) drawable2.getIntrinsicWidth()) / drawable2.getIntrinsicHeight() * imageView.getHeight());
            Integer widthValue = width;
            // The key is the tag URL, so every tag sharing a URL shares one width, and a later run
            // overwrites the earlier value.
            adapter.tagWidths.put(operationTag.getTagUrl(), widthValue);
            ViewUtils.setWidth(width, imageView);
            imageView.setImageDrawable(drawable2);

            result = kotlin.Unit.INSTANCE;

        } catch (Throwable th) {
            // Any failure in the steps above is wrapped into result instead of being thrown, so
            // the check below sees it.
            result = new qp5.kg_2.aK(th);
        }
        Throwable error = qp5.kg_2.u(result);
        if (error != null) {
            Logger logger = Logger.INSTANCE;
            String TAG = UserInfoAdapter.LOG_TAG;
            String message = error.getMessage();
            // A null message is replaced by a zero-length string before logging.
            if (message == null) {
                char[] chars = new char[0];
                message = new String(chars);
            }
            Logger.error(TAG, message);
        }
    }
}
