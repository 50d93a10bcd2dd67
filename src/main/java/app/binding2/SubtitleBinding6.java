/*
 * Abstract kg_2 base keeping one final subtitleText TextView, stored after super receives root, a
 * count of 0 and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class SubtitleBinding6 extends kg_2 {
    public final TextView subtitleText;

    public SubtitleBinding6(Object bindingComponent, View root, TextView subtitleText) {
      super(root, 0, bindingComponent);
       this.subtitleText = subtitleText;
    }
}
