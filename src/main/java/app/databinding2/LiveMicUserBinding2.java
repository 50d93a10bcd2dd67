/*
 * Binds a mic-seat layout to three variables, a LiveMicUserInfo, an Integer seat index and a
 * SeatState, kept in the inherited fields count, userInfo and style. Setters and change callbacks
 * OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, reads only the user properties the set bits call for, and pushes them to the avatar,
 * gift effect and index text and to the included layoutMicAvatar and layoutMicCover bindings.
 * Invalidation, pending checks and the lifecycle owner are also forwarded to both includes.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;

import adapters.MicSeatBindings;
import app.binding2.ProfileBaseBinding;
import click.ClickBindings;
import app.databinding2.ClickListenerHolder;
import model.MicEffectInfo;
import app.databinding2.MicRole;
import app.databinding2.AvatarClickListener;
import app.databinding2.SeatState;
import strings.StringTable;

public final class LiveMicUserBinding2 extends ProfileBaseBinding {
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
  // 0x1 micUser, 0x2 cover binding, 0x4 avatar binding, 0x8 seat index, 0x10 view state,
  // 0x20..0x800 single micUser properties, 0x1000 full rebind
  public long dirtyFlags;
  static {
    // The two arrays run in parallel: binding index 4 goes with R.layout.jtl and the first string,
    // and index 5 with R.layout.jtf and the second, so they must be edited together.
    includedLayouts.u(0, new int[] {4, 5}, new int[] {R.layout.jtl, R.layout.jtf}, new String[] {StringTable.decodeString("i|xvegxcmrgpyhicmxiqckeqicqmgcwiexc=55655<64"), StringTable.decodeString("i|xvegxcmrgpyhicmxiqckeqicqmgcwiexc<954<=;48")});
  }
  public LiveMicUserBinding2(Object bindingComponent, View root,
      ConstraintLayout micSeatLayout, AvatarImageView ivAvatar,
      BaseMicBinding layoutMicAvatar, LiveMicSeatBinding layoutMicCover,
      AnimEffectView ivGiftEffect, TextView tvIndexInfo) {
    super(bindingComponent, root, micSeatLayout, ivAvatar, layoutMicAvatar, layoutMicCover, ivGiftEffect, tvIndexInfo);
  }
  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed inside the lock, so a change that arrives while this pass
    // runs sets fresh bits and is handled by the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveMicUserInfo micUser = (LiveMicUserInfo) count;
    Integer seatIndex = (Integer) userInfo;
    SeatState state = (SeatState) style;
    int accountId = 0;
    int uid;
    String status;
    MicRole role;
    String portrait;
    MicEffectInfo effect;
    String micStatus;

    // A property is read only when a bit affecting one of its consumers is set. For example, a
    // user change with fieldId 2 sets only 0x800, so 0x17e1 is clear and uid, status, role and
    // portrait stay 0 or null. Meanwhile 0x1fe1 and 0x1a01 are set, so micStatus and effect are
    // read and only bindEffect runs below.
    if ((dirtyFlags & 0x1ff1L) != 0) {
      if ((dirtyFlags & 0x17e1L) != 0 && micUser != null) {
        accountId = micUser.getAccountId();
        status = micUser.getStatus();
        uid = micUser.getUid();
        role = micUser.getRole();
        portrait = micUser.getPortrait();
      }
      else {
        uid = 0;
        status = null;
        role = null;
        portrait = null;
      }
      if ((dirtyFlags & 0x1fe1L) != 0 && micUser != null) {
        micStatus = micUser.getMicStatus();
      }
      else {
        micStatus = null;
      }
      if ((dirtyFlags & 0x1a01L) != 0 && micUser != null) {
        effect = micUser.getEffect();
      }
      else {
        effect = null;
      }
    }
    else {
      uid = 0;
      status = null;
      micStatus = null;
      role = null;
      portrait = null;
      effect = null;
    }
    long seatIndexFlags = dirtyFlags & 0x1008L;
    long avatarClickFlags = dirtyFlags & 0x1011L;
    ClickListenerHolder avatarClick;
    // A fresh listener is built whenever the state or the user changes, because it captures both;
    // when state is null, the avatar gets a null holder instead.
    if (avatarClickFlags != 0 && state != null) {
      AvatarClickListener clickListener = new AvatarClickListener(state, micUser);
      avatarClick = new ClickListenerHolder(clickListener);
    }
    else {
      avatarClick = null;
    }
    if (avatarClickFlags != 0) {
      ClickBindings.setOnClick((AvatarImageView) this.ivAvatar, avatarClick);
    }
    // The masks nest so that inputs are always computed before use: 0x17e1, 0x1a01 and 0x1301 are
    // each contained in the masks that read their arguments. A new property bit must be added to
    // both the reading mask and the binding mask.
    if ((dirtyFlags & 0x17e1L) != 0) {
      MicSeatBindings.bindAvatar((AvatarImageView) this.ivAvatar, accountId, role, micStatus, status, uid, portrait);
    }
    // A new view state goes to both includes. The state object itself is not observed, so only a
    // call to setViewState triggers this step.
    if ((dirtyFlags & 0x1010L) != 0) {
      ((BaseMicBinding) this.layoutMicAvatar).setViewState(state);
      ((LiveMicSeatBinding) this.layoutMicCover).setEvent(state);
    }
    if ((dirtyFlags & 0x1001L) != 0) {
      ((BaseMicBinding) this.layoutMicAvatar).setMicUser(micUser);
      ((LiveMicSeatBinding) this.layoutMicCover).setUserInfo(micUser);
    }
    if (seatIndexFlags != 0) {
      ((BaseMicBinding) this.layoutMicAvatar).setMicIndex(seatIndex);
      ((LiveMicSeatBinding) this.layoutMicCover).setPosition(seatIndex);
    }
    if ((dirtyFlags & 0x1a01L) != 0) {
      MicSeatBindings.bindEffect((AnimEffectView) this.ivGiftEffect, micStatus, effect, null);
    }
    if ((dirtyFlags & 0x1301L) != 0) {
      MicSeatBindings.bindText(this.tvIndexInfo, status, micStatus);
    }
    ((LiveMicSeatBinding) this.layoutMicCover).al();
    ((BaseMicBinding) this.layoutMicAvatar).al();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (((LiveMicSeatBinding) this.layoutMicCover).hasPendingBindings()) {
      return true;
    }
    if (((BaseMicBinding) this.layoutMicAvatar).hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x1000 replaces any pending bits, which is enough because every mask tested in
        // executeBindings contains 0x1000.
        dirtyFlags = 0x1000L;
    }
    ((LiveMicSeatBinding) this.layoutMicCover).invalidateAll();
    ((BaseMicBinding) this.layoutMicAvatar).invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeSeatViewModel(fieldId);
      case 1 :
        return onChangeLayoutMicCover(fieldId);
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeLayoutMicCover(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Maps each tracked user fieldId to its own bit: 0 to 0x1, 16 to 0x20, 5 to 0x40, 14 to 0x80, 27
   * to 0x100, 17 to 0x200, 33 to 0x400 and 2 to 0x800. For example, fieldId 17 sets 0x200, which
   * lies in 0x17e1, 0x1a01 and 0x1301, so the avatar, effect and index text are all rebound.
   */
  public final boolean onChangeSeatViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 33) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      LiveMicUserInfo micUser = (LiveMicUserInfo) variable;
      // Registering at local field 0 routes later property changes of this user back through hv to
      // onChangeSeatViewModel.
      updateRegistration(0, micUser);
      this.count = micUser;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      requestRebind();
    }
    else if (22 == variableId) {
      setSeatIndex((Integer) variable);
    }
    else if (1 == variableId) {
      setViewState((SeatState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  /**
   * The seat index is stored but not observed, and its bit 0x8 reaches only the two includes
   * through seatIndexFlags.
   */
  public final void setSeatIndex(Integer SeatIndex) {
    this.userInfo = SeatIndex;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }
  public final void setViewState(SeatState ViewState) {
    this.style = ViewState;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((LiveMicSeatBinding) this.layoutMicCover).setLifecycleOwner(lifecycleOwner);
    ((BaseMicBinding) this.layoutMicAvatar).setLifecycleOwner(lifecycleOwner);
  }
}
