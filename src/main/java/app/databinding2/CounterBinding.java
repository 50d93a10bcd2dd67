/*
 * Abstract binding base for a layout with one TextView, kept as countView, passing 0 as the count
 * argument to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class CounterBinding extends kg_2  {

    public final TextView countView;

    public CounterBinding(Object dataBindingComponent, View itemView, TextView countView) {
        super(itemView, 0, dataBindingComponent);
        
        this.countView = countView;
    }

}
