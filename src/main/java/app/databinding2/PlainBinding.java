/*
 * Abstract binding base that passes the view, local field count and component unchanged to the
 * kg_2 constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PlainBinding extends kg_2  {

    public PlainBinding(View bindView, int localFieldCount, Object dataBindingComponent) {
        super(bindView, localFieldCount, dataBindingComponent);
    }

}
