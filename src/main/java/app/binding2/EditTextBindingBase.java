/*
 * Abstract base that keeps the EditText it is given and passes the root, the object and a count of
 * 0 to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.kg_2;

public abstract class EditTextBindingBase extends kg_2 {
    public final EditText editText;

    public EditTextBindingBase(Object obj, View root, EditText editText) {
        super(root, 0, obj);
        this.editText = editText;
    }
}
