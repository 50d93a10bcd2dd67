/*
 * A suspend block that folds one finished request's duration and status into a
 * StatsInterceptor.ConnectionMonitor. PERSISTENT and INCONSTANT requests each keep a window of the
 * five latest durations, a latency value refreshed from that window, and a count of consecutive
 * responses with status 100002; any other mode changes nothing. Only the PERSISTENT branch also
 * decrements the in-flight counter.
 */
package app.fetch;

import java.util.ArrayList;

import app.net3.CacheMode;
import app.net3.HttpResponse;
import app.net3.RpcRequest;

import app.utils.Cs;

import kotlin.Unit;

import qs9.ue;

public final class RecordStatsAction extends quN.g2 implements qFu.pw_2 {
   public final RpcRequest request;
   public final StatsInterceptor.ConnectionMonitor stats;
   public final long duration;
   public final HttpResponse response;

   public RecordStatsAction(RpcRequest request, StatsInterceptor.ConnectionMonitor stats, long duration, HttpResponse response, kotlin.coroutines.Continuation<? super RecordStatsAction> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.request = request;
      this.stats = stats;
      this.duration = duration;
      this.response = response;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RecordStatsAction(this.request, this.stats, this.duration, this.response, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RecordStatsAction) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      qp5.mi.u(result);
      CacheMode mode = this.request.messageType;
      CacheMode persistent = CacheMode.PERSISTENT;
      HttpResponse response = this.response;
      long duration = this.duration;
      StatsInterceptor.ConnectionMonitor stats = this.stats;
      if (mode == persistent) {
         int size = stats.requestLog.size();
         ArrayList requestLog = stats.requestLog;
         // Dropping the oldest entry first keeps the window at five entries at most; for example,
         // [10,20,30,40,50] plus 60 becomes [20,30,40,50,60].
         if (size >= 5) {
            requestLog.remove(0);
         }

         requestLog.add(new Long(duration));
         // Nothing is set until five durations exist. After that the window stays full, so every
         // request refreshes lastLatency from ue.ahN of the window divided by 5.
         if (requestLog.size() == 5) {
            stats.lastLatency.set(ue.ahN(requestLog) / 5);
         }

         // Any other status resets the count, so it counts only an unbroken run of 100002
         // responses.
         if (response.statusCode == 100002) {
            stats.failureCount.getAndIncrement();
         } else if (stats.failureCount.get() > 0L) {
            stats.failureCount.set(0L);
         }

         // Only this branch decrements, so INCONSTANT requests leave inFlightCount unchanged.
         stats.inFlightCount.getAndDecrement();
      } else if (mode == CacheMode.INCONSTANT) {
         int size = stats.pendingRequests.size();
         ArrayList pendingRequests = stats.pendingRequests;
         if (size >= 5) {
            pendingRequests.remove(0);
         }

         pendingRequests.add(new Long(duration));
         // Same rule as the PERSISTENT window, but it feeds baselineLatency instead.
         if (pendingRequests.size() == 5) {
            stats.baselineLatency.set(ue.ahN(pendingRequests) / 5);
         }

         if (response.statusCode == 100002) {
            stats.retryCount.getAndIncrement();
         } else if (stats.retryCount.get() > 0L) {
            stats.retryCount.set(0L);
         }
      }

      return Unit.INSTANCE;
   }
}
