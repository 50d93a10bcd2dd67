/*
 * Binding whose only content is one plain View, taken from the first slot of the array that
 * kg_2.kg returns. The public constructor builds that array and hands it to the private one. The
 * private constructor stores the view, sets its tag to null, tags the root with this binding and
 * calls jY. Flags start as all ones and jY narrows them to 0x1, while fg only zeroes them.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class PlaceholderBinding2 extends RootBinding {
  public long dirtyFlags = -1L;
  public final View placeholderView;

  public PlaceholderBinding2(View root, androidx.databinding.eI components) {
    this(root, components, kg_2.kg(components, root, 1, null, null));
  }

  // the views are mapped before the base constructor runs
  private PlaceholderBinding2(View root, androidx.databinding.eI components, Object[] bindings) {
    super(root, 0, components);
    this.placeholderView = (View) bindings[0];
    this.placeholderView.setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

}
