/*
 * Abstract base holding an ImageView and an included TextBinding6, both stored as given; it passes
 * 1 to the kg_2 constructor where single-view bases pass 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class SlotBinding extends kg_2 {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextBinding6 contentBinding;

    public SlotBinding(Object _bindingComponent, View _root, ImageView imageView, TextBinding6 contentBinding) {
        super(_root, 1, _bindingComponent);
        this.imageView = imageView;
        this.contentBinding = contentBinding;
    }
}
