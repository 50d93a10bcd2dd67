/*
 * Abstract binding for a search row: an EditText input inside a LinearLayout container, plus a
 * nested ImageHolderBinding; the super call passes 1 as its int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;

public abstract class SearchBarBinding extends kg_2 {

    public final ImageHolderBinding imageHolder;
    public final LinearLayout container;
    public final EditText searchInput;

    public SearchBarBinding(Object bindingComponent, View root, EditText searchInput,
            LinearLayout container, ImageHolderBinding imageHolder) {
        super(root, 1, bindingComponent);
        this.searchInput = searchInput;
        this.container = container;
        this.imageHolder = imageHolder;
    }
}
