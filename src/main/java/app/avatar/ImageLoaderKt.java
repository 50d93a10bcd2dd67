/*
 * Loads an image URL into an ImageView through the shared ImageLoader, using the view's own
 * context and fixed extra arguments.
 */
package app.avatar;

import android.widget.ImageView;

import kotlin.Lazy;
import app.image3.ImageLoader;

import com.syradex.lite.vibe.app.R;

public final class ImageLoaderKt {
    public static final void loadImage(ImageView imageView, String str) {
        Lazy lazyInstance = ImageLoader.lazyInstance;
        ImageLoader.loadUrlWithDefaults(imageView.getContext(), imageView, str, 0.0f, R.mipmap.px5, 40);
    }
}
