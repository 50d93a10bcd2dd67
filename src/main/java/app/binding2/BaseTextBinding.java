/*
 * Abstract binding for a small layout made of a title TextView, a header binding, a root
 * ConstraintLayout and a detail binding whose text view is copied out as infoText. The static
 * inflate method builds one of these from the count_dialog layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseTextBinding extends androidx.databinding.kg_2 {

  public static final int NONE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HeaderBaseBinding headerBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final InnerBinding detailBinding;

  @NonNull
  public final TextView infoText;

  static {
    NONE = 0;
  }

  /**
   * Of the five fields, infoText is the only one not taken directly from a parameter.
   */
  public BaseTextBinding(Object bindingComponent, View root,
      TextView titleText,
      HeaderBaseBinding headerBinding,
      ConstraintLayout rootLayout,
      InnerBinding detailBinding) {
    super(root, 2, bindingComponent);
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.rootLayout = rootLayout;
    this.detailBinding = detailBinding;
    // detailBinding is read here, so it must be non-null when passed in.
    this.infoText = this.detailBinding.textView;
  }

    /** Inflates this binding's layout and binds it. */
    public static BaseTextBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null parent with attach set to false, so the returned root view is not added to
        // any hierarchy. The cast throws ClassCastException if the binding created for
        // count_dialog is not a BaseTextBinding.
        return (BaseTextBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.count_dialog, null, false, null);
    }
}
