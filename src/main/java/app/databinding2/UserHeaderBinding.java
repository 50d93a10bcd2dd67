package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of the user card's header layout: the included name text, observed as its one local
 * field. UserCardBinding lifts the name's text view out.
 */
public abstract class UserHeaderBinding extends kg_2 {
    public final BaseTextBinding nameBinding;

    public UserHeaderBinding(Object bindingComponent, View root, BaseTextBinding nameBinding) {
        super(root, 1, bindingComponent);
        this.nameBinding = nameBinding;
    }
}
