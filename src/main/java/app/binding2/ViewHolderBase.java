/*
 * Abstract base whose constructor forwards root, count and object to kg_2 unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ViewHolderBase extends kg_2 {

    public ViewHolderBase(View root, int localFieldCount, Object obj) {
        super(root, localFieldCount, obj);
    }

}
