/*
 * Abstract binding that holds one ImageView, stored after the superclass receives the view, field
 * count 0 and obj.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ToggleIconBinding extends kg_2 {
    public final ImageView icon;

    public ToggleIconBinding(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.icon = imageView;
    }
}
