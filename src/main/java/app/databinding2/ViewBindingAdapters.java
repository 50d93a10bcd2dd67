package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BindingAdapters;
import app.databinding.ClickHandler;

/**
 * View adapters that the bindings of this package call for clicks, state and icons; the image and
 * click work is that of {@link app.databinding.BindingAdapters}.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Hands clicks on the view to the handler; null removes the click listener. */
    public static void setClickListener(View view, ClickHandler handler) {
        BindingAdapters.setOnClick(view, handler);
    }

    /** State and icon adapters. */
    public static final class ClickBindingAdapter {
        private ClickBindingAdapter() {
        }

        public static void setEnabled(View view, boolean enabled) {
            view.setEnabled(enabled);
        }

        public static void setClickable(View view, boolean clickable) {
            view.setClickable(clickable);
        }

        public static void setSelected(View view, boolean selected) {
            view.setSelected(selected);
        }

        /** Shows the drawable resource, or nothing for 0. */
        public static void setIconResource(ImageView view, int resId) {
            BindingAdapters.setImageResource(view, resId);
        }

        /** Loads the image with its corners rounded by radius pixels. */
        public static void setImageUrl(ImageView view, String url, float radius, Integer placeholderRes) {
            BindingAdapters.loadImage(view, url, placeholderRes, radius);
        }
    }
}
