/*
 * Abstract base that adds no fields and passes root, field count and component to kg_2 unchanged;
 * unlike the other bases here, the root comes first.
 */
package app.binding2;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.kg_2 {

  public EmptyBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }

}
