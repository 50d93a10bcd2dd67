/*
 * Abstract base for a binding over a ConstraintLayout with an image, a text view and an included
 * ItemTitleBinding3, whose root it exposes as contentRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

  public final ItemTitleBinding3 contentBinding;

  public final View contentRoot;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public CardBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout ConstraintLayout1, ImageView ImageView1,
      TextView TextView1, ItemTitleBinding3 ItemTitleBinding1) {
    super(_root, 1, _bindingComponent);
    this.rootLayout = ConstraintLayout1;
    this.imageView = ImageView1;
    this.titleView = TextView1;
    this.contentBinding = ItemTitleBinding1;
    // Reading the included binding's root throws if ItemTitleBinding1 is null, so callers must
    // pass a mapped one.
    this.contentRoot = ItemTitleBinding1.root;
  }

}
