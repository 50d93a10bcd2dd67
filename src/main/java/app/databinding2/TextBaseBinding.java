/*
 * Abstract base binding that exposes one TextView from its layout, as a final field set once in
 * the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public TextBaseBinding(Object component, View view, TextView textView) {
        super(view, 0, component);
        this.textView = textView;
    }
}
