/*
 * Binds one sign-in reward entry: an ImageView showing the reward's big image, and an included
 * RewardBaseBinding that receives the reward and its binder. m3 stores a SignInReward under id 10
 * (bit 0x2) or routes a SignInRewardBinder under id 1 to setSignInState (bit 0x4). fg snapshots
 * and clears the bits, forwards whichever variables changed to the included binding, reloads the
 * image with the binder's placeholder, and then calls the child's al. Bit 0x1 marks a field-0
 * change in the child, and 0x8 is the full invalidation from jY.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.signin2.SignInRewardBinder;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInReward;

public final class SignInRewardItemBinding extends SharedItemBinding {
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(3);

  /**
   * Holds -1 until the constructor's jY narrows it to 0x8.
   */
  public long dirtyFlags = -1L;

  static {
    // Shifts each printable character back by 4 within the 94-character printable range
    char[] chars = new char[53];
    for (int index = 0; index < 53; index++) {
      int code = "i|xvegxcmrgpyhicmxiqcwmkrcmrcvi{evhcpe}syxc5647675=4:".charAt(index);
      if (code <= 127 && code >= 33) {
        code -= 37;
        int wrapped = code % 94;
        if (wrapped < 0) {
          wrapped += 94;
        }
        code = wrapped + 33;
      }
      chars[index] = (char) code;
    }
    String[] decoded = { new String(chars) };
    // Slot 2 takes layout jym with the one decoded string; slot 1 is the ImageView and slot 0 is
    // the root.
    INCLUDES.u(0, new int[] { 2 }, new int[] { R.layout.jym }, decoded);
  }

  public SignInRewardItemBinding(View root, androidx.databinding.eI bindingComponent) {
    this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 3, INCLUDES, null));
  }

  private SignInRewardItemBinding(androidx.databinding.eI bindingComponent, View root, Object[] boundViews) {
    super(bindingComponent, root, (RewardBaseBinding) boundViews[2], (ImageView) boundViews[1]);
    ((ConstraintLayout) boundViews[0]).setTag(null);
    androidx.databinding.kg_2 included = (RewardBaseBinding) this.contentBinding;
    if (included != null) {
      included.sK = this;
    }
    ((ImageView) this.imageView).setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void jY() {
    synchronized (this) {
        this.dirtyFlags = 8L;
    }
    ((RewardBaseBinding) contentBinding).jY();
    pw();
  }

    @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
      return true;
      }
    }
    if (((RewardBaseBinding) contentBinding).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String androidXDatabindingViewDataBindingSafeUnboxRewardGetBigImg = null;
    SignInReward reward = (SignInReward) this.reward;
    SignInRewardBinder binder = (SignInRewardBinder) this.binder;
    int binderPlaceholderRes = 0;
    // Both values are read whenever the reward, the binder or everything changed. Each stays null
    // or 0 when its source is null.
    if ((dirtyFlags & 0xeL) != 0L) {
            if (reward != null) {
                androidXDatabindingViewDataBindingSafeUnboxRewardGetBigImg = reward.getBigImg();
            }
            if (binder != null) {
                binderPlaceholderRes = binder.placeholderRes;
            }
    }
    // 0xc means the binder changed or everything did, and 0xa means the reward changed or
    // everything did. Example: flags of 0x4 after setSignInState pass the handler and reload the
    // image with the new placeholder, but do not call setReward.
    if ((dirtyFlags & 0xcL) != 0L) {
        ((RewardBaseBinding) this.contentBinding).setHandler(binder);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
        ((RewardBaseBinding) this.contentBinding).setReward(reward);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
        // The URL and placeholder are recomputed together, so changing only the binder still
        // reloads the current reward's image.
        BindingAdapters.BindingAdapter.loadImage((ImageView) this.imageView, androidXDatabindingViewDataBindingSafeUnboxRewardGetBigImg, binderPlaceholderRes);
    }
    ((RewardBaseBinding) contentBinding).al();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      this.reward = (SignInReward) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      pw();
    }
    else if (1 == variableId) {
      setSignInState((SignInRewardBinder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setSignInState(SignInRewardBinder SignInState) {
    this.binder = SignInState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only local field 0, the included reward binding, is observed, and its field 0 sets 0x1.
    if (localFieldId != 0) {
      return false;
    }
    RewardBaseBinding changedBinding = (RewardBaseBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
    ((RewardBaseBinding) this.contentBinding).nN(lifecycleOwner);
  }
}
