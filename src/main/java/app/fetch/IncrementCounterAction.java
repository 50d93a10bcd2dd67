package app.fetch;

import app.utils.Cs;

import qp5.nN;

public final class IncrementCounterAction extends quN.g2 implements qFu.pw_2 {
   public final StatsInterceptor.ConnectionMonitor stats;

   public IncrementCounterAction(StatsInterceptor.ConnectionMonitor stats, qxy.al_2<? super IncrementCounterAction> completion) {
      super(2, (qxy.al_2) completion);
      this.stats = stats;
   }

   @Override
   public final qxy.al_2<nN> create(Object value, qxy.al_2<?> completion) {
      return (qxy.al_2<nN>) (qxy.al_2) new IncrementCounterAction(this.stats, (qxy.al_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IncrementCounterAction) (Object) this.create((Cs) scope, (qxy.al_2) completion)).invokeSuspend(nN.u);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
      qp5.mi.u(result);
      this.stats.inFlightCount.getAndIncrement();
      return nN.u;
   }
}
