/*
 * Abstract kg_2 base that stores one TextView as subtitleView; its super call passes a fixed 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class BaseSubtitleBinding extends androidx.databinding.kg_2 {
    public final TextView subtitleView;

    public BaseSubtitleBinding(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.subtitleView = textView;
    }
}
