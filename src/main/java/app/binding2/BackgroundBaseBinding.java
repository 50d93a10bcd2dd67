/*
 * Holds the widgets of a background item row as final fields, set once in the constructor from
 * views its subclass pulls out of the layout. No included bindings or variables are declared, so
 * the widget references are all it shares with subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.design.component.background.DtBackgroundView;
import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

public abstract class BackgroundBaseBinding extends androidx.databinding.kg_2      {

    public static final int VARIABLE_COUNT;
    public final DtBackgroundView backgroundView;
    public final FrameLayout frameContainer;
    public final ImageView primaryImage;
    public final ImageView overlayImage;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;
    public final View bottomDivider;
    public final RoundImageView artworkView;
    public final ImageView actionImage;

    static {
        // Fixed at 0 in the static initializer; no bindable variables are declared here.
        VARIABLE_COUNT = 0;
    }

    public BackgroundBaseBinding(
        Object bs
        , View view
        , DtBackgroundView anchorBg
        , View anchorDivider
        , FrameLayout anchorBg2
        , ImageView anchorView
        , RoundImageView anchorCover
        , ImageView anchorView2
        , ImageView anchorBadge
        , ImageView anchorIcon
        , ImageView anchorAction
        , TextView anchorLabel
        , TextView anchorLabel2
        , View anchorDivider2 ) {
        // The 0 passed up matches the absence of included bindings; BackgroundItemBinding's hv
        // handles no localFieldId.
        super(view, 0, bs);
        // Every parameter is stored as given with no checks; a null here stays null in the field.
        this.backgroundView = anchorBg;
        this.dividerView = anchorDivider;
        this.frameContainer = anchorBg2;
        this.primaryImage = anchorView;
        this.artworkView = anchorCover;
        this.overlayImage = anchorView2;
        this.badgeImage = anchorBadge;
        this.iconImage = anchorIcon;
        this.actionImage = anchorAction;
        this.titleView = anchorLabel;
        this.subtitleView = anchorLabel2;
        this.bottomDivider = anchorDivider2;
    }
}
