/*
 * Abstract base for a binding over a layout with a Button and an included ActionIconBinding, whose
 * root it exposes as iconView.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final Button actionButton;

  public final ActionIconBinding contentBinding;

  public final ImageView iconView;

  public ActionBaseBinding(Object _bindingComponent, View _root,
      ActionIconBinding ActionIconBinding1, Button Button1) {
    super(_root, 1, _bindingComponent);
    this.contentBinding = ActionIconBinding1;
    this.actionButton = Button1;
    // ActionIconBinding1 must be non-null, because its root is read during construction.
    this.iconView = ActionIconBinding1.root;
  }

}
