/*
 * Abstract binding for a LinearLayout root holding subtitle and title TextViews and a nested
 * TextBinding2; it passes 1, not 0, to kg_2 alongside the root and component.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class LinearPanelBinding extends kg_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextBinding2 includedPanel;

  @NonNull
  public final TextView titleView;

  /**
   * Note the parameter order: subtitle, then title, then the included panel.
   */
  public LinearPanelBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView subtitleView, TextView titleView,
      TextBinding2 includedPanel) {
    super(_root, 1, _bindingComponent);
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.includedPanel = includedPanel;
    this.titleView = titleView;
  }
}
