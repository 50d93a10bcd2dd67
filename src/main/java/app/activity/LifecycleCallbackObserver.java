package app.activity;

import Optionals.Unit;
import app.functions.Function0;

public final class LifecycleCallbackObserver implements androidx.lifecycle.cD {
   public final Function0<Unit> callback;
   public final androidx.lifecycle.kz lifecycle;

   public LifecycleCallbackObserver(androidx.lifecycle.kz lifecycle, Function0 callback) {
      this.callback = callback;
      this.lifecycle = lifecycle;
   }

   @Override
   public final void al(androidx.lifecycle.ue owner) {
   }

   @Override
   public final void kJ(androidx.lifecycle.ue owner) {
   }

   @Override
   public final void onDestroy(androidx.lifecycle.ue owner) {
      this.callback.invoke();
      this.lifecycle.fg(this);
   }

   @Override
   public final void onStart(androidx.lifecycle.ue owner) {
   }

   @Override
   public final void onStop(androidx.lifecycle.ue owner) {
   }

   @Override
   public final void pw(androidx.lifecycle.ue owner) {
   }
}
