/*
 * Abstract kg_2 subclass forwarding the root, local field count and component object unchanged to
 * the base.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class RootBinding extends kg_2 {

  public RootBinding(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }
}
