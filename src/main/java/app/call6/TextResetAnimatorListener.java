/*
 * When the countdown animator ends, sets the fragment's countText to a fixed string resource and
 * makes it visible; the other callbacks do nothing. Because cancel also ends an animator,
 * replacing a countdown in CountdownCoroutine triggers this reset for the old one.
 */
package app.call6;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class TextResetAnimatorListener implements Animator.AnimatorListener {
    public final CallRechargeFragment owner;

    public TextResetAnimatorListener(CallRechargeFragment owner) {
        this.owner = owner;
    }

    @Override
  public final void onAnimationCancel(Animator animation) {
  } 

   @Override
  public final void onAnimationEnd(Animator animation) {
      CallRechargeFragment fragment = owner;
     TextView countText = fragment.countText;
     if(countText != null) {
        String text = null;
        // If the fragment has no activity, text stays null and setText(null) leaves the view
        // empty.
        Context context = fragment.getActivity();
        if(context != null) {
           Resources resources = context.getResources();
           if(resources != null) {
              text = resources.getString(R.string.nme);
           }
        }

        countText.setText(text);
     }

     // The view is made visible even when no text could be loaded.
     View countView = fragment.countText;
     if(countView != null) {
        countView.setVisibility(View.VISIBLE);
     }

  } 

   @Override
  public final void onAnimationRepeat(Animator animation) {
  } 

   @Override
  public final void onAnimationStart(Animator animation) {
  } 
}
