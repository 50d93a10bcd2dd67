/*
 * Lifecycle observer that runs a callback when its owner is destroyed and then unregisters itself
 * from the lifecycle it was built with; it ignores every other lifecycle event.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallbackObserver implements androidx.lifecycle.cD {
   public final Function0<Unit> callback;
   public final androidx.lifecycle.Lifecycle lifecycle;

   public LifecycleCallbackObserver(androidx.lifecycle.Lifecycle lifecycle, Function0 callback) {
      this.callback = callback;
      this.lifecycle = lifecycle;
   }

   @Override
   public final void al(androidx.lifecycle.LifecycleOwner owner) {
   }

   @Override
   public final void kJ(androidx.lifecycle.LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
      // The callback runs before removal. Removing the observer afterwards keeps the lifecycle
      // from holding on to this observer and its callback.
      this.callback.invoke();
      this.lifecycle.removeObserver(this);
   }

   @Override
   public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
   }

   @Override
   public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
   }

   @Override
   public final void pw(androidx.lifecycle.LifecycleOwner owner) {
   }
}
