/*
 * Wires a full player screen that passes two variables, a LiveMicFragment view model and a
 * HolderViewModel adapter model, to five included bindings. The setters and m3 record which
 * variable changed as a bit in mDirtyFlags, hv records child changes as bits 0x1 to 0x10, and jY
 * sets 0x80 to force everything. fg takes a snapshot of the mask and clears it. It pushes each
 * variable to all five children only when that variable's bit or 0x80 is set, and then calls al on
 * every child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bag3.HolderViewModel;
import app.live.ui3.LiveMicFragment;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.R;

public final class FullPlayerBinding extends ListItemBinding5 {

  public static final androidx.databinding.kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(11);
    sIncludes.u(0, 
    new int[] { 3, 4 }, 
    new int[] { R.layout.j9_, R.layout.j93 }, 
    new String[] { ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskckeqiclmwxsv}c5<659494<"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskckeqiclmwxsv}c57=75959;7") });
    sIncludes.u(1, 
    new int[] { 7 }, 
    new int[] { R.layout.j95 }, 
    new String[] { ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskckeqiclmwxsv}c75=549:<8") });
    sIncludes.u(2, 
    new int[] { 5, 6 }, 
    new int[] { R.layout.j97, R.layout.j94 }, 
    new String[] { ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskckeqiclmwxsv}c585=:8:<5"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskckeqiclmwxsv}c5:<=4;7;9") });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lc6, 8);
    sViewsWithIds.put(R.id.l5g, 9);
    // Slots 8, 9 and 10 are the ImageView, FrameLayout and TextView the constructor casts, so each
    // id must stay paired with its slot.
    sViewsWithIds.put(R.id.ike, 10);
  }

  public long mDirtyFlags = -1;

  public FullPlayerBinding(View root, androidx.databinding.eI _bindingComponent) {
    this(_bindingComponent, root, androidx.databinding.kg_2.kg(_bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FullPlayerBinding(androidx.databinding.eI _bindingComponent, View root, Object[] bindings) {
    // Slots 3 to 7 hold the five included bindings and slots 8 to 10 the id-mapped views. Slots 0
    // to 2 are the root ConstraintLayout and the two LinearLayouts whose tags are cleared below.
    super(_bindingComponent, root, (BackgroundView) bindings[5], (AvatarView) bindings[6], (FrameLayout) bindings[9], (StatusIcon) bindings[3], (ImageView) bindings[8], (ControlsView) bindings[7], (TextView) bindings[10], (ArtView) bindings[4]);
    androidx.databinding.kg_2 _binding_headerView = this.headerView;
    if (_binding_headerView != null) {
      _binding_headerView.sK = this;
    }
    androidx.databinding.kg_2 _binding_footerView = this.footerView;
    if (_binding_footerView != null) {
      _binding_footerView.sK = this;
    }
    androidx.databinding.kg_2 _binding_contentInfo = this.contentInfo;
    if (_binding_contentInfo != null) {
      _binding_contentInfo.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    androidx.databinding.kg_2 _binding_bottomInfo = this.bottomInfo;
    if (_binding_bottomInfo != null) {
      _binding_bottomInfo.sK = this;
    }
    androidx.databinding.kg_2 _binding_extraInfo = this.extraInfo;
    if (_binding_extraInfo != null) {
      _binding_extraInfo.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    // Any pending bit counts here, including the child bits 0x1 to 0x10 that fg never tests.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentInfo.fR()) {
        return true;
    }
    if (extraInfo.fR()) {
        return true;
    }
    if (headerView.fR()) {
        return true;
    }
    if (footerView.fR()) {
        return true;
    }
    if (bottomInfo.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under one lock means a setter that runs after this point sets its
        // bit in the fresh mask and is handled on the next pass, not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveMicFragment viewModel = this.viewModel;
    HolderViewModel adapterModel = this.adapterModel;
    // 0x20 marks a new view model, 0x40 a new adapter model, 0x80 a full rebind
    if ((dirtyFlags & 0xa0) != 0) {
      headerView.setViewModel(viewModel);
      footerView.setViewModel(viewModel);
      contentInfo.setViewModel(viewModel);
      bottomInfo.setViewModel(viewModel);
      extraInfo.setViewModel(viewModel);
    }
    // 0xc0 is 0x40 or 0x80. For example, after only setAdapterModel the snapshot is 0x40: 0x40 &
    // 0xa0 is 0, so the view model is not resent, while 0x40 & 0xc0 is 0x40, so the adapter model
    // goes to all five children.
    if ((dirtyFlags & 0xc0) != 0) {
      headerView.setAdapterModel(adapterModel);
      footerView.setAdapterModel(adapterModel);
      contentInfo.setAdapterModel(adapterModel);
      bottomInfo.setAdapterModel(adapterModel);
      extraInfo.setAdapterModel(adapterModel);
    }
    // Every child gets al on each pass, even when the snapshot held only child bits and no
    // variable was pushed.
    contentInfo.al();
    extraInfo.al();
    headerView.al();
    footerView.al();
    bottomInfo.al();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any bits already set, since 0x80 alone selects both
        // variable pushes in fg.
        mDirtyFlags = 0x80L;
    }
    contentInfo.jY();
    extraInfo.jY();
    headerView.jY();
    footerView.jY();
    bottomInfo.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 4 and 35 are the same ids the setters pass to notifyPropertyChanged; a variable of the
    // wrong type fails the cast with a ClassCastException.
    if (4 == variableId) {
      setViewModel((LiveMicFragment) variable);
    }
    else if (35 == variableId) {
      setAdapterModel((HolderViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(LiveMicFragment viewModel) {
    // A null view model is stored like any other value and reaches the children as null on the
    // next fg.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    pw();
  }

  @Override
  public final void setAdapterModel(HolderViewModel adapterModel) {
    this.adapterModel = adapterModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(35);
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // localFieldId picks the child slot from 0 to 4, and each handler sets that slot's own bit,
    // from 0x1 for slot 0 up to 0x10 for slot 4; unknown slots return false.
    switch (localFieldId) {
      case 0 : {
        ArtView changedArt = (ArtView) object;
        return onBackgroundChanged(fieldId);
      }
      case 1 : {
        AvatarView changedAvatar = (AvatarView) object;
        return onTrackChanged(fieldId);
      }
      case 2 : {
        StatusIcon changedStatus = (StatusIcon) object;
        return onAvatarChanged(fieldId);
      }
      case 3 : {
        ControlsView changedControls = (ControlsView) object;
        return onControlsChanged(fieldId);
      }
      case 4 :
        return onHeaderChanged((BackgroundView) object, fieldId);
    }
    return false;
  }

  public final boolean onBackgroundChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        // Only field 0 counts as a change; any other field id returns false and leaves the mask
        // unchanged, and the four handlers below follow the same rule.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  public final boolean onTrackChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  public final boolean onAvatarChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  public final boolean onControlsChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean onHeaderChanged(BackgroundView header, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The lifecycle owner goes to the superclass first and then to each of the five included
    // bindings.
    super.nN(lifecycleOwner);
    contentInfo.nN(lifecycleOwner);
    extraInfo.nN(lifecycleOwner);
    headerView.nN(lifecycleOwner);
    footerView.nN(lifecycleOwner);
    bottomInfo.nN(lifecycleOwner);
  }
}
