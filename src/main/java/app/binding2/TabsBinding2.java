/*
 * Abstract holder that passes the root, 0 and the component to kg_2 and exposes one TabLayout as a
 * final field.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding2 extends androidx.databinding.kg_2 {
  public final TabLayout tabs;

  public TabsBinding2(Object _bindingComponent, View _root, TabLayout tabs) {
    super(_root, 0, _bindingComponent);
    this.tabs = tabs;
  }
}
