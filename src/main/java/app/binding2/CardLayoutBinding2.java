/*
 * Abstract binding for a ConstraintLayout root with a title TextView and a nested
 * CardTitleBinding; it passes 1 rather than 0 to kg_2, pairing with the one included binding its
 * implementation handles as local field 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class CardLayoutBinding2 extends kg_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardTitleBinding cardTitle;

  public CardLayoutBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView titleView, CardTitleBinding cardTitle) {
    super(_root, 1, _bindingComponent);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.cardTitle = cardTitle;
  }
}
