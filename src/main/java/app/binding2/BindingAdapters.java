package app.binding2;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding adapters written as BindingAdapters.BindingAdapter and BindingAdapters.VisibilityAdapter
 * by the bindings of this package; the work is that of {@link app.databinding.BindingAdapters}.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Image and flag adapters. */
    public static final class BindingAdapter {
        private BindingAdapter() {
        }

        public static void loadImage(ImageView view, String url, Integer placeholderRes) {
            app.databinding.BindingAdapters.loadImage(view, url, placeholderRes);
        }

        /** Loads the image with its corners rounded by radius pixels. */
        public static void loadRoundedImage(ImageView view, String url, float radius, Integer placeholderRes) {
            app.databinding.BindingAdapters.loadImage(view, url, placeholderRes, radius);
        }

        /** Shows the flag view when flag is true, else removes it from the layout. */
        public static void setFlag(View view, boolean flag) {
            app.databinding.BindingAdapters.setVisible(view, flag);
        }
    }

    /** Visibility adapter. */
    public static final class VisibilityAdapter {
        private VisibilityAdapter() {
        }

        public static void setVisible(View view, boolean visible) {
            app.databinding.BindingAdapters.setVisible(view, visible);
        }
    }
}
