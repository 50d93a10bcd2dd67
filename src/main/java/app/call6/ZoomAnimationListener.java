/*
 * Scales the infoText view from a float animator expected to run from 0 to 12000. It grows from
 * the top-left corner over the first 1000 units, holds full size until 11000, then shrinks over
 * the last 1000, e.g. 500 gives scale 0.5, 5000 gives 1.0 and 11500 gives 0.5.
 */
package app.call6;

import android.animation.ValueAnimator;
import android.view.View;

public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PrivateCallFragment owner;

    public ZoomAnimationListener(PrivateCallFragment owner) {
        this.owner = owner;
    }

    @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
     // The animator must produce Float values; any other type throws ClassCastException.
     float value = (float)((Float)animation.getAnimatedValue()).floatValue();
     PrivateCallFragment owner = this.owner;
     // Grow during the first second, hold, then shrink during the last second
     if(value <= 1000.0F) {
        View view = owner.infoText;
        if(view != null) {
           // A top-left pivot makes the view grow and shrink from its corner; the hold phase
           // leaves the pivot as set here.
           view.setPivotX(0.0F);
        }

        view = owner.infoText;
        if(view != null) {
           view.setPivotY(0.0F);
        }

        view = owner.infoText;
        if(view != null) {
           // Scale is value over 1000, e.g. 250 gives 0.25.
           view.setScaleX(value / (float)1000);
        }

        view = owner.infoText;
        if(view != null) {
           view.setScaleY(value / (float)1000);
        }
     } else if(value <= 12000.0F - (float)1000) {
        View view = owner.infoText;
        if(view != null) {
           view.setScaleX(1.0F);
        }

        view = owner.infoText;
        if(view != null) {
           view.setScaleY(1.0F);
        }
     } else {
        View view = owner.infoText;
        if(view != null) {
           view.setPivotX(0.0F);
        }

        view = owner.infoText;
        if(view != null) {
           view.setPivotY(0.0F);
        }

        view = owner.infoText;
        if(view != null) {
           // Scale falls as the end nears, e.g. 11750 gives 0.25.
           view.setScaleX((12000.0F - value) / (float)1000);
        }

        view = owner.infoText;
        if(view != null) {
           view.setScaleY((12000.0F - value) / (float)1000);
        }
     }

  } 
}
