/*
 * Listens for a drawable load for an operation tag image and hands the result to a
 * TagImageUpdater, together with the target view, the UserInfoAdapter callback and the tag.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.lib_commons.model.OperationTag;

import app.image.ImageLoadListener;
import app.image.ImageResource;
import app.image.ImageTarget2;

public final class OperationTagImageListener implements ImageLoadListener<Drawable> {
   public final ImageView imageView;
   public final UserInfoAdapter callback;
   public final OperationTag tag;

   public OperationTagImageListener(ImageView imageView, UserInfoAdapter callback, OperationTag tag) {
      this.imageView = imageView;
      this.callback = callback;
      this.tag = tag;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, ImageTarget2<Drawable> target, boolean isFirstResource) {
      // Returning false means a failed load gets no extra handling from this listener.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, ImageResource target, boolean isFirstResource) {
      Drawable drawable = (Drawable)resource;
      ImageView view = this.imageView;
      UserInfoAdapter mCallback = this.callback;
      OperationTag opTag = this.tag;
      // The update is posted to the view's message queue, so it runs on the UI thread after this
      // callback returns. Returning true marks the resource as handled by this listener.
      view.post(new TagImageUpdater(this, drawable, view, mCallback, opTag));
      return true;
   }
}
