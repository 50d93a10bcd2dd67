/*
 * Abstract binding base holding one name TextView; MiniPlayerBinding uses this type for its name
 * child.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class NameBinding extends kg_2 {

    @NonNull
    public final TextView name;

    public NameBinding(Object _bindingComponent, View _root, TextView name2) {
        super(_root, 0, _bindingComponent);
        this.name = name2;
    }
}
