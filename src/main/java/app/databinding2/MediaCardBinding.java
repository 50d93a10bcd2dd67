/*
 * Keeps typed references to a media card's views and its four included bindings, set once when a
 * subclass calls the constructor. Four of the view fields are not passed in but pulled out of the
 * includes, which gives callers direct access without going through each nested binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;

public abstract class MediaCardBinding extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID = 0;

    public final ActionBinding actionBinding;
    public final TightTextView captionView;
    public final ContentBinding contentBinding;
    public final TightTextView footerView;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final LeadingBinding leadingBinding;
    public final AnimEffectView animView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TrailingBinding trailingBinding;
    public final ImageView thumbView;

    public MediaCardBinding(Object bindingComponent, View root, AnimEffectView animView, ContentBinding contentBinding, ImageView avatarView, LeadingBinding leadingBinding, TextView titleView, TrailingBinding trailingBinding, ActionBinding actionBinding, TightTextView captionView) {
        super(root, 4, bindingComponent);
        this.actionBinding = actionBinding;
        this.contentBinding = contentBinding;
        this.avatarView = avatarView;
        this.leadingBinding = leadingBinding;
        this.animView = animView;
        this.titleView = titleView;
        this.trailingBinding = trailingBinding;
        this.captionView = captionView;
        // contentBinding, leadingBinding, trailingBinding and actionBinding are each dereferenced
        // from here on, so passing null for any of them throws before the object is finished.
        this.thumbView = contentBinding.boundView;
        this.badgeView = leadingBinding.boundView;
        this.subtitleView = trailingBinding.boundView;
        this.footerView = actionBinding.boundView;
    }
}
