/*
 * Abstract binding base that exposes one TextView, labelView, which LabelTextBinding extends with
 * dirty-flag tracking.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class LabelBinding4 extends kg_2  {

    public final TextView labelView;

    public LabelBinding4(Object dataBindingComponent, View itemView, TextView labelView) {
        super(itemView, 0, dataBindingComponent);
        
        this.labelView = labelView;
    }

    
}
