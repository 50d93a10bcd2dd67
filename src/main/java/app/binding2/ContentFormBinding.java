/*
 * Abstract base holding a form screen's views and three nested bindings in final fields, each
 * assigned once by the constructor from values a subclass passes in. startIcon and endIcon are not
 * passed separately but read from the nested button and hint bindings, so those two must be
 * non-null when the constructor runs.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContentFormBinding extends androidx.databinding.kg_2 {

    public final BaseItemBinding3 fieldBinding;
    public final ConstraintLayout container;
    public final TextView labelView;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageHolderBinding3 buttonBinding;
    public final LinearLayout actionRow;
    public final BannerBaseBinding hintBinding;
    public final EditText inputField;

    public ContentFormBinding(Object bindingComponent, View root, ConstraintLayout container
        , EditText inputField
        , BaseItemBinding3 fieldBinding
        , ImageHolderBinding3 buttonBinding
        , BannerBaseBinding hintBinding
        , LinearLayout actionRow
        , TextView labelView) {
        // The 3 equals the number of nested bindings, which ContentLoginBinding.hv handles as
        // local field ids 0 to 2.
        super(root, 3, bindingComponent);
        this.container = container;
        this.inputField = inputField;
        this.fieldBinding = fieldBinding;
        this.buttonBinding = buttonBinding;
        this.hintBinding = hintBinding;
        this.actionRow = actionRow;
        this.labelView = labelView;
        // A null buttonBinding or hintBinding makes these two reads throw NullPointerException.
        this.startIcon = buttonBinding.imageView;
        this.endIcon = hintBinding.imageView;
    }
}
