/*
 * Abstract base for a frame-style binding that holds one included multi-part layout, one included
 * text holder and three plain views. At construction it copies four inner views out of those
 * includes into its own fields for direct access.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding
{
    static { kFirstIndex = 0; }
    public FrameBaseBinding(Object bindingComponent, View root
            , MultiPartBinding includedLayout, android.widget.FrameLayout container
            , android.view.View divider, TextHolderBinding includedBar
            , android.widget.TextView titleView)
    {
        super(root, 2, bindingComponent);

        this.includedLayout = includedLayout;
        this.container = container;
        this.divider = divider;
        this.includedBar = includedBar;
        this.titleView = titleView;

// Initialize views
        iconView = this.includedLayout.avatar;
        // These reads, with the one above, need includedLayout, includedLayout.icon,
        // includedLayout.subtitle and includedBar to be non-null, or the constructor throws
        // NullPointerException.
        badgeView = this.includedLayout.icon.icon;
        subtitleView = this.includedLayout.titleLabel;
        TextView subtitleText = this.includedLayout.subtitle.title;
        captionView = this.includedBar.text;
    }

// Constructor arguments
    public final MultiPartBinding includedLayout;
    public final android.widget.FrameLayout container;
    public final android.view.View divider;
    public final TextHolderBinding includedBar;
    public final android.widget.TextView titleView;

// Views
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView badgeView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView captionView;

    public static final int kFirstIndex;
}
