/*
 * Binding for a screen with a LinearLayout, a RecyclerView and an included header binding, passing
 * its calls on to that header. fR is true if its own flags or header.fR are set, and jY sets flag
 * 0x2 and calls header.jY before pw. nN hands the lifecycle owner to the header, and fg clears the
 * flags then calls header.al. The static block fills the shared include table and view-id map once
 * per class load.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class MainScreenBinding8 extends PanelBinding3 {
  /**
   * Shared by all instances and filled once in the static initializer.
   */
  public static final kg_2.cD includes = new kg_2.cD(3);
  public static final SparseIntArray viewIds;
  public long dirtyFlags;

  static {
    // the include name is stored encoded and decoded here
    char[] chars = new char[45];
    for (int index = 0; index < 45; index++) {
      int c = "i|xvegxcmrgpyhicjvekqirxcywivcxewoc658;88758;".charAt(index);
      if (c <= 127 && c >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[index] = (char) c;
    }
    String[] names = {new String(chars)};
    // The name array has one entry, matching the one-element id and layout arrays passed with it.
    includes.u(0, new int[]{1}, new int[]{R.layout.jjb}, names);
    viewIds = new SparseIntArray();
    viewIds.put(R.id.fxe, 2);
  }
  public MainScreenBinding8(Object components, View root, LinearLayout mainBottomBarNavigation, RecyclerView recycler, IncludedBinding header) {
    super(components, root, mainBottomBarNavigation, recycler, header);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The header is checked only when this binding's own flags are clear, so pending work in
    // either makes the screen report true.
    if (header.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
      header.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
      header.nN(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object variable) {
    switch (localFieldId) {
      case 0 :{
        return onChangeHeader((IncludedBinding) variable, fieldId);
      }
    }
    return false;
  }

  /**
   * Only field 0 of the header sets bit 0x1; other field ids return false.
   */
  private boolean onChangeHeader(IncludedBinding value, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
      header.al();
  }

}
