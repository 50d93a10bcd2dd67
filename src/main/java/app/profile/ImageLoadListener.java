/*
 * Image loader callback for a PreviewFragment. On failure it shows a fallback mipmap in the cover
 * view, if that view exists. On either outcome it hides the loading indicator unless the fragment
 * is in video mode.
 */
package app.profile;

import android.widget.ImageView;

import app.image3.ImageLoader;

import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.R;

import com.bumptech.glide.load.DataSource;

public final class ImageLoadListener implements ImageLoader.LoadCallback {
    public final PreviewFragment fragment;

    public ImageLoadListener(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }

    @Override
    public final void onLoadError(GlideException glideException) {
        ImageView imageView = this.fragment.coverView;
        // coverView may be null, for example before the view is bound, so the fallback image is
        // set only when it exists.
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.px_);
        }

        PreviewFragment previewFragment = this.fragment;
        // In video mode hideLoading is not called from this listener on either path.
        if (!previewFragment.isVideo) {
            previewFragment.hideLoading();
        }
    }

    @Override
    public final void onResourceReady2(DataSource imageResource) {
        PreviewFragment previewFragment = this.fragment;
        if (!previewFragment.isVideo) {
            previewFragment.hideLoading();
        }
    }
}
