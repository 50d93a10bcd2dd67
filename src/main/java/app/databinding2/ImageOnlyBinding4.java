/*
 * Abstract binding base holding one ImageView named image, with 0 passed to kg_2 since no child
 * binding fields exist.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class ImageOnlyBinding4 extends kg_2 {

    @NonNull
    public final ImageView image;

    public ImageOnlyBinding4(Object _bindingComponent, View _root, ImageView image2) {
        super(_root, 0, _bindingComponent);
        this.image = image2;
    }
}
