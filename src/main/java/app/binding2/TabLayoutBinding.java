/*
 * Abstract base holding a plain View, a ConstraintLayout and a material TabLayout, all final and
 * set once in the constructor, which passes root, 0 and the binding component to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends kg_2 {
   public final View rootView;
   public final ConstraintLayout constraintLayout;
   public final TabLayout tabLayout;

   public TabLayoutBinding(Object bindingComponent, View root, View view, ConstraintLayout constraintLayout, TabLayout tabLayout) {
      super(root, 0, bindingComponent);
      this.rootView = view;
      this.constraintLayout = constraintLayout;
      this.tabLayout = tabLayout;
   }
}
