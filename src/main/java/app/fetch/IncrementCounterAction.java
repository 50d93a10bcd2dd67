/*
 * A two-argument suspend block that increments the in-flight counter of a
 * StatsInterceptor.ConnectionMonitor.
 */
package app.fetch;

import app.utils.Cs;

import kotlin.Unit;

public final class IncrementCounterAction extends quN.g2 implements qFu.pw_2 {
   public final StatsInterceptor.ConnectionMonitor stats;

   public IncrementCounterAction(StatsInterceptor.ConnectionMonitor stats, kotlin.coroutines.Continuation<? super IncrementCounterAction> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.stats = stats;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each run gets a fresh instance that shares only the monitor.
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new IncrementCounterAction(this.stats, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a new instance and runs it at once. The block never suspends, so Unit comes back
      // directly.
      return ((IncrementCounterAction) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      qp5.mi.u(result);
      // RecordStatsAction decrements this counter only for PERSISTENT requests.
      this.stats.inFlightCount.getAndIncrement();
      return Unit.INSTANCE;
   }
}
