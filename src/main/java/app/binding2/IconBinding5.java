/*
 * Abstract binding base over a single ImageView; root, 0 and component are passed to kg_2 before
 * the view is stored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class IconBinding5 extends kg_2 {

    @NonNull
    public final ImageView imageView;

    public IconBinding5(Object component, View root, @NonNull ImageView imageView) {
        super(root, 0, component);
        this.imageView = imageView;
    }
}
