/*
 * Abstract binding base that holds one plain View from the subclass, passing 0 as the superclass's
 * second argument.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class EmptyViewBaseBinding extends kg_2 {

  public final View baseView;

  public EmptyViewBaseBinding(Object bindingComponent, View root, View baseView) {
    super(root, 0, bindingComponent);
    this.baseView = baseView;
  }
}
