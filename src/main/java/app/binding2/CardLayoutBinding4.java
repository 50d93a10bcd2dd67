/*
 * Abstract base that passes the root, 1 and the component to the kg_2 constructor. It keeps the
 * card's ConstraintLayout, its included InfoTextBinding and one TextView as final fields for
 * subclasses such as CardBinding4.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardLayoutBinding4 extends androidx.databinding.kg_2 {
  public final ConstraintLayout rootLayout;
  public final InfoTextBinding infoBinding;
  public final TextView titleText;

  public CardLayoutBinding4(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleText, InfoTextBinding infoBinding, TextView titleText2) {
    super(_root, 1, _bindingComponent);
    this.rootLayout = rootLayout;
    this.infoBinding = infoBinding;
    this.titleText = titleText2;
  }
}
