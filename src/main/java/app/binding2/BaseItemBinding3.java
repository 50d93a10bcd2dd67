/*
 * Abstract binding base that adds no fields and hands the root view, field count and component
 * straight to its superclass.
 */
package app.binding2;

import android.view.View;

public abstract class BaseItemBinding3 extends androidx.databinding.kg_2 {

  public BaseItemBinding3(View root, int fieldCount, Object component) {
    super((View) root, (int) fieldCount, (Object) component);
  }
}
