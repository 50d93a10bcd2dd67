/*
 * Concrete CardLayoutBinding2 that builds static include and id tables, pulls its three views from
 * the root by index, and forwards fg, fR, jY and nN to the nested cardTitle binding. Its
 * dirtyFlags uses bit 0x1 for a change reported by cardTitle and bit 0x2 for the state set by jY.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class CardLayoutBindingImpl extends CardLayoutBinding2 {
  public static final kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Codes 33 to 127 among the 50 characters go through DB.hW, a negative result gets 94 added
    // once, and 33 is added back; other codes are copied as they are. A DB.hW result of -5, for
    // example, becomes 89 and then character code 122.
    char[] chars = new char[50];
    for (int index = 0; index < 50; index++) {
      int code = "i|xvegxcmrgpyhichmepskcerglsvcgsmrwcvexic75:59;=:4".charAt(index);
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
    // The 1 in the include entry and the 2 for R.id.content line up with the casts of bindings[1]
    // and bindings[2] in the private constructor, so they must change together.
    sIncludes = new kg_2.cD(3);
    sIncludes.u(0, 

            new int[] {1}, 

            new int[] {R.layout.oya}, 

            new String[] {decoded});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 2);
  }
  public long dirtyFlags = -1L;

  public CardLayoutBindingImpl(@NonNull View root, @Nullable eI bindingComponent) {
    this(root, bindingComponent, kg_2.kg(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * jY comes last because it calls cardTitle.jY, which needs the field the super constructor has
   * just assigned.
   */
  private CardLayoutBindingImpl(View root, eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2],
        (CardTitleBinding) bindings[1]);
    this.rootLayout.setTag(null);
    if (this.cardTitle != null) {
      // the included layout's containing binding is this one
      this.cardTitle.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    this.cardTitle.al();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (cardTitle.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    cardTitle.jY();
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
        return onChangeCardTitle((CardTitleBinding) _controller, changeId);
    }
    return false;
  }
  /**
   * Only change id 0 sets bit 0x1, so flags of 2 after jY become 3 until fg clears them; other ids
   * leave the flags alone.
   */
  private boolean onChangeCardTitle(CardTitleBinding cardTitle, int fieldId) {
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
    this.cardTitle.nN(lifecycleOwner);
  }
}
