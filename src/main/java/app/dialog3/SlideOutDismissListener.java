/*
 * On click, disables the view, slides the card along translationY from 0 to distance over 150 ms,
 * and dismisses the dialog when the animation ends. Clickability returns after 600 ms, well after
 * the slide finishes, so taps during the slide are ignored.
 */
package app.dialog3;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.util.Property;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class SlideOutDismissListener implements View.OnClickListener {
  public final View view;
  public final CardView card;
  /**
   * A positive distance moves the card down, because translationY grows downward on screen.
   */
  public final float distance;
  public final Dialog dialog;

  public SlideOutDismissListener(View view, CardView card, float distance, Dialog dialog) {
    this.view = view;
    this.card = card;
    this.distance = distance;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    this.view.setClickable(false);
    Property property = View.TRANSLATION_Y;
    ObjectAnimator animator = ObjectAnimator.ofFloat(this.card, property, 0.0F, this.distance).setDuration(150L);
    animator.addListener(new DismissOnAnimationEnd(this.dialog));
    animator.start();
    this.view.postDelayed(new SlideClickReenable(this.view), 600L);
  }
}
