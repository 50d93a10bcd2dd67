/*
 * Abstract kg_2 subclass that passes root, local field count and component unchanged to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class DataBindingBase extends kg_2 {
  public DataBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }
}
