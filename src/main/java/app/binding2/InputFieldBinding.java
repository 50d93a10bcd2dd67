/*
 * Holds the views of an input row: a root ConstraintLayout, an EditText, a hint text and two
 * included caption holders. The constructor stores them and copies each holder's labelView into
 * helper and button, so both holders must be non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final TextView button;

    public final TextView helper;

    public final ConstraintLayout rootLayout;

    public final EditText inputField;

    public final TextView hintView;

    public final CaptionBinding10 editHolder;

    public final CaptionBase buttonHolder;

    public InputFieldBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, EditText inputField, TextView hintView,
        CaptionBinding10 editHolder, CaptionBase buttonHolder) {
        // The 2 is the count of observed local fields, one per included holder.
        super(_root, 2, _bindingComponent);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.hintView = hintView;
        this.editHolder = editHolder;
        this.buttonHolder = buttonHolder;
        this.helper = this.editHolder.labelView;
        this.button = this.buttonHolder.labelView;
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
