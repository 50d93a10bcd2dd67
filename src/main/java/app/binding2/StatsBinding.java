/*
 * Abstract base exposing a logo ImageView, an info include, and eleven final view fields copied
 * out of that include and its nested bindings. Only logo and info are passed in. The other fields
 * are read once in the constructor and, being final, keep those views for the binding's lifetime.
 */
package app.binding2;

import android.view.View;

abstract public class StatsBinding extends androidx.databinding.kg_2 {

    public final android.widget.ImageView logoView;

    public final app.binding2.DetailPanelBinding3 infoBinding;

    public final android.widget.ImageView badgeView;

    public final android.widget.ImageView avatarView;

    public final android.widget.ImageView thumbView;

    public final android.widget.TextView nameView;

    public final android.widget.TextView subtitleView;

    public final android.widget.TextView durationView;

    public final android.widget.TextView statusView;

    public final android.widget.TextView countView;

    public final android.widget.TextView ratingView;

    public final android.widget.TextView dateView;

    public final android.widget.TextView descriptionView;

    public StatsBinding(Object bindingComponent, View view, android.widget.ImageView logo, app.binding2.DetailPanelBinding3 info) {
        super(view, 1, bindingComponent);
        // The fields come from two depths. badgeView, avatarView, nameView, statusView and
        // ratingView come from bindings nested inside info, and the other six come straight from
        // info.
        this.logoView = logo;
        this.infoBinding = info;
        // info and its nested card, icon, title, header and body bindings must all be non-null
        // at construction, or this throws a NullPointerException.
        this.badgeView = info.cardHost.imageView;
        this.avatarView = info.iconBinding.imageView;
        this.thumbView = info.imageView;
        this.nameView = info.titleHost.textView;
        this.subtitleView = info.titleView;
        this.durationView = info.subtitleView;
        this.statusView = info.headerPanel.textView;
        this.countView = info.valueView;
        this.ratingView = info.bodyBinding.textView;
        this.dateView = info.labelView;
        this.descriptionView = info.footerView;
    }
}
