/*
 * Abstract binding over a single Button that declares setters for a SuperWinFragment item and a
 * SessionViewModel view model, which concrete subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public abstract class ButtonItemBinding extends kg_2 {
    @NonNull
    public final Button button;

    public ButtonItemBinding(Object _bindingComponent, View root, Button button) {
        super(root, 0, _bindingComponent);
        // Stored as given, because the constructor does not check the @NonNull contract.
        this.button = button;
    }

    public abstract void setItem(@Nullable SuperWinFragment item);

    public abstract void setViewModel(@Nullable SessionViewModel viewModel);
}
