/*
 * Holds the views of a bound layout with an image, a text view and an included caption binding.
 * The imageView parameter becomes titleView and subtitleView becomes contentView. The include's
 * captionView is copied out, so the include must be non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class AbstractIconTextBinding extends kg_2 {
    public final BaseCaptionBinding2 iconTextView;
    public final TextView contentView;
    public final ImageView titleView;
    public final TextView captionView;

    public AbstractIconTextBinding(Object component, View view, ImageView imageView, TextView subtitleView, BaseCaptionBinding2 iconText) {
        super(view, 1, component);
        this.titleView = imageView;
        this.contentView = subtitleView;
        this.iconTextView = iconText;
        this.captionView = iconText.captionView;
    }
}
