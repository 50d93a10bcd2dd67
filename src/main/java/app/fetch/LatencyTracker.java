/*
 * An interceptor that times a request through the rest of the chain, then combines that time with
 * the response's server timestamp to estimate how far the local clock is from the server's. The
 * start time is kept in a TimingContinuation so the calculation can finish after a suspension. The
 * offset it computes overwrites SequenceCounterHolder.counter, and the response is returned
 * unchanged.
 */
package app.fetch;

import java.util.concurrent.atomic.AtomicLong;

import app.builder.BuilderUtil;
import app.filter.AppLogger;
import app.net3.HttpResponse;
import app.net3.Interceptor2;
import app.net3.RpcRequest;
import app.rpc2.InterceptorChain;
import app.strings.ReviewConfig;
import app.utils.SequenceCounterHolder;

import unnamed.BuilderAppends;

public final class LatencyTracker implements Interceptor2 {
   @Override
   public final Object intercept(InterceptorChain chain, kotlin.coroutines.Continuation completion) {
      TimingContinuation continuation;
      found: {
         // A TimingContinuation with the top bit set means this call is a resume; clearing the bit
         // leaves state 1.
         if (completion instanceof TimingContinuation) {
            continuation = (TimingContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break found;
            }
         }

         continuation = new TimingContinuation(this, completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      long startTime;
      if (label != 0) {
         // State 1 is the only resume point, and any other state throws IllegalStateException.
         if (label != 1) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  charAt -= 37;
                  int shifted = charAt % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               chars[i] = (char) charAt;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         startTime = continuation.startTime;
         qp5.mi.u(result);
      } else {
         qp5.mi.u(result);
         // Wall-clock time is used here because the result is combined with the server's timestamp
         // and compared with local wall-clock time.
         startTime = System.currentTimeMillis();
         RpcRequest request = chain.params;
         // Saved before proceed so that the elapsed time can still be computed after a resume.
         continuation.startTime = startTime;
         continuation.label = 1;
         result = chain.proceed(request, continuation);
         if (result == suspended) {
            return suspended;
         }
      }

      HttpResponse response = (HttpResponse) result;
      long currentTimeMillis = System.currentTimeMillis();
      // For example, a start of 1000 and an end of 1200 give elapsed 200. With server time 5000
      // the estimate is 5100, and the offset below is 5100 - 1200 = 3900.
      long elapsed = currentTimeMillis - startTime;
      long serverTime = response.startTime;
      // Server time adjusted by half the round trip
      long estimatedServerTime = elapsed / 2 + serverTime;
      kotlin.Lazy logger = AppLogger.lazyLogger;
      String tag = ReviewConfig.decodeString("WivzivXmqiMrxivgitxsv");
      StringBuilder builder = new StringBuilder();
      builder.append(ReviewConfig.decodeString("ythexi> wivzivXmqiA"));
      BuilderAppends.appendLong(builder, response.startTime, " xmqiGsrwyqmrkA");
      AppLogger.debug(tag, builder.append(elapsed).toString());
      AtomicLong counter = SequenceCounterHolder.counter;
      long localTime = new Long(currentTimeMillis);
      // A non-positive estimate is only logged; the offset is still computed and stored below.
      if (estimatedServerTime <= 0L) {
         String holderTag = ReviewConfig.decodeString("WivzivXmqiLsphiv");
         StringBuilder errorBuilder = new StringBuilder();
         BuilderUtil.appendBetween("ythexi ivvsv> xwA", errorBuilder, estimatedServerTime, "0 psgepXmqiA");
         AppLogger.error(holderTag, errorBuilder.append(localTime).toString());
      }

      long offset = estimatedServerTime - localTime;
      String holderTag = ReviewConfig.decodeString("WivzivXmqiLsphiv");
      StringBuilder offsetBuilder = new StringBuilder();
      BuilderUtil.appendBetween("ythexi> wivzivXmqiA", offsetBuilder, estimatedServerTime, " psgepXmqiA");
      BuilderAppends.appendLong(offsetBuilder, localTime, " hmjjA");
      AppLogger.debug(holderTag, offsetBuilder.append(offset).toString());
      // Each response overwrites the counter, so readers see only the newest offset.
      SequenceCounterHolder.counter.set(offset);
      return response;
   }
}
