/*
 * Abstract binding base holding a single label TextView; MiniPlayerBinding uses this type for its
 * label child.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class LabelBinding7 extends kg_2 {

    @NonNull
    public final TextView label;

    public LabelBinding7(Object _bindingComponent, View _root, TextView label2) {
        super(_root, 0, _bindingComponent);
        this.label = label2;
    }
}
