/*
 * Abstract binding base that declares setItem for a nullable PayResultDialog and passes root,
 * localFieldCount and component straight to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.signin3.PayResultDialog;

public abstract class ItemBase extends kg_2 {

    public abstract void setItem(@Nullable PayResultDialog item);

    public ItemBase(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }
}
