/*
 * Abstract binding base for a ConstraintLayout row with two child bindings, a label and a name. It
 * passes 2 to kg_2, matching those two child fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class TrackRowBinding extends kg_2 {

    @NonNull
    public final LabelBinding7 label;

    @NonNull
    public final NameBinding name;

    @NonNull
    public final ConstraintLayout root;

    public TrackRowBinding(Object _bindingComponent, View _root, ConstraintLayout root2, NameBinding name2, LabelBinding7 label2) {
        super(_root, 2, _bindingComponent);
        this.root = root2;
        this.name = name2;
        this.label = label2;
    }
}
