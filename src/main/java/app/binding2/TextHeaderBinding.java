/*
 * Abstract binding base holding one TextView; root, 0 and component go to kg_2 before the view
 * field is set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class TextHeaderBinding extends kg_2 {

    @NonNull
    public final TextView textView;

    public TextHeaderBinding(Object component, View root, @NonNull TextView textView) {
        super(root, 0, component);
        this.textView = textView;
    }
}
