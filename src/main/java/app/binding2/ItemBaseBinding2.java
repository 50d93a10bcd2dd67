/*
 * Abstract base for a binding over a ConstraintLayout with an icon and an included
 * ActionLabelBinding, whose root it exposes as titleView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding2 extends ViewDataBinding {

  public final ActionLabelBinding contentBinding;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public ItemBaseBinding2(Object _bindingComponent, View _root,
      ConstraintLayout ConstraintLayout1, ImageView ImageView1,
      ActionLabelBinding ActionLabelBinding1) {
    super(_root, 1, _bindingComponent);
    this.rootLayout = ConstraintLayout1;
    this.iconView = ImageView1;
    this.contentBinding = ActionLabelBinding1;
    // Throws if ActionLabelBinding1 is null, since its root is read during construction.
    this.titleView = ActionLabelBinding1.root;
  }

}
