/*
 * Abstract binding base exposing one ShapeableImageView; the kg_2 constructor receives the root
 * view, 0 and the binding component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends kg_2 {
    public final ShapeableImageView imageView;

    public ShapeImageBinding(Object bindingComp, View view, ShapeableImageView imageView) {
        super(view, 0, bindingComp);
        this.imageView = imageView;
    }
}
