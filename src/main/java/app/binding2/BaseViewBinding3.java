/*
 * Abstract binding base that hands root view, local field count and binding component to kg_2 in
 * the order received.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseViewBinding3 extends kg_2 {
   public BaseViewBinding3(View rootView, int localFieldCount, Object bindingComponent) {
      super(rootView, localFieldCount, bindingComponent);
   }
}
