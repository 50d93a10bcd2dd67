/*
 * Abstract binding for a card layout that keeps its child views and nested binding objects, such
 * as cardInfo and photoBinding, in final public fields. Field names do not always match their
 * types: arrowImage holds a BodyBinding8 and header a BodyBinding. Go by the declared type when
 * using a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBaseBinding
  extends androidx.databinding.kg_2
{
  public final BodyBinding8 arrowImage;
  public final BodyBinding4 bodyBinding;
  public final CardImageBaseBinding cardInfo;
  public final ActionBinding2 footerBinding;
  public final BodyBinding header;
  public final ImageView iconBinding;
  public final ConstraintLayout outerCard;
  public final FrameLayout container;
  public final RelativeLayout headerBinding;
  public final PhotoBinding photoBinding;
  
  // only some of the passed views are kept as fields
  public CardBaseBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout, RelativeLayout paramRelativeLayout, CardImageBaseBinding paramCardImageBaseBinding, BodyBinding paramBodyBinding, ImageView paramImageView1, BodyBinding8 paramBodyBinding8, ImageView paramImageView2, ActionBinding2 paramActionBinding2, ImageView paramImageView3, ImageView paramImageView4, PhotoBinding paramPhotoBinding, BodyBinding4 paramBodyBinding4, ConstraintLayout paramConstraintLayout, TextView paramTextView)
  {
    // The root view, the number 6 and the component object reach the superclass before any field
    // is set. Each field is final, so it must be assigned exactly once in this constructor.
    super(paramView, 6, paramObject);
    container = paramFrameLayout;
    headerBinding = paramRelativeLayout;
    cardInfo = paramCardImageBaseBinding;
    header = paramBodyBinding;
    arrowImage = paramBodyBinding8;
    footerBinding = paramActionBinding2;
    iconBinding = paramImageView4;
    photoBinding = paramPhotoBinding;
    bodyBinding = paramBodyBinding4;
    outerCard = paramConstraintLayout;
  }
}
