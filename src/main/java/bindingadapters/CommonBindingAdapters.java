package bindingadapters;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BindingAdapters;

/**
 * Image and visibility adapters under the name some bindings use; the work is that of
 * {@link app.databinding.BindingAdapters}.
 */
public final class CommonBindingAdapters {
    private CommonBindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        BindingAdapters.setVisible(view, visible);
    }

    public static void loadImage(ImageView view, String url, Integer placeholderRes) {
        BindingAdapters.loadImage(view, url, placeholderRes);
    }

    /** Loads the image with its corners rounded by radius pixels; placeholderRes 0 shows none. */
    public static void loadRoundedImage(ImageView view, String url, float radius, int placeholderRes) {
        BindingAdapters.loadImage(view, url, placeholderRes, radius);
    }
}
