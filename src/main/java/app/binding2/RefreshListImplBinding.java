/*
 * Concrete binding that pulls a FrameLayout holder, a ConstraintLayout, a SwipeRefreshLayout and a
 * ViewPager2Recyclerview from a four-slot bindings array. It observes no fields and binds no
 * variables. dirtyFlags is 1 once construction ends; fg only clears it, and jY sets it back to 1
 * and calls pw().
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public final class RefreshListImplBinding extends RefreshListBinding {
  public static final SparseIntArray idMap;
  static {
    idMap = new SparseIntArray();
    // Ids fkf, ic2 and i5w map to slots 1, 2 and 3; slot 0, the holder FrameLayout, is not in the
    // map.
    idMap.put(R.id.fkf, 1);
    idMap.put(R.id.ic2, 2);
    idMap.put(R.id.i5w, 3);
  }

  /**
   * Assigned after super(...) returns and overwritten with 1 by the jY() at the end of the private
   * constructor.
   */
  public long dirtyFlags = -1L;

  public RefreshListImplBinding(View _root, androidx.databinding.eI _bindingComponent) {
    // 4 matches slots 0 to 3 read below; there are no includes, so null is passed for them.
    this(_root, _bindingComponent, androidx.databinding.kg_2.kg(_bindingComponent, _root, 4, null, idMap));
  }

  // Maps the views before the superclass constructor runs.
  private RefreshListImplBinding(View _root, androidx.databinding.eI _bindingComponent, Object[] bindings) {
    // Slots 2 and 3 go to the superclass in the order its constructor expects: refresh layout
    // before list.
    super(_root, (SwipeRefreshLayout) bindings[2], (ViewPager2Recyclerview) bindings[3], _bindingComponent);
    final FrameLayout holder = (FrameLayout) bindings[0];
    final ConstraintLayout layoutRoot = (ConstraintLayout) bindings[1];
    holder.setTag(null);
    _root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void jY() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int localFieldId0, Object object) {
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
      return true;
  }
}
