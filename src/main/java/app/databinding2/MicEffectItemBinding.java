/*
 * Binds an item layout to a LiveMicUserInfo, a SeatState and a seat position. The layout holds an
 * avatar, a Lottie animation, an effect view, a text label and three included seat bindings.
 * Setters and change callbacks only record what changed, as bits in mDirtyFlags, and then request
 * a rebind. executeBindings later takes and clears those bits under the object lock and recomputes
 * only the views whose masks they touch. Property changes of the registered LiveMicUserInfo arrive
 * through hv, which maps each field id to its own bit, and the three included bindings get the
 * same three values and are executed last.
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
import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;
import app.live.model2.UserRankItem2;
import app.live.model2.UserProfile4;
import app.live.model2.Emoji;
import app.databinding2.SeatBindingHelpers;
import seat.AvatarClickTask;
import seat.LabelClickTask;
import app.databinding2.SeatState;
import strings.StringTable;

import io.agora.rtc2.IRtcEngineEventHandler;

@SuppressWarnings("all")
public final class MicEffectItemBinding extends AbstractItemBinding {

    /**
     * Sized for the eight binding slots that mapBindings fills. The static block records included
     * layouts at slots 5, 6 and 7, which the constructor casts to SeatAvatarBinding,
     * SeatLottieBinding and SeatEffectBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    /**
     * Bit 0x4 means the whole user object changed, 0x10 the seat position, 0x20 the seat model,
     * 0x40 to 0x8000 single user properties, and 0x10000 a full invalidation that every binding
     * mask includes. The value starts with all bits set, and the constructor's invalidateAll then
     * replaces it with 0x10000.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcqmgcwiexcwqeppc5:46;59;:;"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcqmgcwiexcwqeppc658=6797"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcqmgcwiexcwqeppc7<5<:45=4")};
        sIncludes.u(0, new int[]{5, 6, 7}, new int[]{R.layout.jrm, R.layout.jrj, R.layout.jrp}, layouts);
    }

    public MicEffectItemBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and returns an array of eight views or included
        // bindings, indexed as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private MicEffectItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindingViews) {
        // Slot 0 is the root ConstraintLayout, 1 the Lottie view, 2 the avatar, 3 the effect view,
        // 4 the text view and 5 to 7 the included bindings. The casts throw ClassCastException if
        // the inflated layout does not match.
        super(bindingComponent, root, (ConstraintLayout) bindingViews[0], (AvatarImageView) bindingViews[2], (SeatLottieBinding) bindingViews[6], (LottieAnimationView) bindingViews[1], (AnimEffectView) bindingViews[3], (TextView) bindingViews[4], (SeatAvatarBinding) bindingViews[5], (SeatEffectBinding) bindingViews[7]);
        ((ConstraintLayout) this.playButton).setTag(null);
        ((AvatarImageView) this.coverImage).setTag(null);
        // Linking each included binding back to this one routes its rebind requests through this
        // binding, so it binds during this binding's pass.
        ViewDataBinding seatLottie = (SeatLottieBinding) titleView;
        if (seatLottie != null) {
            seatLottie.mContainingBinding = this;
        }
        ((LottieAnimationView) this.subtitleView).setTag(null);
        ((AnimEffectView) this.actionView).setTag(null);
        this.durationView.setTag(null);
        ViewDataBinding seatAvatar = (SeatAvatarBinding) includedLayout;
        if (seatAvatar != null) {
            seatAvatar.mContainingBinding = this;
        }
        ViewDataBinding seatEffect = (SeatEffectBinding) extraBinding;
        if (seatEffect != null) {
            seatEffect.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        // Marks everything dirty and schedules the first bind, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock because setters may change them concurrently. The
        // included bindings are then asked in turn, and pending work in any one makes the whole
        // item pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((SeatAvatarBinding) includedLayout).hasPendingBindings()) {
            return true;
        }
        if (((SeatLottieBinding) titleView).hasPendingBindings()) {
            return true;
        }
        if (((SeatEffectBinding) extraBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are used as the setters store them: mSeatIndex holds the LiveMicUserInfo,
        // mSeatPosition the position and mUserInfo the SeatState.
        LiveMicUserInfo userInfo = (LiveMicUserInfo) mSeatIndex;
        Integer seatPosition = (Integer) mSeatPosition;
        SeatState event = (SeatState) mUserInfo;
        int micId = 0;
        int displayLevel;
        String userId;
        String uid;
        Emoji bigEmojiInfo;
        IRtcEngineEventHandler.AudioVolumeInfo volumeInfo;
        String soundStatus;
        UserProfile4 micSeatUserInfo;
        String role;
        String uType;
        UserRankItem2 micIncomeInfo;

        // Each mask covers the dirty bits of the properties a binding reads
        if ((0x1fff4L & dirtyFlags) != 0L) {
            // Each getter group is read only when one of its bits is set and a user exists. A
            // local left null or zero because its mask failed only reaches bindings whose own mask
            // failed too. For example, field 15 sets only 0x8000, which passes just 0x18004, so
            // only micIncomeInfo is read and only bindGiftCount runs.
            if ((dirtyFlags & 0x13e84L) != 0L && userInfo != null) {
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
            if ((dirtyFlags & 0x17fd4L) != 0L && userInfo != null) {
                userId = userInfo.getUserId();
            } else {
                userId = null;
            }
            if ((dirtyFlags & 0x14084L) != 0L && userInfo != null) {
                uid = userInfo.getUid();
                bigEmojiInfo = userInfo.getBigEmojiInfo();
            } else {
                uid = null;
                bigEmojiInfo = null;
            }
            if ((dirtyFlags & 0x101d4L) != 0L && userInfo != null) {
                volumeInfo = userInfo.getVolumeInfo();
                soundStatus = userInfo.getSoundStatus();
            } else {
                volumeInfo = null;
                soundStatus = null;
            }
            if ((dirtyFlags & 0x18004L) != 0L && userInfo != null) {
                micIncomeInfo = userInfo.getMicIncomeInfo();
            } else {
                micIncomeInfo = null;
            }
        } else {
            displayLevel = 0;
            userId = null;
            uid = null;
            bigEmojiInfo = null;
            volumeInfo = null;
            soundStatus = null;
            micSeatUserInfo = null;
            role = null;
            uType = null;
            micIncomeInfo = null;
        }
        long volumeDirty = 0x101d4L & dirtyFlags;
        long clickDirty = dirtyFlags & 0x10024L;
        ClickHandler labelClick;
        ClickHandler avatarClick;
        // The click handlers need the SeatState. When it is null, both listeners are still set, to
        // null, which clears any earlier handler. The new tasks wrap the current user, which may
        // itself be null.
        if (clickDirty != 0L && event != null) {
            LabelClickTask labelTask = new LabelClickTask(event, userInfo);
            labelClick = new ClickHandler(labelTask);
            AvatarClickTask avatarTask = new AvatarClickTask(event, userInfo);
            avatarClick = new ClickHandler(avatarTask);
        } else {
            labelClick = null;
            avatarClick = null;
        }
        if (clickDirty != 0L) {
            ViewBindingAdapters.setClickListener((AvatarImageView) this.coverImage, avatarClick);
            ViewBindingAdapters.setClickListener(this.durationView, labelClick);
        }
        // Field 17 sets 0x80, which falls in this mask and in 0x17fd4, 0x14084 and 0x101d4. So the
        // avatar, the Lottie state and the effect view are all rebound, while the gift count is
        // left alone.
        if ((0x13e84L & dirtyFlags) != 0L) {
            SeatBindingHelpers.bindAvatar((AvatarImageView) this.coverImage, micId, micSeatUserInfo, userId, role, displayLevel, uType);
        }
        // Values are pushed to the included bindings before their executePendingBindings calls at
        // the end of this method, so each child binds with them in the same pass.
        if ((0x10020L & dirtyFlags) != 0L) {
            ((SeatLottieBinding) titleView).setSeatModel(event);
            ((SeatAvatarBinding) includedLayout).setSeatModel(event);
            ((SeatEffectBinding) extraBinding).setSeatModel(event);
        }
        if ((0x10004L & dirtyFlags) != 0L) {
            ((SeatLottieBinding) titleView).setUserInfo(userInfo);
            ((SeatAvatarBinding) includedLayout).setUserInfo(userInfo);
            ((SeatEffectBinding) extraBinding).setUserInfo(userInfo);
        }
        if ((0x10010L & dirtyFlags) != 0L) {
            ((SeatLottieBinding) titleView).setSeatIndex(seatPosition);
            ((SeatAvatarBinding) includedLayout).setSeatIndex(seatPosition);
            ((SeatEffectBinding) extraBinding).setSeatIndex(seatPosition);
        }
        if (volumeDirty != 0L) {
            SeatBindingHelpers.applyEffectState((LottieAnimationView) this.subtitleView, soundStatus, volumeInfo, userId);
        }
        if ((0x14084L & dirtyFlags) != 0L) {
            SeatBindingHelpers.bindEffectView((AnimEffectView) this.actionView, userId, bigEmojiInfo, uid);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            SeatBindingHelpers.bindGiftCount(this.durationView, micIncomeInfo);
        }
        ((SeatAvatarBinding) includedLayout).executePendingBindings();
        ((SeatLottieBinding) titleView).executePendingBindings();
        ((SeatEffectBinding) extraBinding).executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // localFieldId is the registration slot: 0 and 1 are the included layouts, and 2 is the
        // LiveMicUserInfo registered in setVariable. The result is true only when a dirty bit was
        // set.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude5Layout(fieldId);
            case 1 :
                return onChangeExtraLayout(fieldId);
            case 2 :
                return onChangeUserInfo(fieldId);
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
            // Assigning 0x10000 instead of OR-ing is enough, because that bit alone passes every
            // mask in executeBindings. The included bindings keep their own flags, so they are
            // invalidated separately.
            mDirtyFlags = 0x10000L;
        }
        ((SeatAvatarBinding) includedLayout).invalidateAll();
        ((SeatLottieBinding) titleView).invalidateAll();
        ((SeatEffectBinding) extraBinding).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 10 is the user object. Registering it at slot 2 makes its property changes
        // return through hv into onChangeUserInfo.
        if (10 == variableId) {
            LiveMicUserInfo userInfo = (LiveMicUserInfo) variable;
            updateRegistration(2, userInfo);
            this.mSeatIndex = userInfo;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (22 == variableId) {
            // Ids 22 and 1 go through the public setters, which set bits 0x10 and 0x20. Any other
            // id changes nothing and returns false, and a value of the wrong type throws
            // ClassCastException.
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
        // The owner is passed on to all three included bindings, so they observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        ((SeatAvatarBinding) includedLayout).setLifecycleOwner(lifecycleOwner);
        ((SeatLottieBinding) titleView).setLifecycleOwner(lifecycleOwner);
        ((SeatEffectBinding) extraBinding).setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each observable field id sets its own bit; for example, id 15 sets 0x8000 and id 2 sets
     * 0x4000. Id 0 sets 0x4, the same bit as assigning a new user. Unknown ids return false and
     * mark nothing.
     */
    public final boolean onChangeUserInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInclude5Layout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Kept in mUserInfo, where executeBindings reads it back as the SeatState. Bit 0x20 drives the
     * click handlers and the forwarding to the included bindings.
     */
    public final void setSeatModel(SeatState seatModel) {
        this.mUserInfo = seatModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 0x10 reaches the included bindings, the userId mask and the Lottie state mask, but not
     * the avatar or the effect view.
     */
    public final void setSeatIndex(Integer seatIndex) {
        this.mSeatPosition = seatIndex;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Bit 0x2 marks a change reported by the included layout registered at slot 1.
     */
    public final boolean onChangeExtraLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
