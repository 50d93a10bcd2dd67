/*
 * Binds an item layout to a LiveMicUserInfo, a SeatState and a seat position. The layout holds an
 * avatar, an effect view, two text views and three included bindings. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and refreshes only the views whose masks they hit. The bit numbering differs from
 * MicEffectItemBinding: the same user field ids land on other bits, so masks cannot be copied
 * between the two. The included bindings receive the seat model, user and position and are
 * executed after this binding's own views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ClickHandler;
import app.databinding2.ViewBindingAdapters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;
import app.live.model2.UserProfile4;
import app.live.model2.Emoji;
import app.databinding2.SeatBindingHelpers;
import seat.AvatarClickTask;
import app.databinding2.SeatState;
import strings.StringTable;

@SuppressWarnings("all")
public final class MicUserItemBinding extends AbstractItemBinding {

    /**
     * Eight binding slots; slots 5, 6 and 7 hold the included MicAvatarBinding, LiveMicUserBinding
     * and MicEffectBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    /**
     * Bit 0x2 is the whole user object, 0x10 the seat position, 0x20 the seat model, 0x40 to
     * 0x1000 single user properties, and 0x2000 a full invalidation present in every binding mask.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcqmgcwiexc5649649=67"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcqmgcwiexc5855<95666"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcqmgcwiexc=67444;6=")};
        sIncludes.u(0, new int[]{5, 6, 7}, new int[]{R.layout.jrf, R.layout.jrl, R.layout.jrg}, layouts);
    }

    public MicUserItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private MicUserItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindingViews) {
        // Slot 0 is the root, 1 the avatar, 3 the effect view, 2 and 4 the two text views, and 5
        // to 7 the included bindings.
        super(bindingComponent, root, (ConstraintLayout) bindingViews[0], (AvatarImageView) bindingViews[1], (LiveMicUserBinding) bindingViews[6], (MicAvatarBinding) bindingViews[5], (AnimEffectView) bindingViews[3], (MicEffectBinding) bindingViews[7], (TextView) bindingViews[2], (TextView) bindingViews[4]);
        ((ConstraintLayout) this.playButton).setTag(null);
        ((AvatarImageView) this.coverImage).setTag(null);
        // Each included binding is linked back to this one, so its rebind requests run in this
        // binding's pass.
        ViewDataBinding liveMicUser = (LiveMicUserBinding) titleView;
        if (liveMicUser != null) {
            liveMicUser.mContainingBinding = this;
        }
        ViewDataBinding micAvatar = (MicAvatarBinding) subtitleView;
        if (micAvatar != null) {
            micAvatar.mContainingBinding = this;
        }
        ((AnimEffectView) this.actionView).setTag(null);
        ViewDataBinding micEffect = (MicEffectBinding) includedLayout;
        if (micEffect != null) {
            micEffect.mContainingBinding = this;
        }
        this.durationView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((MicAvatarBinding) subtitleView).hasPendingBindings()) {
            return true;
        }
        if (((LiveMicUserBinding) titleView).hasPendingBindings()) {
            return true;
        }
        if (((MicEffectBinding) includedLayout).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read as the setters store them: mUserInfo holds the user, mSeatIndex the position and
        // extraBinding the SeatState.
        LiveMicUserInfo userInfo = (LiveMicUserInfo) mUserInfo;
        Integer seatPosition = (Integer) mSeatIndex;
        SeatState event = (SeatState) extraBinding;
        int micId = 0;
        int displayLevel;
        String role;
        String uid;
        UserProfile4 micSeatUserInfo;
        String uType;
        Emoji bigEmojiInfo;
        String userId;

        // Each mask covers the dirty bits of the properties a binding reads
        if ((0x3fe2L & dirtyFlags) != 0L) {
            // Field 2 sets 0x1000, which passes 0x3fc2 and 0x3402 but not 0x2fc2. So only userId,
            // uid and bigEmojiInfo are read and only bindEffectView runs, while the avatar locals
            // stay null with bindAvatar skipped too.
            if ((dirtyFlags & 0x2fc2L) != 0L && userInfo != null) {
                micId = userInfo.getMicId();
                role = userInfo.getRole();
                displayLevel = userInfo.getDisplayLevel();
                micSeatUserInfo = userInfo.getMicSeatUserInfo();
                uType = userInfo.getUType();
            } else {
                displayLevel = 0;
                role = null;
                micSeatUserInfo = null;
                uType = null;
            }
            if ((dirtyFlags & 0x3fc2L) != 0L && userInfo != null) {
                userId = userInfo.getUserId();
            } else {
                userId = null;
            }
            if ((dirtyFlags & 0x3402L) != 0L && userInfo != null) {
                uid = userInfo.getUid();
                bigEmojiInfo = userInfo.getBigEmojiInfo();
            } else {
                uid = null;
                bigEmojiInfo = null;
            }
        } else {
            displayLevel = 0;
            role = null;
            uid = null;
            micSeatUserInfo = null;
            userId = null;
            uType = null;
            bigEmojiInfo = null;
        }
        // The seat position bit 0x10 is outside the outer mask, so a position-only change reads no
        // user getters and only reaches the included bindings.
        long seatIndexDirty = dirtyFlags & 0x2010L;
        long clickDirty = dirtyFlags & 0x2022L;
        ClickHandler avatarClick;
        // Only the avatar gets a click handler here. Without a SeatState, its listener is cleared
        // to null.
        if (clickDirty != 0L && event != null) {
            AvatarClickTask avatarTask = new AvatarClickTask(event, userInfo);
            avatarClick = new ClickHandler(avatarTask);
        } else {
            avatarClick = null;
        }
        if (clickDirty != 0L) {
            ViewBindingAdapters.setClickListener((AvatarImageView) this.coverImage, avatarClick);
        }
        if ((dirtyFlags & 0x2fc2L) != 0L) {
            SeatBindingHelpers.bindAvatar((AvatarImageView) this.coverImage, micId, micSeatUserInfo, userId, role, displayLevel, uType);
        }
        // Values are pushed to the included bindings before their executePendingBindings calls at
        // the end of this method.
        if ((0x2020L & dirtyFlags) != 0L) {
            ((LiveMicUserBinding) titleView).setSeatModel(event);
            ((MicAvatarBinding) subtitleView).setSeatModel(event);
            ((MicEffectBinding) includedLayout).setSeatModel(event);
        }
        if ((0x2002L & dirtyFlags) != 0L) {
            ((LiveMicUserBinding) titleView).setUserInfo(userInfo);
            ((MicAvatarBinding) subtitleView).setUserInfo(userInfo);
            ((MicEffectBinding) includedLayout).setUserInfo(userInfo);
        }
        if (seatIndexDirty != 0L) {
            ((LiveMicUserBinding) titleView).setSeatIndex(seatPosition);
            ((MicAvatarBinding) subtitleView).setSeatIndex(seatPosition);
            ((MicEffectBinding) includedLayout).setSeatIndex(seatPosition);
        }
        if ((0x3402L & dirtyFlags) != 0L) {
            SeatBindingHelpers.bindEffectView((AnimEffectView) this.actionView, userId, bigEmojiInfo, uid);
        }
        // Field 27 sets 0x200, which passes this mask, the avatar mask 0x2fc2 and the label mask
        // 0x2342, but not 0x3402, so the effect view is not rebound.
        if ((0x2602L & dirtyFlags) != 0L) {
            SeatBindingHelpers.updateVisibility(this.durationView, role, userId);
        }
        if ((dirtyFlags & 0x2342L) != 0L) {
            SeatBindingHelpers.bindLabel(this.nameView, micSeatUserInfo, role, micId);
        }
        ((MicAvatarBinding) subtitleView).executePendingBindings();
        ((LiveMicUserBinding) titleView).executePendingBindings();
        ((MicEffectBinding) includedLayout).executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Slots 0 and 2 are included layouts and slot 1 is the user registered in setVariable,
        // unlike slot 2 in MicEffectItemBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude4Layout(fieldId);
            case 1 :
                return onChangeUserInfo(fieldId);
            case 2 :
                return onChangeInclude5Layout(fieldId);
            case 3 :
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2000 alone passes every mask, so one assignment is enough to rebind all of this
            // binding's own views on the next pass.
            mDirtyFlags = 0x2000L;
        }
        ((MicAvatarBinding) subtitleView).invalidateAll();
        ((LiveMicUserBinding) titleView).invalidateAll();
        ((MicEffectBinding) includedLayout).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 10 registers the user at slot 1, so its property changes reach
        // onChangeUserInfo. Ids 22 and 1 use the public setters, and any other id returns false.
        if (10 == variableId) {
            LiveMicUserInfo userInfo = (LiveMicUserInfo) variable;
            updateRegistration(1, userInfo);
            this.mUserInfo = userInfo;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (22 == variableId) {
            setSeatIndex((Integer) variable);
        } else if (1 == variableId) {
            setSeatModel((SeatState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to all three included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        ((MicAvatarBinding) subtitleView).setLifecycleOwner(lifecycleOwner);
        ((LiveMicUserBinding) titleView).setLifecycleOwner(lifecycleOwner);
        ((MicEffectBinding) includedLayout).setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The field ids are the same as in MicEffectItemBinding but map to other bits: id 17 sets
     * 0x400 here, not 0x80. Ids 31, 37 and 15 return false and mark nothing.
     */
    public final boolean onChangeUserInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInclude5Layout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The SeatState is kept in extraBinding. Bit 0x20 refreshes the click handler and the included
     * bindings.
     */
    public final void setSeatModel(SeatState seatModel) {
        this.extraBinding = seatModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 0x10 is read only by the forwarding to the included bindings.
     */
    public final void setSeatIndex(Integer seatIndex) {
        this.mSeatIndex = seatIndex;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    public final boolean onChangeInclude4Layout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
