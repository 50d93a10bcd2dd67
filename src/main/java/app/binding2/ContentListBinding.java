/*
 * Abstract base binding that holds the root ConstraintLayout, a FrameLayout, a RecyclerView, two
 * TextViews and three nested bindings. It also exposes one view from each nested binding as a
 * field of its own. Subclasses supply all views through the constructor, and the static inflate
 * builds an instance from layout sign_in_content.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends androidx.databinding.kg_2 {
  public static final int NONE;

  public final ConstraintLayout rootLayout;

  public final FrameLayout frame;

  public final IncludeStatsBinding2 itemBinding;

  public final TextBindingBase4 headerBinding;

  public final IncludeHeaderBinding2 footerBinding;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView valueText;

  public final ImageView badgeImage;

  static {
    NONE = 0;
  }

  public ContentListBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, FrameLayout frame, IncludeStatsBinding2 itemBinding, TextBindingBase4 headerBinding, IncludeHeaderBinding2 footerBinding, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    // The 3 passed here equals the number of nested bindings: item, header and footer.
    super(_root, 3, _bindingComponent);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.itemBinding = itemBinding;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // These three fields alias views owned by the nested bindings, so itemBinding, headerBinding
    // and footerBinding must be non-null or construction throws NullPointerException.
    this.iconImage = itemBinding.imageView;
    this.valueText = headerBinding.textView;
    this.badgeImage = footerBinding.imageView;
  }

    /** Inflates this binding's layout and binds it. */
    public static ContentListBinding inflate(android.view.LayoutInflater inflater) {
        // The cast assumes hW yields a ContentListBinding for this layout; any other result type
        // throws ClassCastException.
        return (ContentListBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.sign_in_content, null, false, null);
    }
}
