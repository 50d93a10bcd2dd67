/*
 * Abstract binding that keeps one ImageView in the final field badge and passes the view, 0 and
 * the component to its superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class CardImageBaseBinding
  extends androidx.databinding.kg_2
{
  public final ImageView badge;
  
  public CardImageBaseBinding(Object paramObject, View paramView, ImageView paramImageView)
  {
    super(paramView, 0, paramObject);
    badge = paramImageView;
  }
}
