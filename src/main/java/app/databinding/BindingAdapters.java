package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Binding adapters that the generated bindings call to put images, visibility, selection and click
 * handlers on their views.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Loads the image at url into the view; placeholderRes (when not null or 0) shows while it
     * loads and when there is no url.
     */
    public static void loadImage(ImageView view, String url, Integer placeholderRes) {
        loadImage(view, url, placeholderRes, 0f);
    }

    /** As loadImage, with the corners rounded by radius pixels (none when radius is 0). */
    public static void loadImage(ImageView view, String url, Integer placeholderRes, float radius) {
        int placeholder = placeholderRes == null ? 0 : placeholderRes;
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            } else {
                view.setImageDrawable(null);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (radius > 0f) {
            request = request.transform(new RoundedCorners(Math.round(radius)));
        }
        request.into(view);
    }

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Shows the drawable resource, or nothing for 0. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** Hands clicks on the view to the handler; null removes the click listener. */
    public static void setOnClick(View view, ClickHandler handler) {
        view.setOnClickListener(handler == null ? null : v -> handler.clickHandler.invoke(v));
    }

    /** Loads the image at url as the view's background; no url clears a pending load. */
    public static void setBackgroundUrl(View view, String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            return;
        }
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
