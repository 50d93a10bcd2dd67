/*
 * Abstract base for a live-room binding. Its constructor stores nine views and nested bindings
 * passed in by a subclass. It then reads fourteen more views out of the nested
 * ScreenLayoutBinding, LabelBinding4 and ItemCountBinding into flat final fields. All fields are
 * assigned once during construction, so callers reach deep views by one name without walking the
 * nested bindings themselves.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveRoomBindingBase extends androidx.databinding.kg_2 {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatImageView avatarView;
    public final TextView countView;
    public final TextView footerView;
    public final SpacerBinding contentBinding;
    public final ProgressBar progressBar;
    public final TextView timeView;
    public final ScreenLayoutBinding headerBinding;
    public final LabelBinding4 footerBinding;
    public final RecyclerView listView;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout pagerContainer;
    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout middleContainer;
    public final TextView priceView;
    public final ImageView badgeView;
    public final TextView hintView;
    public final RecyclerView gridView;
    public final TextView noteView;
    public final RecyclerView rankListView;
    public final TextView statusView;
    public final TextView titleView;
    public final ItemCountBinding actionBinding;
    public final TextView subtitleView;
    public LiveRoomBindingBase(Object binding, View root, AppCompatImageView avatarView,
      ScreenLayoutBinding headerBinding, SpacerBinding contentBinding,
      TextView titleView, LabelBinding4 footerBinding, ItemCountBinding actionBinding, TextView subtitleView,
      TextView timeView, ConstraintLayout topContainer) {
        super(root, 4, binding);
        this.avatarView = avatarView;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
        this.footerBinding = footerBinding;
        this.actionBinding = actionBinding;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.topContainer = topContainer;
        // From here on the nested bindings are dereferenced, so headerBinding, footerBinding and
        // actionBinding must be non-null or construction throws NullPointerException.
        // contentBinding is only stored, never read.
        this.middleContainer = headerBinding.mainLayout;
        this.bottomContainer = headerBinding.headerLayout;
        // These reads go two levels deep. listSection, sectionPart, itemList, captionPart and
        // footerPart must already be populated inside headerBinding when this constructor runs.
        this.pagerContainer = headerBinding.listSection.rootLayout;
        this.listView = headerBinding.listSection.listView;
        TextView listCountView = headerBinding.listSection.countBinding.countView;
        this.badgeView = headerBinding.sectionPart.badgeView;
        this.progressBar = headerBinding.loadingBar;
        this.gridView = headerBinding.recyclerList;
        this.rankListView = headerBinding.itemList.recycler;
        this.hintView = headerBinding.titleText;
        this.footerView = headerBinding.subtitleText;
        this.countView = headerBinding.captionPart.titleView;
        this.statusView = headerBinding.footerPart.statusView;
        // The last two views come from the footer and action bindings, not from headerBinding.
        this.priceView = footerBinding.labelView;
        this.noteView = actionBinding.noteView;
    }
}
