/*
 * Abstract binding base that keeps a title TextView for subclasses and passes 0 as the
 * superclass's second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TitleBinding extends kg_2 {

  public final TextView titleView;

  public TitleBinding(Object bindingComponent, View root, TextView titleView) {
    super(root, 0, bindingComponent);
    this.titleView = titleView;
  }
}
