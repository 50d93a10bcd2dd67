/*
 * Abstract binding that holds one final IconGroupView, passing the root view, zero local fields
 * and the component to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.IconGroupView;

public abstract class IconGroupBinding extends kg_2 {
   public final IconGroupView iconGroup;

   public IconGroupBinding(Object bindingComponent, View rootView, IconGroupView iconGroup) {
      super(rootView, 0, bindingComponent);
      this.iconGroup = iconGroup;
   }
}
