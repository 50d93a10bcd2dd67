/*
 * Abstract binding that keeps one Material TabLayout in the final field tabLayout, passing the
 * view, 0 and the component to its superclass.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding
  extends androidx.databinding.kg_2
{
  public final TabLayout tabLayout;
  
  public TabsBaseBinding(Object paramObject, View paramView, TabLayout paramTabLayout)
  {
    super(paramView, 0, paramObject);
    tabLayout = paramTabLayout;
  }
}
