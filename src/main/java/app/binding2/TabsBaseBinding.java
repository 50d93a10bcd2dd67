/*
 * Abstract holder that passes the root, 0 and the component to kg_2 and keeps one TabLayout as a
 * final field.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends androidx.databinding.kg_2 {
  public final TabLayout tabs;

  public TabsBaseBinding(Object _bindingComponent, View _root, TabLayout tabs) {
    super(_root, 0, _bindingComponent);
    this.tabs = tabs;
  }
}
