/*
 * Abstract binding whose final public fields hold one ConstraintLayout, one AvatarImageView, four
 * TextViews and three binding objects: container, coverBinding and actionsBinding. All are set
 * once in the constructor, and ProfileBinding2 fills them from its slot array.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class ProfileCardBaseBinding
  extends androidx.databinding.kg_2
{
  public final TextLabelBaseBinding actionsBinding;
  public final AvatarImageView avatarImage;
  public final TextView bioText;
  public final ImageViewBaseBinding container;
  public final ImageBaseBinding2 coverBinding;
  public final TextView nameText;
  public final TextView statsBinding;
  public final TextView timeText;
  public final ConstraintLayout userText;
  
  public ProfileCardBaseBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, AvatarImageView paramAvatarImageView, ImageViewBaseBinding paramImageViewBaseBinding, ImageBaseBinding2 paramImageBaseBinding2, TextLabelBaseBinding paramTextLabelBaseBinding, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4)
  {
    // The view, 3 and the component go to the superclass first. Parameters follow neither field
    // order nor slot order, so ProfileBinding2 passes slots 0, 5, 2, 1, 3, 7, 6, 8, 4 in that
    // sequence.
    super(paramView, 3, paramObject);
    userText = paramConstraintLayout;
    avatarImage = paramAvatarImageView;
    container = paramImageViewBaseBinding;
    coverBinding = paramImageBaseBinding2;
    actionsBinding = paramTextLabelBaseBinding;
    nameText = paramTextView1;
    bioText = paramTextView2;
    timeText = paramTextView3;
    statsBinding = paramTextView4;
  }
}
