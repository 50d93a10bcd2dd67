/*
 * Abstract base that only forwards root, count and object to kg_2's constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ItemBindingBase extends kg_2 {
    public ItemBindingBase(View root, int localFieldCount, Object obj) {
        super(root, localFieldCount, obj);
    }
}
