package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes a single TextView and passes 0 observed local fields to
 * ViewDataBinding.
 */
public abstract class TextItemBinding13 extends ViewDataBinding {

    public final TextView textView;
    
    public TextItemBinding13(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
