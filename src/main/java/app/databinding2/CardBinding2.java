/*
 * Abstract base holding the views of a card layout: a nested ImageViewBinding3 for the image, the
 * root LinearLayout, and title and subtitle TextViews. Each is stored once as a final field in the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class CardBinding2 extends kg_2 {
    public final ImageViewBinding3 imageBinding;
    public final LinearLayout layoutRoot;
    public final TextView titleView;
    public final TextView subtitleView;

    public CardBinding2(Object component, View rootView,
      ImageViewBinding3 imageBinding,
      LinearLayout layoutRoot,
      TextView titleView,
      TextView subtitleView) {
        // Passes 1 to kg_2, where the single-view bases such as ImageViewBinding3 pass 0.
        super(rootView, 1, component);
        this.imageBinding = imageBinding;
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
