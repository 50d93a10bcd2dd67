/*
 * Binds a card layout to two variables, a RoomPayListFragment and a PlaybackViewModel, and
 * forwards both to three included child bindings. Setters and change callbacks OR a bit into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, reads only the observable values whose bits are set, writes the text and image
 * views, pushes the variables into the children, then calls each child's al(). invalidateAll sets
 * the one bit that every mask in executeBindings contains, so the first pass after construction
 * refreshes everything; it also invalidates the children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.live.model2.RoomInfo3;
import app.live.model2.TaskListInfo;
import app.livedata.StringValue;
import app.result.LiveValue;
import app.room.ui.RoomPayListFragment;
import app.strings.ReviewConfig;
import app.textadapters.TextBindingAdapter;
import app.ui.handlers.PlaybackViewModel;
import app.view.ViewAdaptersKt;

import com.syradex.lite.vibe.app.R;
import app.binding2.CardContentBinding;

public final class CardItemBinding extends BaseItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 8 slots passed to mapBindings. Slots 4, 5 and 6 listed here are the
        // ones the constructor casts to the three included child bindings, each paired with a
        // layout resource and a tag string.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.u(0,
            new int[] {4, 5, 6},
            new int[] {R.layout.jds, R.layout.jdv, R.layout.jdy},
            new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcs{rivcxewoc5<44<;:97"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcs{rivcxewoc;=5=695<8"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcs{rivcxewoc8:8=:=<98")});
        sViewsWithIds = new SparseIntArray();
        // The view with id fjn lands in slot 7, which the constructor casts to a CardView.
        sViewsWithIds.put(R.id.fjn, 7);
    }

    /**
     * mapBindings walks the inflated root and returns an 8-slot array of views and included
     * bindings, which the private constructor unpacks.
     */
    public CardItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the layout put in that slot; a mismatch fails here with
        // ClassCastException rather than later during binding.
        super(bindingComponent, root
        , (TextView) bindings[3], (CardCoverBinding) bindings[5]
        , (TextView) bindings[2], (CardContentBinding) bindings[4]
        , (ImageView) bindings[1], (CardListItemBinding) bindings[6]
        );
        CardView cardView = (CardView) bindings[7];
        // Bound views have their tags cleared once they are held in fields.
        this.authorName.setTag(null);
        ViewDataBinding cover = this.coverBinding;
        if (cover != null) {
            // Setting mContainingBinding routes the child's rebind requests through this binding,
            // so the child's work runs inside this binding's pass.
            cover.mContainingBinding = this;
        }
        this.displayName.setTag(null);
        ViewDataBinding content = this.contentItem;
        if (content != null) {
            content.mContainingBinding = this;
        }
        this.coverImage.setTag(null);
        ViewDataBinding list = this.listItem;
        if (list != null) {
            list.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets code that holds only the view look the binding
        // up again.
        root.setTag(R.id.fxh, this);
        // Called last, so every field and child link above is set before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR. 0x100 alone is enough, because every mask
                // tested in executeBindings contains 0x100, so all views and children are
                // refreshed.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, since hasPendingBindings and executeBindings reach
        // them through this binding.
        contentItem.invalidateAll();
        coverBinding.invalidateAll();
        listItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any child has work; the checks stop at
     * the first pending one.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentItem.hasPendingBindings()) {
            return true;
        }
        if (coverBinding.hasPendingBindings()) {
            return true;
        }
        if (listItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only ids 4 and 35 are accepted and routed to their setters; any other id returns false and
     * leaves state alone. A value of the wrong type fails with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPayList((RoomPayListFragment) variable);
        }
        else if (35 == variableId) {
            setPlaybackModel((PlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId picks the observed slot and maps it to one dirty bit: 0 is the cover (0x1), 1
     * detailError (0x2), 2 the list item (0x4), 3 status (0x8), 4 content (0x10) and 5 title
     * (0x20). Slots 1, 3 and 5 are the ones executeBindings registers through
     * updateLiveDataRegistration. Unknown slots return false.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                CardCoverBinding changedCover = (CardCoverBinding) object;
                return onChangeCover(fieldId);
            case 1 :
                StringValue changedDetailError = (StringValue) object;
                return onChangeDetailError(fieldId);
            case 2 :
                CardListItemBinding changedListItem = (CardListItemBinding) object;
                return onChangeListItem(fieldId);
            case 3 :
                LiveValue<?> changedStatus = (LiveValue<?>) object;
                return onChangeStatus(fieldId);
            case 4 :
                CardContentBinding changedContentItem = (CardContentBinding) object;
                return onChangeContentItem(fieldId);
            case 5 :
                StringValue changedTitle = (StringValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each onChange handler follows the same rule: fieldId 0 ORs its bit into mDirtyFlags and
     * returns true, while any other fieldId changes nothing and returns false.
     */
    public final boolean onChangeCover(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoomPayListFragment payList = mPayList;
        PlaybackViewModel playbackModel = mPlaybackModel;
        // 0x1c8 combines invalidateAll, playbackModel, payList and status. Example: after only
        // setPayList the flags are 0x40. Since 0x40 & 0x1c8 is nonzero, the cover image is
        // rebound. Since 0x40 & 0x182 is zero, detailError is not read again.
        long coverDirty = 0x1c8L & dirtyFlags;
        // The layout id falls back to 0 when payList is null or when the cover group is clean.
        int payListLayoutId = coverDirty != 0L && payList != null ? payList.layoutId : 0;
        String detailErrorGetValue;
        String profileCover;
        String titleGetValue;

        // 0x1ea is the union of the three read masks below. When none of those bits is set, all
        // three strings stay null and no registration changes.
        if ((0x1eaL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x182L) != 0L) {
                StringValue detailError;
                if (playbackModel != null) {
                    detailError = playbackModel.detailError;
                } else {
                    detailError = null;
                }
                // Registration is redone on each read, so slot 1 follows whichever StringValue the
                // current model holds. Passing null, as happens with no model, drops the old
                // observation.
                updateLiveDataRegistration(1, detailError);
                if (detailError != null) {
                    detailErrorGetValue = detailError.getValue();
                } else {
                    detailErrorGetValue = null;
                }
            } else {
                detailErrorGetValue = null;
            }
            if (coverDirty != 0L) {
                LiveValue<TaskListInfo> status;
                if (playbackModel != null) {
                    status = playbackModel.status;
                } else {
                    status = null;
                }
                updateLiveDataRegistration(3, status);
                TaskListInfo statusGetValue;
                if (status != null) {
                    statusGetValue = status.getValue();
                } else {
                    statusGetValue = null;
                }
                RoomInfo3 profile;
                // A null anywhere along model, status, its value or the profile yields a null
                // cover rather than an exception.
                if (statusGetValue != null) {
                    profile = statusGetValue.getProfile();
                } else {
                    profile = null;
                }
                if (profile != null) {
                    profileCover = profile.getCover();
                } else {
                    profileCover = null;
                }
            } else {
                profileCover = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                StringValue title;
                if (playbackModel != null) {
                    title = playbackModel.title;
                } else {
                    title = null;
                }
                updateLiveDataRegistration(5, title);
                if (title != null) {
                    titleGetValue = title.getValue();
                } else {
                    titleGetValue = null;
                }
            } else {
                titleGetValue = null;
            }
        } else {
            detailErrorGetValue = null;
            profileCover = null;
            titleGetValue = null;
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
                // authorName shows the title value, while displayName below shows detailError.
                TextBindingAdapter.setText(this.authorName, titleGetValue);
        }
        if ((0x140L & dirtyFlags) != 0L) {
                // payList reaches all three children when its own bit or the full-refresh bit is
                // set.
                this.coverBinding.setPayload(payList);
                this.contentItem.setPayload(payList);
                this.listItem.setPayload(payList);
        }
        if ((0x180L & dirtyFlags) != 0L) {
                this.coverBinding.setPlaybackModel(playbackModel);
                this.contentItem.setPlaybackModel(playbackModel);
                this.listItem.setPlaybackModel(playbackModel);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
                TextBindingAdapter.setText(this.displayName, detailErrorGetValue);
        }
        if (coverDirty != 0L) {
                // The cover URL and the pay list's layout id go together to setBindingImage, so
                // the image is rebound whenever either input group is dirty.
                ViewAdaptersKt.setBindingImage(this.coverImage, profileCover, payListLayoutId);
        }
        // The children's al() calls come after their variables were assigned above.
        contentItem.al();
        coverBinding.al();
        listItem.al();
    }
    /**
     * Sets the payList to the binder class.
     * @param aPayList The variable value to set
     */
    @Override
    public final void setPayList(RoomPayListFragment aPayList) {
        // Stores the value, marks bit 0x40 and notifies property id 4, the same id setVariable
        // routes here; the requested rebind then applies it.
        this.mPayList = aPayList;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets the playbackModel to the binder class.
     * @param aPlaybackModel The variable value to set
     */
    @Override
    public final void setPlaybackModel(PlaybackViewModel aPlaybackModel) {
        // Same pattern with bit 0x80 and id 35. Because 0x80 is in every read mask, swapping the
        // model rereads status, title and detailError and re-points all three registrations.
        this.mPlaybackModel = aPlaybackModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Used to set the lifecycle owner.
     * @param lifecycleOwner The lifecycleOwner to set
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their observed values follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        contentItem.setLifecycleOwner(lifecycleOwner);
        coverBinding.setLifecycleOwner(lifecycleOwner);
        listItem.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverBinding
        flag 1 (0x2L): playbackModel.detailError
        flag 2 (0x4L): listItem
        flag 3 (0x8L): playbackModel.status
        flag 4 (0x10L): contentItem
        flag 5 (0x20L): playbackModel.title
        flag 6 (0x40L): payList
        flag 7 (0x80L): playbackModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
