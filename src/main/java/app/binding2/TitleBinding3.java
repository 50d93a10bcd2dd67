/*
 * Abstract binding that holds a single TextView named title, passing zero as the super
 * constructor's int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TitleBinding3 extends kg_2 {

    public final TextView title;

    public TitleBinding3(Object bindingComponent, View root, TextView title) {
        super(root, 0, bindingComponent);
        this.title = title;
    }
}
