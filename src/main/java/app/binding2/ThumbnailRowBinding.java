/*
 * Abstract base for a thumbnail row binding that keeps three thumbnail images and two included
 * bindings, and copies the bar's icon and the info binding's title into flat fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView iconOne;
    public final MediaBarBinding innerBinding;
    public final MediaInfoBinding trailingBinding;
    public final TextView titleText;
    public final ImageView thumbOne;
    public final ImageView thumbTwo;
    public final ImageView thumbThree;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThumbnailRowBinding(Object component, View view, ImageView mThumbOne, MediaBarBinding innerBinding, ImageView mThumbTwo, ImageView mThumbThree, MediaInfoBinding trailingBinding) {
        // Registers two observable local field slots for the subclass.
        super(view, 2, component);
        this.thumbOne = mThumbOne;
        this.innerBinding = innerBinding;
        this.thumbTwo = mThumbTwo;
        this.thumbThree = mThumbThree;
        this.trailingBinding = trailingBinding;
        // Both included bindings are dereferenced here, so neither may be null.
        this.iconOne = innerBinding.icon;
        this.titleText = trailingBinding.title;
    }
}
