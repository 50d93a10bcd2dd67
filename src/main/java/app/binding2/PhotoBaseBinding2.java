/*
 * Abstract kg_2 subtype that keeps one ImageView and passes 0 as kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class PhotoBaseBinding2 extends kg_2 {

    public final ImageView imageView;

    public PhotoBaseBinding2(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.imageView = imageView;
    }
}
