/*
 * Abstract kg_2 base that keeps one final counterText TextView, stored after super gets root, a
 * count of 0 and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class CounterBinding3 extends kg_2 {
    public final TextView counterText;

    public CounterBinding3(Object bindingComponent, View root, TextView counterText) {
      super(root, 0, bindingComponent);
       this.counterText = counterText;
    }
}
