/*
 * Abstract base that hands its root view, local field count and binding component unchanged to
 * kg_2.
 */
package app.binding2;

import android.view.View;

public abstract class BaseDataBindingHolder extends androidx.databinding.kg_2  {

  public BaseDataBindingHolder(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
