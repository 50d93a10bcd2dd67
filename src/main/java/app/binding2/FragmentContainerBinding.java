/*
 * Abstract base holding one FragmentContainerView; ToolbarBinding6 stores an instance of it as its
 * included binding, and ToolbarLayoutBinding reacts to it in hv.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends kg_2 {
   public final FragmentContainerView fragmentContainer;

   public FragmentContainerBinding(Object bindingComponent, View root, FragmentContainerView fragmentContainer) {
      super(root, 0, bindingComponent);
      this.fragmentContainer = fragmentContainer;
   }
}
