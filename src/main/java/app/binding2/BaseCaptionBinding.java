/*
 * Abstract kg_2 base that stores one TextView as captionView and passes a fixed 0 to super.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class BaseCaptionBinding extends androidx.databinding.kg_2 {
    public final TextView captionView;

    public BaseCaptionBinding(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.captionView = textView;
    }
}
