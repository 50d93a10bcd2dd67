/*
 * Stores a caller-supplied EditText in a final field on top of kg_2, with 0 passed as the count.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.kg_2;

public abstract class EditTextBaseBinding extends kg_2 {

    public final EditText editText;

    public EditTextBaseBinding(Object bindingComponent, View root, EditText editText) {
        super(root, 0, bindingComponent);
        this.editText = editText;
    }
}
