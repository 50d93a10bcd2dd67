/*
 * Abstract kg_2 base holding one final headerText TextView, set after super receives root, 0 and
 * the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class HeaderBinding8 extends kg_2 {
    public final TextView headerText;

    public HeaderBinding8(Object bindingComponent, View root, TextView headerText) {
      super(root, 0, bindingComponent);
       this.headerText = headerText;
    }
}
