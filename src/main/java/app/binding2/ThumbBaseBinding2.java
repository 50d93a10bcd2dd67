/*
 * Abstract base storing the one ImageView that IconBinding7 passes in, with 0 given as kg_2's
 * middle constructor argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ThumbBaseBinding2 extends kg_2 {
    public final ImageView imageView;

    public ThumbBaseBinding2(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
}
