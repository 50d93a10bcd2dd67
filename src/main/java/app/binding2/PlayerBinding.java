/*
 * Holds a large layout with twelve nested bindings plus several direct Views and TextViews. After
 * storing them, the constructor copies one inner view out of each nested binding into a field of
 * its own, so callers can reach, for example, the thumbnail without going through label. bind
 * attaches to a view already inflated from R.layout.oim.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class PlayerBinding extends kg_2 {
    public final View topDivider;
    public final AbstractViewBinding banner;
    public final View leftSpacer;
    public final View rightSpacer;
    public final AbstractImageBinding icon;
    public final LabelBinding2 label;
    public final View overlay;
    public final View shadow;
    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;
    /**
     * extra sits among the direct TextViews but is filled from avatar.textView, not from a
     * constructor argument.
     */
    public final TextView extra;
    public final TextView footnote;
    public final TextView tagline;
    public final AbstractTitleBinding chip;
    public final TextView counter;
    public final TextView total;
    public final ListBinding2 slider;
    public final CounterBinding counterBox;
    public final BadgeTextBinding avatar;
    public final AbstractCaptionBinding divider;
    public final MenuBinding menu;
    public final TextView badge;
    public final DescriptionTextBinding toggle;
    public final FooterTextBinding scroll;
    public final ViewHolderBinding2 dialog;
    public final View frame;
    public final ImageView image;
    public final ImageView thumbnail;
    public final TextView name;
    public final TextView value;
    public final TextView detail;
    public final TextView hint;
    public final TextView message;
    public final TextView action;
    public final TextView summary;
    public final View bottomBar;
    public static final int STATE_NONE = 0;

    /**
     * view is the root handed to super. The TextView arguments map in order to title, subtitle,
     * caption, footnote and tagline, then counter and total, with badge last. All twelve nested
     * binding arguments are dereferenced below, so none may be null.
     */
    public PlayerBinding(Object obj, View view, View view2, AbstractViewBinding abstractViewBinding, View view3, View view4, AbstractImageBinding abstractImageBinding, LabelBinding2 labelBinding2, View view5, View view6, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AbstractTitleBinding abstractTitleBinding, TextView textView6, TextView textView7, ListBinding2 listBinding2, CounterBinding counterBinding, BadgeTextBinding badgeTextBinding, AbstractCaptionBinding abstractCaptionBinding, MenuBinding menuBinding, TextView textView8, DescriptionTextBinding descriptionTextBinding, FooterTextBinding footerTextBinding, ViewHolderBinding2 viewHolderBinding2) {
        super(view, 12, obj);
        this.topDivider = view2;
        this.banner = abstractViewBinding;
        this.leftSpacer = view3;
        this.rightSpacer = view4;
        this.icon = abstractImageBinding;
        this.label = labelBinding2;
        this.overlay = view5;
        this.shadow = view6;
        this.title = textView;
        this.subtitle = textView2;
        this.caption = textView3;
        this.footnote = textView4;
        this.tagline = textView5;
        this.chip = abstractTitleBinding;
        this.counter = textView6;
        this.total = textView7;
        this.slider = listBinding2;
        this.counterBox = counterBinding;
        this.avatar = badgeTextBinding;
        this.divider = abstractCaptionBinding;
        this.menu = menuBinding;
        this.badge = textView8;
        this.toggle = descriptionTextBinding;
        this.scroll = footerTextBinding;
        this.dialog = viewHolderBinding2;
        // The derived fields are named differently from their sources; for example, divider's
        // captionView becomes hint and avatar's textView becomes extra. Check the source binding
        // before renaming either side.
        this.frame = abstractViewBinding.innerView;
        this.image = abstractImageBinding.imageView;
        this.thumbnail = labelBinding2.thumbnailView;
        this.name = abstractTitleBinding.labelView;
        this.value = listBinding2.textView;
        this.detail = counterBinding.detailView;
        this.extra = badgeTextBinding.textView;
        this.hint = abstractCaptionBinding.captionView;
        this.message = menuBinding.menuView;
        this.action = descriptionTextBinding.textView;
        this.summary = footerTextBinding.textView;
        this.bottomBar = viewHolderBinding2.rootView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static PlayerBinding bind(android.view.View view) {
        // view must be a root inflated from R.layout.oim. The result is cast to PlayerBinding, so
        // any other binding type fails here with ClassCastException.
        return (PlayerBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.oim, null);
    }
}
