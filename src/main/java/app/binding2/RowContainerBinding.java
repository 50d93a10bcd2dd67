/*
 * Abstract container binding holding a nested ItemBinding2 as content and a LinearLayout; it
 * registers one local field with kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;

public abstract class RowContainerBinding extends kg_2 {
   public final ItemBinding2 content;
   public final LinearLayout container;

   public RowContainerBinding(Object bindingComponent, View rootView, ItemBinding2 content, LinearLayout container) {
      super(rootView, 1, bindingComponent);
      this.content = content;
      this.container = container;
   }
}
