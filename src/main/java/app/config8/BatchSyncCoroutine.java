/*
 * Drains the channel held in a PushEngineController's eventFlow inside a coroutine. Each received
 * LayoutConfig goes to PushEngineController.dispatchOperation, followed by a 20 ms wait before the
 * next item is requested. invokeSuspend is a resumable state machine: step records where it
 * stopped, and the iterator, sink and items fields carry the loop's locals across each suspension.
 * When the channel closes the coroutine just returns. When receiving or dispatching throws,
 * eventFlow is cleared and the error is logged, at info level for cancellation.
 */
package app.config8;

import app.strings.ReviewConfig;

import logging.ErrorLogger;

import logging.Logger;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;

/**
 * One instance holds one run's position and locals; create makes a fresh instance bound to the
 * same target for each launch.
 */
public final class BatchSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Step 0 means not started, 1 means waiting in hasNext, and 2 means waiting in delay; any other
    * value makes invokeSuspend throw.
    */
   public int step;
   public ChannelIterator iterator;
   public PushEngineController sink;
   public Channel items;
   public final PushEngineController target;

   /**
    * The arity 2 given to SuspendLambda matches Function2's two arguments, the scope and the
    * continuation.
    */
   public BatchSyncCoroutine(PushEngineController target, Continuation<? super BatchSyncCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.target = target;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new BatchSyncCoroutine(this.target, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A new instance is built and started with Unit, so the instance this is called on never
      // carries run state.
      return ((BatchSyncCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int step = this.step;
      done: {
         Exception error;
         failed: {
            suspend: {
               ChannelIterator iterator;
               PushEngineController sink;
               Channel items;
               resumed: {
                  // On resume, result holds the outcome of the call that suspended: a Boolean from
                  // hasNext for step 1, and nothing used for step 2.
                  if (step != 0) {
                     if (step == 1) {
                        iterator = this.iterator;
                        sink = this.sink;
                        items = this.items;
                        try {
                           // throwOnFailure rethrows a failure handed in by the resumer, so it
                           // reaches the clearing and logging path below.
                           ResultKt.throwOnFailure(result);
                           break resumed;
                        } catch (Exception e) {
                           error = e;
                           break failed;
                        }
                     }

                     // An unknown step throws IllegalStateException, with a message built by
                     // rotating each printable ASCII character of the literal.
                     if (step != 2) {
                        char[] chars = new char[47];

                        for (int index = 0; index < 47; index++) {
                           int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                           if (ch <= 127 && ch >= 33) {
                              ch -= 37;
                              int shifted = ch % 94;
                              if (shifted < 0) {
                                 shifted += 94;
                              }

                              ch = shifted + 33;
                           }

                           chars[index] = (char) ch;
                        }

                        String message = new String(chars);
                        throw new IllegalStateException(message);
                     }

                     // Step 2 resumes after the delay, so it falls through to ask hasNext again
                     // instead of entering the dispatch loop.
                     iterator = this.iterator;
                     sink = this.sink;
                     items = this.items;
                     try {
                        ResultKt.throwOnFailure(result);
                     } catch (Exception e) {
                        error = e;
                        break failed;
                     }
                  } else {
                     // This call sits outside the try, so a failure delivered on the very first
                     // start reaches the caller without clearing eventFlow or logging.
                     ResultKt.throwOnFailure(result);
                     try {
                        sink = this.target;
                        items = sink.eventFlow;
                        // With no channel there is nothing to drain, and Unit is returned without
                        // logging.
                        if (items == null) {
                           break done;
                        }

                        iterator = items.iterator();
                     } catch (Exception e) {
                        error = e;
                        break failed;
                     }
                  }

                  try {
                     // The fields are written before hasNext because returning COROUTINE_SUSPENDED
                     // discards these locals, and the resumed call reloads them from the fields.
                     this.items = items;
                     this.sink = sink;
                     this.iterator = iterator;
                     this.step = 1;
                     Object hasNext = iterator.hasNext(this);
                     if (hasNext == suspended) {
                        break suspend;
                     }

                     result = hasNext;
                  } catch (Exception e) {
                     error = e;
                     break failed;
                  }
               }

               try {
                  // Dispatches each received item, pausing briefly between them.
                  while (true) {
                     // False means the channel is closed and empty; the loop ends and eventFlow is
                     // left as it is.
                     if (!(Boolean) result) {
                        break done;
                     }

                     // Each item is cast to LayoutConfig, so any other element type throws
                     // ClassCastException into the failure path.
                     PushEngineController.dispatchOperation(sink, (LayoutConfig) iterator.next());
                     this.items = items;
                     this.sink = sink;
                     this.iterator = iterator;
                     this.step = 2;
                     // A delay follows every dispatch, including the last, so three queued items
                     // cost about 60 ms of waiting before the closed channel is seen.
                     if (DelayKt.delay(20L, this) == suspended) {
                        return suspended;
                     }

                     this.items = items;
                     this.sink = sink;
                     this.iterator = iterator;
                     this.step = 1;
                     Object hasNext = iterator.hasNext(this);
                     if (hasNext == suspended) {
                        // Breaking here lands on the return of COROUTINE_SUSPENDED; the later
                        // resume with step 1 re-enters through the resumed block.
                        break;
                     }

                     result = hasNext;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            return suspended;
         }

         // Cleared on every caught failure, so a later run of this coroutine returns at once
         // unless eventFlow is assigned again.
         this.target.eventFlow = null;
         // Cancellation is logged at info level; any other exception goes with its tag to
         // ErrorLogger.logFailure.
         if (error instanceof CancellationException) {
            Logger.info(ReviewConfig.decodeString("|lw1VxgYxmp"), ReviewConfig.decodeString("glerrip gpswi"));
         } else {
            String tag = ReviewConfig.decodeString("|lw1VxgYxmp");
            ErrorLogger.logFailure("izirx vigimzi i>", new StringBuilder(), error, tag);
         }
      }

      return Unit.INSTANCE;
   }
}
