/*
 * Abstract base for a layout built from seven nested bindings plus a few direct views. The
 * constructor stores what it is given and reads further views out of the nested bindings, such as
 * inputField from footerSection.inputSection.editText and listView from actionSection.list.
 * Subclasses implement setViewModel and setStateListener, and the viewModel and stateListener
 * fields are declared here for them.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDetailBindingBase extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID;

    public final TextView captionView;
    public final TextView countView;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView emptyView;
    public final ContentBinding contentSection;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final UserTextBinding statusSection;
    public final TextBinding toolbarSection;
    public final MainListBinding actionSection;
    public final ImageView avatarView;
    public final RecyclerView listView;
    public final LabelBinding hintSection;
    public final EditText inputField;
    public final InfoBinding footerSection;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final FlagImageBinding infoSection;

    static {
        DEFAULT_ID = 0;
    }

    public ItemDetailBindingBase(Object _bindingComponent, View _root, TextView titleView, ConstraintLayout rootLayout, ContentBinding contentSection, ImageView avatarView, FlagImageBinding infoSection, InfoBinding footerSection, MainListBinding actionSection, TextBinding toolbarSection, UserTextBinding statusSection, LabelBinding hintSection, TextView subtitleView) {
        super(_root, 8, _bindingComponent);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.contentSection = contentSection;
        this.avatarView = avatarView;
        this.infoSection = infoSection;
        this.footerSection = footerSection;
        this.actionSection = actionSection;
        this.toolbarSection = toolbarSection;
        this.statusSection = statusSection;
        this.hintSection = hintSection;
        this.subtitleView = subtitleView;
        // Each nested binding passed in is dereferenced below, so a null for any of them throws
        // NullPointerException during construction.
        TextView contentText = contentSection.textView;
        ImageView flagView = infoSection.flagView;
        // inputField and iconView both come from footerSection; the EditText sits two levels down,
        // inside its inputSection.
        this.inputField = footerSection.inputSection.editText;
        TextView footerLabel = footerSection.labelSection.textView;
        this.iconView = footerSection.iconView;
        // Four views come from actionSection: dividerTop from its header's dividerView,
        // dividerBottom from its footer's slotView, plus its list and emptyView.
        this.dividerTop = actionSection.header.dividerView;
        this.dividerBottom = actionSection.footer.slotView;
        this.listView = actionSection.list;
        this.emptyView = actionSection.emptyView;
        // captionView is the toolbar section's titleView, separate from the titleView passed
        // directly to this constructor.
        this.captionView = toolbarSection.titleView;
        TextView statusName = statusSection.nameView;
        // countView is taken from hintSection.
        this.countView = hintSection.labelView;
    }

    /**
     * Declared abstract, so each concrete subclass supplies how a UserModel is applied.
     */
    public abstract void setViewModel(app.live.ui3.UserModel model);

    public abstract void setStateListener(app.guess.PrivateRoomViewModel viewModel);

    /**
     * Unlike the view fields, these two are neither final nor set by the constructor.
     */
    public app.guess.PrivateRoomViewModel stateListener;
    public app.live.ui3.UserModel viewModel;
}
