package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Holder of binding adapters written as AdapterHost.BindingAdapters and of the click handler the
 * bindings build for a listener (AdapterHost.ClickHandler); the work is that of
 * {@link app.databinding.BindingAdapters}.
 */
public final class AdapterHost {
    private AdapterHost() {
    }

    /** Binding adapters under AdapterHost. */
    public static final class BindingAdapters {
        private BindingAdapters() {
        }

        public static void loadImage(ImageView view, String url, Integer placeholderRes) {
            app.databinding.BindingAdapters.loadImage(view, url, placeholderRes);
        }

        public static void setImageUrl(ImageView view, String url, Integer placeholderRes) {
            app.databinding.BindingAdapters.loadImage(view, url, placeholderRes);
        }

        public static void setVisible(View view, boolean visible) {
            app.databinding.BindingAdapters.setVisible(view, visible);
        }

        public static void setSelected(View view, boolean selected) {
            app.databinding.BindingAdapters.setSelected(view, selected);
        }

        /** A highlighted view is shown selected and enabled, another one neither. */
        public static void setHighlighted(View view, boolean highlighted) {
            view.setSelected(highlighted);
            view.setEnabled(highlighted);
        }

        /** Hands clicks on the view to the handler; null removes the click listener. */
        public static void setOnClick(View view, ClickHandler handler) {
            view.setOnClickListener(handler);
        }
    }

    /** Click listener over a function of the clicked view. */
    public static final class ClickHandler implements View.OnClickListener {
        public final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> clickHandler;

        public ClickHandler(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> handler) {
            this.clickHandler = handler;
        }

        @Override
        public void onClick(View view) {
            clickHandler.invoke(view);
        }
    }
}
