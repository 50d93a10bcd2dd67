package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBaseBinding2
  extends androidx.databinding.kg_2
{
  public final ImageView icon;
  
  public ImageBaseBinding2(Object paramObject, View paramView, ImageView paramImageView)
  {
    super(paramView, 0, paramObject);
    // Holds the one image view; the root view and 0 go to the base.
    icon = paramImageView;
  }
}
