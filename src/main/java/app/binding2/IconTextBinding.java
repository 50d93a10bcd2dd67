/*
 * Abstract kg_2 base holding one final IconTopTextView, assigned after super is called with root,
 * a count of 0 and the component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.IconTopTextView;

public abstract class IconTextBinding extends kg_2 {
    public final IconTopTextView iconText;

    public IconTextBinding(Object bindingComponent, View root, IconTopTextView iconText) {
      super(root, 0, bindingComponent);
       this.iconText = iconText;
    }
}
