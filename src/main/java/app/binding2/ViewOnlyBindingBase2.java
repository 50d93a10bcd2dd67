/*
 * Abstract base that passes view2 to kg_2 as the root with an int of 0 and keeps view3 in the
 * final view field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ViewOnlyBindingBase2 extends kg_2 {

  public final View view;

  public ViewOnlyBindingBase2(Object obj, View view2, View view3) {
    super(view2, 0, obj);
    this.view = view3;
  }
}
