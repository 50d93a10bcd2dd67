/*
 * Abstract base over one ImageView with an abstract RedPacket setter; ContentFrameBinding's fg
 * calls that setter on its included binding of this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.live.model2.RedPacket;

public abstract class BaseItemImageBinding extends androidx.databinding.kg_2 {
    // views
    public final ImageView imageView;

    public BaseItemImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setItem(RedPacket Item);
}
