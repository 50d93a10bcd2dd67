/*
 * Holds typed references to a card layout's views: the cover and reserve-text include bindings,
 * the title text, and two shortcuts, ivCover and tvReserveText, which the constructor reads from
 * inside those includes. inflate() passes the inflater, a layout resource, the parent and the
 * attach flag to ViewDataBinding and casts the result.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.model2.RedPacket;

public abstract class LiveCardBaseBinding extends androidx.databinding.kg_2 {
  public LiveCardBaseBinding(Object _bindingComponent, View _root,
      ItemBaseBinding layoutCover, TextView tvTitle,
      TextBaseBinding3 layoutReserveText) {
    super(_root, 2, _bindingComponent);
    this.layoutCover = layoutCover;
    this.tvTitle = tvTitle;
    this.layoutReserveText = layoutReserveText;
    // This reads two levels down, so layoutCover.contentView must be non-null.
    this.ivCover = layoutCover.contentView.imageView;
    // The same rule applies one level down: layoutReserveText must be non-null, or construction
    // throws NullPointerException.
    this.tvReserveText = layoutReserveText.textView;
  }
  public final ItemBaseBinding layoutCover;
  public final TextView tvTitle;
  public final TextBaseBinding3 layoutReserveText;
  public final ImageView ivCover;
  public final TextView tvReserveText;
  /**
   * This is the only non-final field here, and nothing in this class assigns it.
   */
  public RedPacket roomRedEnvelope;
  public static final int LAYOUT_ID = 0;

    /** Inflates this binding's layout into parent and binds it. */
    public static LiveCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        return (LiveCardBaseBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.oqn, parent, attachToParent, null);
    }
}
