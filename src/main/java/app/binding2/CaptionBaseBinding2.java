/*
 * Abstract base that holds one TextView; the root view, 0 and the component go to the superclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class CaptionBaseBinding2 extends androidx.databinding.kg_2 {
    public final TextView captionView;

    public CaptionBaseBinding2(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.captionView = textView;
    }
}
