/*
 * Holds a card layout's views, three of which are included sub-bindings: toolbar, iconPart and
 * titlePart. Besides storing its arguments, the constructor copies nested views out of those parts
 * into flat fields, so callers reach the toolbar subtitle, the icon image and the title part's
 * image and text directly.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class BaseCardBinding5 extends androidx.databinding.kg_2 {

    public static final int NO_FLAG = 0;

    public final DtTextView subtitleView;
    public final ImageView leftIcon;
    public final DtTextView titleView;
    public final ImageView rightIcon;
    public final FrameContentBinding toolbar;
    public final AvatarBinding9 iconPart;
    public final DtTextView toolbarSubtitle;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final DtTextView captionView;
    public final ImageLinearTextBinding titlePart;

    public BaseCardBinding5(Object component, View root, FrameContentBinding toolbar, ImageView leftIcon
        , ImageView rightIcon, AvatarBinding9 iconPart, ImageLinearTextBinding titlePart, DtTextView titleView
        , DtTextView subtitleView) {
        super(root, 3, component);
        this.toolbar = toolbar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconPart = iconPart;
        this.titlePart = titlePart;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // These reads dereference toolbar, toolbar.frameItem, iconPart and titlePart, so none of
        // them may be null; toolbarRoot is kept only as a local.
        final FrameLayout toolbarRoot = toolbar.container;
        this.toolbarSubtitle = toolbar.frameItem.textView;
        this.iconView = iconPart.icon;
        this.badgeView = titlePart.image;
        this.captionView = titlePart.title;
    }
}
