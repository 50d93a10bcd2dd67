/*
 * Flow of Long that wraps a source flow and maps each emitted list through
 * MinDurationFlowCollector into one value. Nothing runs until collect is called, and each collect
 * builds its own collector around the given downstream.
 */
package app.avatar2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MinDurationFlow implements Flow<Long> {
   public final Flow $this_minDuration;
   public final CacheLoader this$0;

   public MinDurationFlow(CacheLoader loader, StateFlow source) {
      this.$this_minDuration = source;
      this.this$0 = loader;
   }

   @Override
   public final Object collect(FlowCollector downstream, Continuation completion) {
      MinDurationFlowCollector collector = new MinDurationFlowCollector<>(downstream, this.this$0);
      Object collect = this.$this_minDuration.collect(collector, completion);
      // The suspended marker is passed through so the caller suspends. Any other return means the
      // source finished, and Unit is returned.
      return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
   }
}
