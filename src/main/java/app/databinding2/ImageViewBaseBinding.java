/*
 * Abstract binding that keeps one ImageView in the final field thumbnail, passing the view, 0 and
 * the component to its superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBaseBinding
  extends androidx.databinding.kg_2
{
  public final ImageView thumbnail;
  
  public ImageViewBaseBinding(Object paramObject, View paramView, ImageView paramImageView)
  {
    super(paramView, 0, paramObject);
    thumbnail = paramImageView;
  }
}
