/*
 * Abstract holder of a progress panel's root layout, icon, CustomCircleProgressBar, two TextViews
 * and three nested bindings, each stored once in a public final field. The 3 given to kg_2 equals
 * the number of nested binding parameters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.internal.widget.CustomCircleProgressBar;

public abstract class ProgressPanelBindingBase extends androidx.databinding.kg_2 {
  /**
   * Assigns each parameter to its field without null checks. ProgressPanelBinding later calls
   * methods on the three binding fields directly.
   */
  public ProgressPanelBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, GroupBindingBase groupBinding, ImageView iconView, CustomCircleProgressBar progressBar, TextBindingBase3 titleBinding, TextLabelBindingBase subtitleBinding, TextView titleView, TextView subtitleView) {
    super(_root, 3, _bindingComponent);
    this.rootLayout = rootLayout;
    this.groupBinding = groupBinding;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.titleBinding = titleBinding;
    this.subtitleBinding = subtitleBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public final ConstraintLayout rootLayout;

  public final GroupBindingBase groupBinding;

  public final ImageView iconView;

  public final CustomCircleProgressBar progressBar;

  public final TextBindingBase3 titleBinding;

  public final TextLabelBindingBase subtitleBinding;

  public final TextView titleView;

  public final TextView subtitleView;

}
