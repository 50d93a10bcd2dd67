/*
 * Concrete binding for a screen built from a seven-slot bindings array. It holds four included
 * sub-bindings (left, right, top and bottom) plus a FrameLayout, a ConstraintLayout and a
 * LinearLayout. dirtyFlags bits: 0x1 top, 0x2 bottom, 0x4 left, 0x8 right, 0x10 a new model, 0x20
 * a full invalidation. setModel and hv only set bits. fg takes and clears them under the lock,
 * passes the PayResultDialog model to every include through setItem when 0x10 or 0x20 is set, then
 * calls al() on each. jY, nN and fR fan out to all four includes without null checks, so each must
 * be non-null after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ScreenContainerBinding extends ListItemBinding4 {
  public static final androidx.databinding.kg_2.cD includes = new androidx.databinding.kg_2.cD(7);
  static {
    // Entry 0 ties slot 6 to layout jef. Entry 1 ties slots 3 and 5 to jeh and jec, and entry 2
    // ties slot 4 to jei. The constructor casts slots 6, 3, 5 and 4 to the right, bottom, top and
    // left include types.
    includes.u(0, new int[]{6}, new int[]{R.layout.jef}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcxewocxstcytckymhic8:6<8;8;<")});
    includes.u(1, new int[]{3, 5}, new int[]{R.layout.jeh, R.layout.jec}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcxewocxstcytckymhic5=;56;479<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcxewocxstcytckymhic64::==5;<4")});
    includes.u(2, new int[]{4}, new int[]{R.layout.jei}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcxewocxstcytckymhic785;66:45")});
  }

  /**
   * Assigned after super(...) returns and replaced with 32 by the jY() call that ends the private
   * constructor.
   */
  public long dirtyFlags = -1L;

  public ScreenContainerBinding(View _root, androidx.databinding.eI _bindingComponent) {
    // 7 matches slots 0 to 6 read below; null is passed where other bindings here pass an id map.
    this(_root, _bindingComponent, androidx.databinding.kg_2.kg(_bindingComponent, _root, 7, includes, null));
  }

  // Maps the views before the superclass constructor runs.
  private ScreenContainerBinding(View _root, androidx.databinding.eI _bindingComponent, Object[] bindings) {
    // The superclass takes the slots in the order left 4, right 6, top 5, LinearLayout 2, bottom
    // 3.
    super(_bindingComponent, _root, (LeftIncludeBinding) bindings[4], (RightIncludeBinding) bindings[6], (TopIncludeBinding) bindings[5], (LinearLayout) bindings[2], (BottomIncludeBinding) bindings[3]);
    // Every include gets this binding as its sK before the closing jY(), which also calls jY() on
    // all four.
    final androidx.databinding.kg_2 leftBinding = includeLeft;
    if (leftBinding != null) {
      leftBinding.sK = this;
    }
    final androidx.databinding.kg_2 rightBinding = includeRight;
    if (rightBinding != null) {
      rightBinding.sK = this;
    }
    final androidx.databinding.kg_2 topBinding = includeTop;
    if (topBinding != null) {
      topBinding.sK = this;
    }
    // shimmerContainer (slot 0), layoutRoot (slot 1) and llContainer (slot 2) have their plain
    // View tags cleared.
    final FrameLayout shimmerContainer = (FrameLayout) bindings[0];
    shimmerContainer.setTag(null);
    final ConstraintLayout layoutRoot = (ConstraintLayout) bindings[1];
    layoutRoot.setTag(null);
    this.llContainer.setTag(null);
    final androidx.databinding.kg_2 bottomBinding = includeBottom;
    if (bottomBinding != null) {
      bottomBinding.sK = this;
    }
    // Keyed tag on the root, so getTag(R.id.fxh) on that view returns this binding.
    _root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked under the lock, then the includes in the order bottom, left, top,
    // right; the first true ends the scan.
    if (includeBottom.fR()) {
      return true;
    }
    if (includeLeft.fR()) {
      return true;
    }
    if (includeTop.fR()) {
      return true;
    }
    if (includeRight.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public void fg() {
    long dirtyFlagsLocal;
    synchronized(this) {
      // Snapshot and clear in one locked step, so bits set later by another thread wait for the
      // next pass instead of being lost.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Example: after construction dirtyFlags is 32, and 32 & 0x30 = 32, so setItem runs on all
    // four includes with the current model, null if setModel was never called. After only a top
    // change dirtyFlags is 1, and 1 & 0x30 = 0, so only the al() calls run.
    final PayResult.PayResultDialog model = this.viewModel;
    // Rebind the includes when the model changed or everything was invalidated.
    if ((dirtyFlagsLocal & 0x30L) != 0) {
      includeLeft.setItem(model);
      includeRight.setItem(model);
      includeTop.setItem(model);
      includeBottom.setItem(model);
    }
    // al() runs on all four includes on every pass, in the order bottom, left, top, right.
    includeBottom.al();
    includeLeft.al();
    includeTop.al();
    includeRight.al();
  }

  @Override
  public void jY() {
    synchronized (this) {
        // Plain assignment, so any pending 0x1 to 0x10 bits are replaced by 0x20; the 0x30 mask in
        // fg still triggers the model push.
        dirtyFlags = 32L;
    }
    includeBottom.jY();
    includeLeft.jY();
    includeTop.jY();
    includeRight.jY();
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int localFieldId0, Object object) {
    // localFieldId 0 is top, 1 bottom, 2 left and 3 right, matching the casts. onChangeTitle,
    // onChangeFooter and onChangeHeader serve top, bottom and left, and right is handled inline.
    // In every case only sub-field 0 sets a bit and returns true.
    switch (localFieldId) {
        case 0 : {
          TopIncludeBinding changedTop = (TopIncludeBinding) object;
          return onChangeTitle(localFieldId0);
        }
        case 1 : {
          BottomIncludeBinding changedBottom = (BottomIncludeBinding) object;
          return onChangeFooter(localFieldId0);
        }
        case 2 : {
          LeftIncludeBinding changedLeft = (LeftIncludeBinding) object;
          return onChangeHeader(localFieldId0);
        }
        case 3 : {
          RightIncludeBinding changedRight = (RightIncludeBinding) object;
          if (localFieldId0 == 0) {
            synchronized(this) {
              dirtyFlags |= 0x8L;
            }
            return true;
          }
          return false;
        }
    }
    return false;
  }
  /**
   * For the top include: sub-field 0 sets 0x1 and returns true; any other sub-field returns false.
   */
  public final boolean onChangeTitle(int localFieldId0) {
    switch (localFieldId0) {
      case 0 : {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * For the bottom include: sub-field 0 sets 0x2, other sub-fields leave the flags as they are and
   * return false.
   */
  public final boolean onChangeFooter(int localFieldId0) {
    switch (localFieldId0) {
      case 0 : {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * For the left include: sub-field 0 sets 0x4; anything else returns false without a change.
   */
  public final boolean onChangeHeader(int localFieldId0) {
    switch (localFieldId0) {
      case 0 : {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 4 is the only accepted variable and is the id setModel reports. The cast throws
    // ClassCastException for a value that is not a PayResultDialog, and other ids return false.
    if (4 == variableId) {
      setModel((PayResult.PayResultDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner goes to the superclass first, then to the includes in the order bottom, left, top,
    // right.
    super.nN(lifecycleOwner);
    includeBottom.nN(lifecycleOwner);
    includeLeft.nN(lifecycleOwner);
    includeTop.nN(lifecycleOwner);
    includeRight.nN(lifecycleOwner);
  }

    @Override
    public void setModel(PayResult.PayResultDialog model) {
      // Writes viewModel, then ORs in 0x10 so the next fg calls setItem on every include. After
      // that it reports id 4 and calls the superclass pw().
      this.viewModel = model;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(4);
        super.pw();
    }

}
