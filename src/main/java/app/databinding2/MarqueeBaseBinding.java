/*
 * Abstract binding that keeps seven parts of one layout in final public fields. These are a
 * MarqueeTextView, a ConstraintLayout, an ImageView and a TextView, plus fields typed
 * IconBinding4, DetailBinding and IconBinding2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public abstract class MarqueeBaseBinding
  extends androidx.databinding.kg_2
{
  public final IconBinding2 caption;
  public final DetailBinding detailBinding;
  public final ConstraintLayout contentLayout;
  public final IconBinding4 icon;
  public final ImageView imageView;
  public final MarqueeTextView marquee;
  public final TextView titleBinding;
  
  public MarqueeBaseBinding(Object paramObject, View paramView, IconBinding4 paramIconBinding4, ImageView paramImageView, DetailBinding paramDetailBinding, IconBinding2 paramIconBinding2, ConstraintLayout paramConstraintLayout, TextView paramTextView, MarqueeTextView paramMarqueeTextView)
  {
    // The root view, the number 3 and the component go to the superclass first. Parameters arrive
    // in a different order from the field declarations, so new arguments must be matched by
    // position, not by field order.
    super(paramView, 3, paramObject);
    icon = paramIconBinding4;
    imageView = paramImageView;
    detailBinding = paramDetailBinding;
    caption = paramIconBinding2;
    contentLayout = paramConstraintLayout;
    titleBinding = paramTextView;
    marquee = paramMarqueeTextView;
  }
}
