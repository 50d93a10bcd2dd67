/*
 * Binds a CampaignReward item and a CampaignRewardBinder view model onto a layout with an image, a
 * text view and an included RewardBarBinding. setVariable and setViewModel store the values in the
 * inherited innerBinding and titleView fields, set dirty bits and request a rebind.
 * executeBindings snapshots and clears the mask under the lock, then updates only the views whose
 * bits are set. The view model is also forwarded to the included binding, which shares
 * invalidation and the lifecycle owner with this one.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.feed.CampaignRewardBinder;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CampaignReward;
import app.databinding.TextAdapters;

public final class CampaignRewardBinding extends TitleBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(4);
  /**
   * Bits: 0x1 comes from hv, 0x2 from a new item, 0x4 from a new view model and 0x8 from full
   * invalidation. The value is -1 until the constructor's invalidateAll sets 0x8.
   */
  public long dirtyFlags = -1L;
  public final ImageView mboundView1;
  public final TextView mboundView2;

  static {
    char[] chars = new char[50];
    for (int i = 0; i < 50; i++) {
      int n = "i|xvegxcmrgpyhicmxiqc{iiop}cwxevcvi{evhc5<4:4497:7".charAt(i);
      if (n <= 127 && n >= 33) {
        // Each character from 33 to 127 moves back 37 places within the 94 codes starting at 33,
        // and values below 33 wrap round to the top. Other characters are kept as they are.
        n -= 37;
        int sum = n % 94;
        if (sum < 0) {
          sum += 94;
        }
        n = sum + 33;
      }
      chars[i] = (char) n;
    }
    // Slot 3 gets layout j1a, which the constructor casts to RewardBarBinding.
    includedLayouts.u(0, new int[]{3}, new int[]{R.layout.j1a}, new String[]{new String(chars)});
  }

  public CampaignRewardBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, null));
  }

  private CampaignRewardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (RewardBarBinding) bindings[3]);
    ViewDataBinding contentBinding = (RewardBarBinding) this.contentBinding;
    if (contentBinding != null) {
      contentBinding.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    mboundView1 = (ImageView) bindings[1];
    mboundView1.setTag(null);
    mboundView2 = (TextView) bindings[2];
    mboundView2.setTag(null);
    // Associates the root view with this binding.
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (((RewardBarBinding) contentBinding).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // innerBinding holds the CampaignReward and titleView the CampaignRewardBinder. Either may be
    // null, in which case the text and image source stay null and the icon resource stays 0.
    final CampaignReward internalCampaignReward = (CampaignReward) innerBinding;
    final CampaignRewardBinder internalCampaignRewardBinder = (CampaignRewardBinder) titleView;

    String dataBindingOnTextInternalCampaignRewardDisplayText = null;
    String internalCampaignRewardImg = null;
    int dataBindingOnImageInternalCampaignRewardBinderIconRes = 0;
    // 0xe covers the item, view-model and full-invalidation bits, so these reads run when any of
    // them changed. The display text is read only under 0xa, which means a new item or a full
    // invalidation.
    if ((dirtyFlags & 0xeL) != 0L) {
      // read item.campaignRewardDisplayText
      dataBindingOnTextInternalCampaignRewardDisplayText
          = ((dirtyFlags & 0xaL) != 0L && internalCampaignReward != null)
              ? internalCampaignReward.getCampaignRewardDisplayText()
              : null;
      // read item.img
      if (internalCampaignReward != null) {
        internalCampaignRewardImg = internalCampaignReward.getImg();
      }
      // read viewModel.iconRes
      if (internalCampaignRewardBinder != null) {
        dataBindingOnImageInternalCampaignRewardBinderIconRes = internalCampaignRewardBinder.iconRes;
      }
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      ((RewardBarBinding) this.contentBinding).setViewModel(internalCampaignRewardBinder);
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      ((RewardBarBinding) this.contentBinding).onItemChanged();
      TextAdapters.TextBindingAdapter.setText(this.mboundView2,
          dataBindingOnTextInternalCampaignRewardDisplayText);
    }
    // The image depends on both values, so it uses 0xe. For example, after setViewModel alone the
    // mask is 0x4: the image reloads with the current img and iconRes, and the view model goes to
    // the included binding (0xc). The text and onItemChanged, both under 0xa, are skipped.
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.BindingAdapter.loadImage(this.mboundView1,
          internalCampaignRewardImg,
          dataBindingOnImageInternalCampaignRewardBinderIconRes);
    }
    ((RewardBarBinding) contentBinding).al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    ((RewardBarBinding) contentBinding).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 10 is the item and id 1 is the view model; any other id returns false.
    if (10 == variableId) {
      this.innerBinding = (CampaignReward) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      requestRebind();
    } else if (1 == variableId) {
      setViewModel((CampaignRewardBinder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((RewardBarBinding) contentBinding).setLifecycleOwner(lifecycleOwner);
  }

  public final void setViewModel(CampaignRewardBinder ViewModel) {
    this.titleView = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
