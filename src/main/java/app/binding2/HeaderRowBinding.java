/*
 * Holds a row layout's views and two included bindings, and copies each include's inner text view
 * out as headerText and footerText.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class HeaderRowBinding extends androidx.databinding.kg_2 {
   public static final int NO_ID = 0;
   public final TextView subtitleText;
   public final CounterBinding3 headerInclude;
   public final StatusBinding3 footerInclude;
   public final TextView footerText;
   public final TextView headerText;
   public final TextView titleText;

   /**
    * The body dereferences headerInclude and footerInclude, so both must be non-null or
    * construction throws.
    */
   public HeaderRowBinding(Object component, View root, TextView titleText, CounterBinding3 headerInclude, TextView subtitleText, StatusBinding3 footerInclude) {
      super(root, 2, component);
      this.titleText = titleText;
      this.headerInclude = headerInclude;
      this.subtitleText = subtitleText;
      this.footerInclude = footerInclude;
      this.headerText = headerInclude.counterText;
      this.footerText = footerInclude.textView;
   }
}
