/*
 * Abstract subtitle binding keeping one final TextView and passing zero local fields to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class SubtitleBinding9 extends kg_2 {
   public final TextView text;

   public SubtitleBinding9(Object bindingComponent, View rootView, TextView text) {
      super(rootView, 0, bindingComponent);
      this.text = text;
   }
}
