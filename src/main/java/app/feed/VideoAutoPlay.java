/*
 * Drives automatic playback for a FeedVideoController. It debounces the controller's eventFlow by
 * 600 ms and collects the result with a PlaybackCollector, so a feed item starts playing only once
 * no newer item has arrived for that long. It is a suspend lambda whose label records whether
 * collection has started.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VideoAutoPlay extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final FeedVideoController viewModel;

   public VideoAutoPlay(final FeedVideoController viewModel, Continuation<? super VideoAutoPlay> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // A fresh copy for each run starts with label 0, so each start begins collection anew.
      return (Continuation<Unit>) (Continuation) new VideoAutoPlay(this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((VideoAutoPlay) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      // Resuming with label 1 means collect has finished, so the result is checked and Unit is
      // returned; any other non-zero label throws IllegalStateException.
      if (state != 0) {
         if (state != 1) {
            // Shift-decodes the error message.
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         FeedVideoController viewModel = this.viewModel;
         Flow flow = FlowKt.debounce(viewModel.eventFlow, 600L);
         PlaybackCollector collector = new PlaybackCollector(viewModel);
         // label is set before collect, so a suspended collection resumes into the label-1 branch.
         this.label = 1;
         // collect runs until the flow completes or the coroutine is cancelled; a suspended return
         // is passed up unchanged.
         if (flow.collect(collector, this) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
