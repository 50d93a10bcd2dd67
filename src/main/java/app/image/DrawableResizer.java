/*
 * Reloads a drawable resource at a smaller size when its bitmap is more than twice as large as the
 * view showing it. It applies only while enabled is set, for a positive resource id, a ViewTarget
 * and a BitmapDrawable. The view's width comes from its laid-out size, then its measured size,
 * then its layout params. The target size comes from ImageUrlFormatter.nearestSize, keeping aspect
 * ratio. Glide then loads the resource at that size with a ViewTargetListener that holds the
 * target weakly and carries the callback. Failures are logged and not rethrown.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.syradex.lib.images.ImageResources;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class DrawableResizer{
    /**
     * Global switch read on every call without synchronization; false skips all resizing.
     */
    public static boolean enabled = true;

    public static final void resizeDrawable(Drawable drawable, Target imageTarget2, int resId, Function1 callback) {
        if (DrawableResizer.enabled && resId > 0 && (imageTarget2 instanceof ViewTarget) && (drawable instanceof BitmapDrawable)) {
            ViewTarget viewImageTarget = (ViewTarget) imageTarget2;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            View view = viewImageTarget.getView();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // These two variables hold the horizontal and the vertical padding sums.
            int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
            int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams;
            int H_WIDTH;
            // Layout params may hold negative MATCH_PARENT or WRAP_CONTENT values, which leave the
            // available width non-positive.
            if (view.getWidth() > 0) {
                H_WIDTH = view.getWidth();
            } else if (view.getMeasuredWidth() > 0) {
                H_WIDTH = view.getMeasuredWidth();
            } else {
                layoutParams = view.getLayoutParams();
                H_WIDTH = layoutParams != null ? layoutParams.width : 0;
            }
            // Available width, for example 400 minus 16 + 16 of padding gives 368.
            int nearestSize = H_WIDTH - paddingLeft;
            int viewHeight;
            if (view.getHeight() > 0) {
                viewHeight = view.getHeight();
            } else if (view.getMeasuredHeight() > 0) {
                viewHeight = view.getMeasuredHeight();
            } else {
                layoutParams = view.getLayoutParams();
                viewHeight = layoutParams != null ? layoutParams.height : 0;
            }
            Size size;
            // Width is compared against the padded-out width but height against the raw height.
            // For example, a 1200x800 bitmap with 368 available exceeds 736 and is reloaded.
            if (width > nearestSize * 2 || height > viewHeight * 2) {
                if (nearestSize > 0) {
                    // Height follows the aspect ratio and is truncated. If nearestSize returned
                    // 400 for that bitmap, the height would be 400 / 1200 × 800 = 266.
                    int targetWidth = ImageUrlFormatter.nearestSize(nearestSize);
                    size = new Size(targetWidth, (int) ((float) targetWidth / width * height));
                } else {
                    // The height path runs only when no positive width is known.
                    int availableHeight = viewHeight - paddingTop;
                    if (availableHeight > 0) {
                        int targetHeight = ImageUrlFormatter.nearestSize(availableHeight);
                        size = new Size((int) ((float) targetHeight / height * width), targetHeight);
                    } else {
                        size = new Size(0, 0);
                    }
                }
            } else {
                // A 0x0 size means no reload.
                size = new Size(0, 0);
            }
            // A truncated zero also skips, for example a 10000x1 bitmap at width 400 gets height
            // 0.
            if (!(size.getWidth() == 0 || size.getHeight() == 0)) {
                try {
                    Context context = view.getContext();
                    // Glide is not started for an Activity that is already destroyed; non-Activity
                    // contexts always proceed.
                    if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        // The weak reference keeps the pending load from holding the target and
                        // its view alive.
                        WeakReference weakReference = new WeakReference(viewImageTarget);
                        ((RequestBuilder) ((RequestBuilder) ImageResources.loadDrawableRequest(Glide.with(context),
                                resId).override(size.getWidth(), size.getHeight())).priority(Priority.IMMEDIATE))
                                .IU(new ViewTargetListener(weakReference, resId, size, callback)).Oa(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                } catch (Exception e) {
                    // Decode the log tag.
                    String encodedTag = "MqekiViwm~iv";
                    // The tag uses the same shift of 4 on the 33..126 ring.
                    char[] tag = new char[12];
                    for (int index = 0; index < 12; index++) {
                        int ch = encodedTag.charAt(index);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        tag[index] = (char) ch;
                    }
                    // The error goes to the log with a "resize: " prefix and is swallowed, so the
                    // caller continues.
                    Log.e(new String(tag), "resize: " + e.getMessage(), e);
                }
            }
        }
    }

    public DrawableResizer() {
    }
}
