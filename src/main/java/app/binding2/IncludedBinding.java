/*
 * Abstract kg_2 subclass that passes its root, local field count and component object straight
 * through.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class IncludedBinding extends kg_2 {

  public IncludedBinding(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }
}
