/*
 * Abstract binding for a row that holds an ImageView, a LinearLayout and one included binding in
 * final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;

public abstract class ImageRowBinding extends kg_2 {

    public final BaseSingleViewBinding includedBinding;
    public final LinearLayout rowLayout;
    public final ImageView imageView;

    public ImageRowBinding(Object _bindingComponent, View _root,
        BaseSingleViewBinding includedBinding
    , ImageView imageView
    , LinearLayout rowLayout

    ) {
        // One local field, id 0, which ImageRowBindingImpl.hv maps to the included binding.
        super(_root, 1, _bindingComponent);
        this.includedBinding = includedBinding;
        this.imageView = imageView;
        this.rowLayout = rowLayout;
    }

}
