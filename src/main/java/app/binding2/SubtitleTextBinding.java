/*
 * Abstract base holding one final TextView; the constructor hands root, 0 and the binding
 * component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class SubtitleTextBinding extends kg_2 {
   public final TextView textView;

   public SubtitleTextBinding(Object bindingComponent, View root, TextView textView) {
      super(root, 0, bindingComponent);
      this.textView = textView;
   }
}
