/*
 * Abstract kg_2 base holding one final View, assigned after super is given root, a count of 0 and
 * the component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PlaceholderBinding extends kg_2 {
    public final View placeholderView;

    public PlaceholderBinding(Object bindingComponent, View root, View placeholderView) {
       super(root, 0, bindingComponent);
       this.placeholderView = placeholderView;
    }
}
