/*
 * Wires a small card that passes a StatusDialog view model and a RoomActionController presenter to
 * three included bindings, and shows text taken from the presenter in its own title view.
 * mDirtyFlags uses 0x1, 0x2 and 0x4 for child changes and 0x8 for a change to the presenter's
 * logger value. It uses 0x10 and 0x20 for the two setters and 0x40 from jY for a full rebind. fg
 * takes a snapshot of the mask, clears it, and then tests it against three masks to decide which
 * of the title text, view model and presenter to refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.textadapters.TextBindingAdapter;
import app.bag3.RoomActionController;
import app.clicks.StatusDialog;
import app.livedata.StringValue;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.R;

public final class MiniCardBinding extends SuperWinBaseBinding {

  public static final androidx.databinding.kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(7);
    sIncludes.u(0, 
    new int[] { 2, 3, 4 }, 
    new int[] { R.layout.j9n, R.layout.j9k, R.layout.j9q }, 
    new String[] { ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcqexglmrkc;6=6887="), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcqexglmrkc5;=64878"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcqexglmrkc64:=<;<957") });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lx2, 5);
    // Slots 5 and 6 become the two TextViews the constructor reads into locals.
    sViewsWithIds.put(R.id.i29, 6);
  }

  public long mDirtyFlags = -1;

  public MiniCardBinding(View root, androidx.databinding.eI _bindingComponent) {
    this(_bindingComponent, root, androidx.databinding.kg_2.kg(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MiniCardBinding(androidx.databinding.eI _bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 4 hold the included bindings and slot 1 is a TextView, while slot 0 is the root
    // ConstraintLayout.
    super(_bindingComponent, root, (ContentBinding) bindings[3], (TextView) bindings[1], (IconBinding) bindings[4], (FooterBinding) bindings[2]);
    TextView extraLabel = (TextView) bindings[5];
    TextView extraHint = (TextView) bindings[6];
    androidx.databinding.kg_2 _binding_contentBinding = this.contentBinding;
    if (_binding_contentBinding != null) {
      _binding_contentBinding.sK = this;
    }
    this.titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.kg_2 _binding_iconBinding = this.iconBinding;
    if (_binding_iconBinding != null) {
      _binding_iconBinding.sK = this;
    }
    androidx.databinding.kg_2 _binding_footerBinding = this.footerBinding;
    if (_binding_footerBinding != null) {
      _binding_footerBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerBinding.fR()) {
        return true;
    }
    if (contentBinding.fR()) {
        return true;
    }
    if (iconBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under one lock keeps a bit set by a concurrent setter for the next
        // pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    StatusDialog viewModel = this.viewModel;
    RoomActionController presenter = this.presenter;
    java.lang.String title = null;
    StringValue details = null;
    // 0x68 combines a full rebind (0x40), a new presenter (0x20) and a changed logger value (0x8),
    // the three events that can change the title.
    if ((dirtyFlags & 0x68) != 0) {
      // Slot 3, passed to sc below, is the slot hv routes to onDetailsChanged, which sets 0x8 and
      // so leads back into this block.
      if (presenter != null) {
        details = presenter.logger;
      }
      // observe the presenter's text so a change to it rebinds the title
      sc(3, details);
      // With no presenter, or with a presenter whose logger is null, title stays null, and that
      // null is what reaches the title view below.
      if (details != null) {
        title = details.getValue();
      }
    }
    // 0x50 is a new view model or a full rebind; a logger change alone gives 0x8 & 0x50 = 0, so
    // the children are not handed the view model again.
    if ((dirtyFlags & 0x50) != 0) {
      contentBinding.setViewModel(viewModel);
      iconBinding.setViewModel(viewModel);
      footerBinding.setViewModel(viewModel);
    }
    // 0x60 is a new presenter or a full rebind, so a logger change alone does not resend the
    // presenter either.
    if ((dirtyFlags & 0x60) != 0) {
      contentBinding.setPresenter(presenter);
      iconBinding.setPresenter(presenter);
      footerBinding.setPresenter(presenter);
    }
    // Uses the same 0x68 test as the block above, so the text is written only when title was
    // recomputed.
    if ((dirtyFlags & 0x68) != 0) {
      TextBindingAdapter.setText(this.titleView, title);
    }
    footerBinding.al();
    contentBinding.al();
    iconBinding.al();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // 0x40 alone is enough because each mask fg tests (0x68, 0x50 and 0x60) includes it.
        mDirtyFlags = 0x40L;
    }
    footerBinding.jY();
    contentBinding.jY();
    iconBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // These are the same ids the setters pass to notifyPropertyChanged: 4 for the view model and
    // 35 for the presenter; other ids return false.
    if (4 == variableId) {
      setViewModel((StatusDialog) variable);
    }
    else if (35 == variableId) {
      setPresenter((RoomActionController) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(StatusDialog viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    pw();
  }

  @Override
  public final void setPresenter(RoomActionController presenter) {
    this.presenter = presenter;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(35);
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Slots 0 to 2 are the included bindings and slot 3 is the StringValue handed to sc in fg; for
    // field 0, each handler sets its own bit, from 0x1 for slot 0 to 0x8 for slot 3.
    switch (localFieldId) {
      case 0 : {
        ContentBinding changedContent = (ContentBinding) object;
        return onStateChanged(fieldId);
      }
      case 1 : {
        FooterBinding changedFooter = (FooterBinding) object;
        return onInfoChanged(fieldId);
      }
      case 2 : {
        IconBinding changedIcon = (IconBinding) object;
        return onProgressChanged(fieldId);
      }
      case 3 :
        return onDetailsChanged((StringValue) object, fieldId);
    }
    return false;
  }

  public final boolean onStateChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  public final boolean onInfoChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  public final boolean onProgressChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  private boolean onDetailsChanged(StringValue details, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    footerBinding.nN(lifecycleOwner);
    contentBinding.nN(lifecycleOwner);
    iconBinding.nN(lifecycleOwner);
  }
}
