package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

/**
 * Binding of a form row: the container, the input field, the form column with its included label,
 * and the top and bottom includes, which it observes as local fields 0 to 2.
 */
public abstract class FormBindingBase extends kg_2 {
    public final ConstraintLayout container;
    public final EditText inputField;
    public final BaseViewBinding3 labelBinding;
    public final LinearLayout formLayout;
    public final SubtitleBinding9 topBinding;
    public final CaptionBinding12 bottomBinding;

    public FormBindingBase(Object bindingComponent, View root, ConstraintLayout container, EditText inputField, BaseViewBinding3 labelBinding, ImageView icon, LinearLayout formLayout, SubtitleBinding9 topBinding, CaptionBinding12 bottomBinding) {
        super(root, 3, bindingComponent);
        this.container = container;
        this.inputField = inputField;
        this.labelBinding = labelBinding;
        this.formLayout = formLayout;
        this.topBinding = topBinding;
        this.bottomBinding = bottomBinding;
    }
}
