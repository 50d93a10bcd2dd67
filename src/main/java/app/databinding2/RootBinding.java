/*
 * Abstract binding that passes its root, field count and component straight to its superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class RootBinding extends kg_2 {

  public RootBinding(View root, int fieldCount, Object bindingComponent) {
    super(root, fieldCount, bindingComponent);
  }

}
