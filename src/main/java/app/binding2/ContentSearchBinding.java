/*
 * Abstract base for a search layout that keeps its views and three nested bindings in final fields
 * set once by the constructor. titleView and subtitleView are not passed in but read from the text
 * field of topBinding and bottomBinding, so both must be non-null at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContentSearchBinding extends androidx.databinding.kg_2 {

    public final SubtitleBinding9 topBinding;
    public final BaseViewBinding3 labelBinding;
    public final ConstraintLayout container;
    public final EditText inputField;
    public final TextView titleView;
    public final CaptionBinding12 bottomBinding;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final LinearLayout actionRow;

    public ContentSearchBinding(Object bindingComponent, View root, ConstraintLayout container
        , EditText inputField
        , BaseViewBinding3 labelBinding
        , ImageView imageView
        , LinearLayout actionRow
        , SubtitleBinding9 topBinding
        , CaptionBinding12 bottomBinding) {
        // The 3 matches the three nested bindings passed in: label, top and bottom.
        super(root, 3, bindingComponent);
        this.container = container;
        this.inputField = inputField;
        this.labelBinding = labelBinding;
        this.imageView = imageView;
        this.actionRow = actionRow;
        this.topBinding = topBinding;
        this.bottomBinding = bottomBinding;
        // A null topBinding or bottomBinding throws NullPointerException here.
        this.titleView = topBinding.text;
        this.subtitleView = bottomBinding.text;
    }
}
