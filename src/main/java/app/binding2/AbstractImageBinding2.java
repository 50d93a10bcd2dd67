/*
 * Abstract base that stores one ImageView given at construction and passes 0 with the view and
 * root to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AbstractImageBinding2 extends kg_2 {

    public final ImageView imageView;

    public AbstractImageBinding2(Object root, View view, ImageView imageView) {
        super(view, 0, root);
        this.imageView = imageView;
    }
}
