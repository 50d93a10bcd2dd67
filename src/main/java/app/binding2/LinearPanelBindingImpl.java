/*
 * Concrete LinearPanelBinding that takes its views ready-made, forwards fg, fR, jY and nN to the
 * nested includedPanel, and builds static include and id tables when the class loads. Its
 * dirtyFlags starts at 0; jY sets it to 2 and a change reported by includedPanel sets bit 0x1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class LinearPanelBindingImpl extends LinearPanelBinding {
  public static final kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // The 49 characters are mapped the same way: codes 33 to 127 go through DB.hW, a negative
    // result gets 94 added once, and 33 is added back; codes outside that range are kept.
    char[] chars = new char[49];
    for (int index = 0; index < 49; index++) {
      int code = "i|xvegxcmrgpyhichmepskchemp}cxewocywivc5458668857".charAt(index);
      if (code <= 127) {
        if (code >= 33) {
          int shifted = DB.hW(code, 33, 4, 94);
          if (shifted < 0) {
            shifted += 94;
          }
          code = shifted + 33;
        }
      }
      chars[index] = (char) code;
    }
    String decoded = new String(chars);
    sIncludes = new kg_2.cD(4);
    sIncludes.u(0, 

            new int[] {1}, 

            new int[] {R.layout.o1a}, 

            new String[] {decoded});
    // The include entry names 1, while R.id.o2p and R.id.o3s map to 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.o2p, 2);
    sViewsWithIds.put(R.id.o3s, 3);
  }
  public long dirtyFlags;

  public LinearPanelBindingImpl(@Nullable Object bindingComponent, @NonNull View root,
      LinearLayout rootLayout, TextView subtitleView, TextView titleView,
      TextBinding2 includedPanel) {
    super(bindingComponent, root, rootLayout, subtitleView, titleView, includedPanel);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    this.includedPanel.al();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (includedPanel.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    includedPanel.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int changeId, Object _controller) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedPanel((TextBinding2) _controller, changeId);
    }
    return false;
  }
  /**
   * With flags at 2 after jY, change id 0 from includedPanel makes them 3, and fg sets them back
   * to 0; any other change id returns false without touching the flags.
   */
  private boolean onChangeIncludedPanel(TextBinding2 includedPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void nN(@Nullable LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.includedPanel.nN(lifecycleOwner);
  }
}
