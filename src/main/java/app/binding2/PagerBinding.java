/*
 * Abstract holder that passes the root, 0 and the component to kg_2 and keeps one ViewPager2 as a
 * final field.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends androidx.databinding.kg_2 {
  public final ViewPager2 pager;

  public PagerBinding(Object _bindingComponent, View _root, ViewPager2 pager) {
    super(_root, 0, _bindingComponent);
    this.pager = pager;
  }
}
