/*
 * Declares the abstract holder for one screen layout. The constructor stores the views and nested
 * bindings it is given. It then copies selected inner views out of those nested bindings into its
 * own public final fields, so callers reach them in one step. inflate builds an instance from a
 * LayoutInflater against R.layout.checkout_content, with a null parent and attach set to false.
 * MainScreenBinding, the concrete subclass shown, supplies every constructor argument from its
 * mapped view array.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding extends kg_2 {
    public final ToolbarBinding8 toolbar;
    /**
     * contentLayout, actionLayout, recyclerView and label are not constructor arguments; the
     * constructor fills them from fields of toolbar.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout actionLayout;
    public final RecyclerView recyclerView;
    public final TextView label;
    public final FrameLayout container;
    public final ImageView icon;
    public final ButtonBarBinding buttonBar;
    public final LinearLayout rootLayout;
    public final RecyclerView secondaryList;
    public final TitleBinding title;
    public final TextView hint;
    public final TextView subtitle;
    public final ButtonBinding tabs;
    public final TextView caption;
    public final TextView status;
    public final BadgeBinding progress;
    public final View divider;
    public final TextView count;
    public final CaptionBinding2 card;
    public final View spacer;
    public final FooterBinding5 footer;
    public final TextView badge;
    public final TextView amount;
    public final FooterBinding3 headerRow;
    public final TextView note;
    public final HeaderBinding4 listItem;
    public final View background;
    public final IconBinding fab;
    public static final int STATE_NONE = 0;

    /**
     * The argument order differs from the field order: obj comes first here but goes to super
     * last. The constructor dereferences every nested binding argument below, so none of the ten
     * (toolbarBinding8 through iconBinding) may be null.
     */
    public ContentBinding(Object obj, View view, ToolbarBinding8 toolbarBinding8, FrameLayout frameLayout, ButtonBarBinding buttonBarBinding, LinearLayout linearLayout, TitleBinding titleBinding, ButtonBinding buttonBinding, TextView textView, TextView textView2, TextView textView3, BadgeBinding badgeBinding, CaptionBinding2 captionBinding2, FooterBinding5 footerBinding5, FooterBinding3 footerBinding3, HeaderBinding4 headerBinding4, View view2, View view3, IconBinding iconBinding) {
        super(view, 10, obj);
        this.toolbar = toolbarBinding8;
        this.container = frameLayout;
        this.buttonBar = buttonBarBinding;
        this.rootLayout = linearLayout;
        this.title = titleBinding;
        this.tabs = buttonBinding;
        this.subtitle = textView;
        this.caption = textView2;
        this.status = textView3;
        this.progress = badgeBinding;
        this.card = captionBinding2;
        this.footer = footerBinding5;
        this.headerRow = footerBinding3;
        this.listItem = headerBinding4;
        this.divider = view2;
        this.spacer = view3;
        this.fab = iconBinding;
        // From here on the fields come from nested bindings, so those bindings' own fields must
        // already be set. For example, label is toolbar's emptyView and count is progress's
        // badgeText.
        this.contentLayout = toolbarBinding8.rootLayout;
        this.actionLayout = toolbarBinding8.contentLayout;
        this.recyclerView = toolbarBinding8.recyclerView;
        this.label = toolbarBinding8.emptyView;
        this.icon = buttonBarBinding.icon;
        this.secondaryList = titleBinding.secondaryList;
        this.hint = buttonBinding.buttonText;
        this.count = badgeBinding.badgeText;
        this.badge = captionBinding2.captionText;
        this.amount = footerBinding5.amount;
        this.note = footerBinding3.footerText;
        TextView headerText = headerBinding4.headerText;
        this.background = iconBinding.iconView;
    }

    /** Inflates this binding's layout and binds it. */
    public static ContentBinding inflate(android.view.LayoutInflater inflater) {
        return (ContentBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.checkout_content, null, false, null);
    }
}
