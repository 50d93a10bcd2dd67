/*
 * Abstract binding that holds one TextView and declares setters for a SuperWinFragment item and a
 * SessionViewModel view model, which subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public abstract class TextItemBinding3 extends kg_2 {
    @NonNull
    public final TextView textView;

    public TextItemBinding3(Object _bindingComponent, View root, TextView textView) {
        // 0 goes to kg_2 as the count argument.
        super(root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable SuperWinFragment item);

    public abstract void setViewModel(@Nullable SessionViewModel viewModel);
}
