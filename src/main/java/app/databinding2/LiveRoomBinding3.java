/*
 * Binds a live-room row to a UserInviteInfo view model and a ChatUserHolder detail. The avatar URL
 * and nickname go to an image view and a text view, and both variables are forwarded to three
 * included child bindings. Setters and change callbacks OR bits into mDirtyFlags under the lock
 * and request a rebind. executeBindings takes and clears the bits and rebinds only the groups
 * whose masks match. invalidateAll sets bit 0x20, which both masks contain, and invalidates the
 * children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.avatar.ImageLoaderKt;
import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;
import app.strings.ReviewConfig;
import app.textadapters.TextBindingAdapter;

import com.syradex.lite.vibe.app.R;

public final class LiveRoomBinding3 extends AbstractItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Slots 3, 4 and 5 hold the play-button, included and extra bindings cast in
        // the constructor. Ids lcp and lc9 land in slots 6 and 7, which are read as ImageViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.u(0,
            new int[] {3, 4, 5},
            new int[] {R.layout.jki, R.layout.jkc, R.layout.jkh},
            new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcettp}cqmgc86=968<=4"), ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcettp}cqmgc57;7;5;5;<"), ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcettp}cqmgc554;665447")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lcp, 6);
        sViewsWithIds.put(R.id.lc9, 7);
    }

    public LiveRoomBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveRoomBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout; a wrong cast fails here with ClassCastException.
        super(bindingComponent, root
        , (LiveRoomExtraBinding) bindings[5], (ImageView) bindings[1]
        , (LiveRoomPlayButtonBinding) bindings[3], (ImageView) bindings[7]
        , (ImageView) bindings[6], (LiveRoomIncludedBinding) bindings[4]
        , (TextView) bindings[2]
        );
        ViewDataBinding extra = (LiveRoomExtraBinding) this.extraBinding;
        if (extra != null) {
            // Each child points back to this binding, so its rebind requests are routed through
            // this one.
            extra.mContainingBinding = this;
        }
        this.badgeView.setTag(null);
        ViewDataBinding button = (LiveRoomPlayButtonBinding) this.playButton;
        if (button != null) {
            button.mContainingBinding = this;
        }
        ViewDataBinding included = (LiveRoomIncludedBinding) this.includedLayout;
        if (included != null) {
            included.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.durationView.setTag(null);
        root.setTag(R.id.fxh, this);
        // The first rebind is scheduled only after all fields and child links are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x20 appears in both masks used by executeBindings (0x21 and 0x30), so a full
                // refresh rebinds the avatar, the nickname and both child variables.
                mDirtyFlags = 0x20L;
        }
        ((LiveRoomPlayButtonBinding) playButton).invalidateAll();
        ((LiveRoomIncludedBinding) includedLayout).invalidateAll();
        ((LiveRoomExtraBinding) extraBinding).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true on any own dirty bit; otherwise it asks each child in turn.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((LiveRoomPlayButtonBinding) playButton).hasPendingBindings()) {
            return true;
        }
        if (((LiveRoomIncludedBinding) includedLayout).hasPendingBindings()) {
            return true;
        }
        if (((LiveRoomExtraBinding) extraBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The view model is set inline rather than through a setter. updateRegistration(0, ...)
        // observes it in slot 0, so later changes to it reach onChangeViewModel and set bit 0x1
        // again. Passing null unregisters the slot.
        if (10 == variableId) {
            UserInviteInfo viewModel = (UserInviteInfo) variable;
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else if (1 == variableId) {
            // Id 1 routes to setDetail; any id other than 1 and 10 returns false.
            setDetail((ChatUserHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the view model (bit 0x1), and slots 1 to 3 are the included layout, play
        // button and extra binding (0x2, 0x4, 0x8). Only fieldId 0 marks anything dirty.
        switch (localFieldId) {
            case 0 :
                UserInviteInfo changedViewModel = (UserInviteInfo) object;
                return onChangeViewModel(fieldId);
            case 1 :
                LiveRoomIncludedBinding changedIncluded = (LiveRoomIncludedBinding) object;
                return onChangeIncludedLayout(fieldId);
            case 2 :
                LiveRoomPlayButtonBinding changedButton = (LiveRoomPlayButtonBinding) object;
                return onChangePlayButton(fieldId);
            case 3 :
                LiveRoomExtraBinding changedExtra = (LiveRoomExtraBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayButton(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change made during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserInviteInfo viewModel = (UserInviteInfo) mViewModel;
        ChatUserHolder detail = (ChatUserHolder) mDetail;
        // 0x21 means the view model changed or a full refresh is due. Example: after only
        // setDetail the flags are 0x10. Since 0x10 & 0x21 is zero, the avatar and nickname are
        // left alone. Since 0x10 & 0x30 is nonzero, the detail is forwarded.
        long viewModelDirty = 0x21L & dirtyFlags;
        String viewModelAvatarUrl;
        String viewModelNickname;

        // When the group is dirty but the view model is null, nulls are passed to the image loader
        // and the text adapter.
        if (viewModelDirty != 0L && viewModel != null) {
            viewModelAvatarUrl = viewModel.getAvatarUrl();
            viewModelNickname = viewModel.getNickname();
        } else {
            viewModelAvatarUrl = null;
            viewModelNickname = null;
        }

        if ((dirtyFlags & 0x30L) != 0L) {
                ((LiveRoomExtraBinding) this.extraBinding).setDetail(detail);
                ((LiveRoomPlayButtonBinding) this.playButton).setDetail(detail);
                ((LiveRoomIncludedBinding) this.includedLayout).setDetail(detail);
        }
        if (viewModelDirty != 0L) {
                ((LiveRoomExtraBinding) this.extraBinding).setViewModel(viewModel);
                // badgeView receives the avatar URL and durationView below receives the nickname,
                // both only when the view-model group is dirty.
                ImageLoaderKt.loadImage(this.badgeView, viewModelAvatarUrl);
                ((LiveRoomPlayButtonBinding) this.playButton).setViewModel(viewModel);
                ((LiveRoomIncludedBinding) this.includedLayout).setViewModel(viewModel);
                TextBindingAdapter.setText(this.durationView, viewModelNickname);
        }
        ((LiveRoomPlayButtonBinding) playButton).al();
        ((LiveRoomIncludedBinding) includedLayout).al();
        ((LiveRoomExtraBinding) extraBinding).al();
    }
    /**
     * Sets the detail to the binder class.
     * @param aDetail The variable value to set
     */
    public final void setDetail(ChatUserHolder aDetail) {
        // Stores the detail, marks bit 0x10, notifies property id 1 and requests a rebind. Unlike
        // the view model, the detail is not registered for observation.
        this.mDetail = aDetail;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Used to set the lifecycle owner.
     * @param lifecycleOwner The lifecycleOwner to set
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three children, so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((LiveRoomPlayButtonBinding) playButton).setLifecycleOwner(lifecycleOwner);
        ((LiveRoomIncludedBinding) includedLayout).setLifecycleOwner(lifecycleOwner);
        ((LiveRoomExtraBinding) extraBinding).setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): includedLayout
        flag 2 (0x4L): playButton
        flag 3 (0x8L): extraBinding
        flag 4 (0x10L): detail
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
