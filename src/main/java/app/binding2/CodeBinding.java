package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LoginFormBinding. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * codeField from it.
 */
public abstract class CodeBinding extends kg_2 {
    public final EditText codeField;

    public CodeBinding(Object bindingComponent, View root, int localFieldCount, EditText codeField) {
        super(root, localFieldCount, bindingComponent);
        this.codeField = codeField;
    }
}
