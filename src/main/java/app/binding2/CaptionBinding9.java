/*
 * Abstract kg_2 base that keeps one final captionText TextView, set after super receives root, a
 * count of 0 and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class CaptionBinding9 extends kg_2 {
    public final TextView captionText;

    public CaptionBinding9(Object bindingComponent, View root, TextView captionText) {
      super(root, 0, bindingComponent);
       this.captionText = captionText;
    }
}
