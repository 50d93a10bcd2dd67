/*
 * Holds the views of a bound layout: one image view passed in directly and an included image
 * binding. The include's inner image is also exposed as contentView, so the include must be
 * non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AbstractAvatarBinding2 extends kg_2 {
    public final ImageView contentView;
    public final ImageBaseBinding4 includedBinding;
    public final ImageView previewView;

    public AbstractAvatarBinding2(Object component, View view, ImageView imageView, ImageBaseBinding4 imageContent) {
        super(view, 1, component);
        this.previewView = imageView;
        this.includedBinding = imageContent;
        this.contentView = imageContent.image;
    }
}
