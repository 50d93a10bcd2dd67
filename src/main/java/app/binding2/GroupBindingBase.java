/*
 * Abstract holder of one final Group view, calling kg_2 with the root, 0 and the component.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Group;

public abstract class GroupBindingBase extends androidx.databinding.kg_2 {

  public final Group groupView;

  public GroupBindingBase(Object _bindingComponent, View _root,  Group groupView) {
    super(_root, 0, _bindingComponent);
    this.groupView = groupView;
  }

}
