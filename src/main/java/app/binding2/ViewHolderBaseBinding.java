/*
 * Abstract kg_2 subtype that adds nothing and passes its arguments straight to super.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ViewHolderBaseBinding extends kg_2 {

    public ViewHolderBaseBinding(View view, int localFieldCount, Object component) {
        super(view, localFieldCount, component);
    }
}
