/*
 * Abstract base that stores only the root LinearLayout as a field. The image and value views it
 * receives in its constructor are not kept, so subclasses reach them only through their own
 * references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class LinearLayoutBinding extends kg_2 {
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(Object component, View rootView,
      LinearLayout rootLayout,  ImageView imageView,  TextView valueView) {
        super(rootView, 0, component);
        this.rootLayout = rootLayout;
    }
}
