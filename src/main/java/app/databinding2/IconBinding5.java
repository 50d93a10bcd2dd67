/*
 * Abstract binding base holding a single icon ImageView and passing 0 to kg_2, as it declares no
 * child bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class IconBinding5 extends kg_2 {

    @NonNull
    public final ImageView icon;

    public IconBinding5(Object _bindingComponent, View _root, ImageView icon2) {
        super(_root, 0, _bindingComponent);
        this.icon = icon2;
    }
}
