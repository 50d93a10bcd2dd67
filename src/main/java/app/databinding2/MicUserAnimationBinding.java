/*
 * Drives a Lottie animation view on a mic seat from a LiveMicUserInfo. setUserInfo hands the user
 * info to qh as local slot 0, and hv handles property changes for local field 0 by setting flag
 * bits; setUserInfo, setPosition and jY set bits too. fg then reads volume info, mic status and
 * sound status and passes all three to SeatBindingHelpers.applyEffectState in one call. The
 * position is flagged but not stored, and the event presenter is ignored.
 */
package app.databinding2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.home.gamelist.MicPresenter;
import app.databinding2.SeatBindingHelpers;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;

import io.agora.rtc2.IRtcEngineEventHandler;

public final class MicUserAnimationBinding extends LiveMicSeatBinding {

    /**
     * Bits, guarded by this: 0x1 user info, 0x2 position, 0x8, 0x10 and 0x20 for user-info
     * property ids 31, 17 and 37, and 0x40 full rebind; 0x4 is unused. The field starts as all
     * ones until the constructor's jY sets 0x40.
     */
    public long dirtyFlags = -1L;

    public MicUserAnimationBinding(View root, androidx.databinding.eI component) {
        // Inflates a single slot and passes it on as the LottieAnimationView.
        super(component, root, (LottieAnimationView) androidx.databinding.kg_2.kg(component, root, 1, null, null)[0]
            );
        this.animationView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // Full rebind: 0x40 lies inside the 0x7b mask in fg.
                dirtyFlags = 0x40L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the user info, id 22 the position and id 1 the event; other ids return false.
        if (10 == variableId) {
            setUserInfo((LiveMicUserInfo) variable);
        }
        else if (22 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setEvent((MicPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserInfo(LiveMicUserInfo UserInfo) {
        qh(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        pw();
    }

    @Override
    public final void setPosition(Integer Position) {
        // Only a flag is set, but 0x2 is in the 0x7b mask, so a new position reapplies the current
        // user info's effect state.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        pw();
    }

    /**
     * Ignored: sets no flag, so an event change never reruns fg.
     */
    @Override
    public final void setEvent(MicPresenter Event) {
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the user info, is handled. Field id 0 counts as a whole-object
        // change, and unknown ids return false without touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IRtcEngineEventHandler.AudioVolumeInfo userInfoVolumeInfo = null;
        String userInfoMicStatus = null;
        LiveMicUserInfo userInfo = this.mUserInfo;
        String userInfoSoundStatus = null;
        // 0x7b is every bit used above (1+2+8+16+32+64), so a property 31 change (0x8) reruns the
        // full read. A null user info sends three nulls to applyEffectState.
        if ((dirtyFlags & 0x7bL) != 0) {
                if (userInfo != null) {
                    // read userInfo.volumeInfo
                    userInfoVolumeInfo = userInfo.getVolumeInfo();
                    // read userInfo.micStatus
                    userInfoMicStatus = userInfo.getMicStatus();
                    // read userInfo.soundStatus
                    userInfoSoundStatus = userInfo.getSoundStatus();
                }
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            SeatBindingHelpers.applyEffectState(this.animationView, userInfoSoundStatus, userInfoVolumeInfo, userInfoMicStatus);
        }
    }
}
