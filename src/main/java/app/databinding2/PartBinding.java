/*
 * Abstract binding base that passes the view, local field count and component unchanged to kg_2;
 * HeaderViewBinding extends it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PartBinding extends kg_2  {

    public PartBinding(View bindView, int localFieldCount, Object dataBindingComponent) {
        super(bindView, localFieldCount, dataBindingComponent);
    }

}
