/*
 * Abstract kg_2 subtype that forwards its three constructor arguments to super unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ListBaseBinding extends kg_2 {

    public ListBaseBinding(View view, int localFieldCount, Object component) {
        super(view, localFieldCount, component);
    }
}
