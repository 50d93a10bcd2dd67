/*
 * Abstract binding base holding one title TextView, passing 0 to kg_2 because it declares no child
 * binding fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class TitleBinding5 extends kg_2 {

    @NonNull
    public final TextView title;

    public TitleBinding5(Object _bindingComponent, View _root, TextView title2) {
        super(_root, 0, _bindingComponent);
        this.title = title2;
    }
}
