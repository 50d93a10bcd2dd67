/*
 * Runs a group of per-view animations as one. start() applies the shared duration, interpolator
 * and listener to each LayoutState and starts its view's animator, and cancel() cancels them all.
 * The inner adapter merges the per-animation callbacks into one start event, fired on the first
 * aK(), and one end event, fired when fg() has been called once per animator.
 */
package app.ui4;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.app.zM;

import app.animation.AnimatorListener;
import app.animation.LayoutState;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorSet {
   public final zM listenerAdapter = new zM() {
      // started suppresses repeat start events until the set ends, and endCount counts how many
      // animators have finished.
      public boolean started = false;
      public int endCount = 0;

      @Override
      public final void aK() {
         if (!this.started) {
            this.started = true;
            AnimatorListener listener = ViewAnimatorSet.this.listener;
            if (listener != null) {
               listener.onAnimationStart();
            }

         }
      }

      @Override
      public final void fg() {
         ++this.endCount;
         // The end fires when the count reaches the list size, for example on the third fg() with
         // three animators. It then resets both started flags so the set can be started again.
         if (this.endCount == ViewAnimatorSet.this.animators.size()) {
            AnimatorListener listener = ViewAnimatorSet.this.listener;
            if (listener != null) {
               listener.onAnimationEnd();
            }

            this.endCount = 0;
            ViewAnimatorSet owner = ViewAnimatorSet.this;
            this.started = false;
            owner.started = false;
         }

      }
   };
   public final ArrayList<LayoutState> animators = new ArrayList<>();
   public AnimatorListener listener;
   public Interpolator interpolator;
   /**
    * -1 means no shared duration. Any value of 0 or more is pushed to every animator.
    */
   public long duration = -1L;
   public boolean started;

   public final void start() {
      // A second start() is ignored until cancel() or the end callback clears started.
      if (this.started) {
         return;
      }

      Iterator<LayoutState> iterator = this.animators.iterator();

      while(true) {
         while(iterator.hasNext()) {
            LayoutState animator = iterator.next();
            if (this.duration >= 0L) {
               animator.setDuration(this.duration);
            }

            if (this.interpolator != null) {
               // Views are held weakly and may be gone. Such entries are skipped both for the
               // interpolator and for starting.
               View view = (View)animator.viewRef.get();
               if (view != null) {
                  view.animate().setInterpolator(this.interpolator);
               }
            }

            // The adapter is attached only when a listener is set, so without a listener no start
            // or end events are merged.
            if (this.listener != null) {
               animator.setListener(this.listenerAdapter);
            }

            View target = (View)animator.viewRef.get();
            if (target != null) {
               target.animate().start();
            }
         }

         this.started = true;
         return;
      }
   }

   public final void cancel() {
      if (this.started) {
         Iterator<LayoutState> iterator = this.animators.iterator();

         while(iterator.hasNext()) {
            LayoutState animator = iterator.next();
            animator.cancel();
         }

         this.started = false;
      }
   }
}
