/*
 * Abstract base holding an ImageView, a LinearLayout, a TextView and a nested RewardContentBinding
 * for one reward item.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class RewardItemBinding extends kg_2 {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RewardContentBinding contentBinding;
    public final TextView labelView;

    public RewardItemBinding(Object _bindingComponent, View _root, ImageView imageView, LinearLayout linearLayout, RewardContentBinding contentBinding, TextView labelView) {
        // The 1 here matches the single local field id, 0, that RewardLayoutBinding.hv routes to
        // the nested contentBinding.
        super(_root, 1, _bindingComponent);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.contentBinding = contentBinding;
        this.labelView = labelView;
    }
}
