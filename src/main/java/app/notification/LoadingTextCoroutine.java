/*
 * Animates a LoadingTextView as a Kotlin suspend lambda. After an initial one-second delay, it
 * shows frames[frameIndex % size], advances frameIndex and repeats every second until the view's
 * isLoading is false. step records whether the first delay has started, and cancellation at any
 * delay ends the coroutine quietly with Unit.
 */
package app.notification;

import app.collections.ListJoiner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.utils.CoroutineDelay;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.internal.widget.LoadingTextView;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class LoadingTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int step;
   public final LoadingTextView loadingView;

   public LoadingTextCoroutine(LoadingTextView loadingView, Continuation<? super LoadingTextCoroutine> completion) {
      super(2, (Continuation) completion);
      this.loadingView = loadingView;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadingTextCoroutine(this.loadingView, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadingTextCoroutine) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int step = this.step;
      // step 1 means the coroutine is resuming from a delay; throwOnFailure rethrows a failed
      // resume, and a CancellationException becomes normal completion.
      if (step != 0) {
         if (step != 1) {
            // Unknown state: build the exception message and fail.
            char[] chars = new char[47];
            // Characters from 33 to 127 go through DB.hW with 33, 4 and 94, get 94 added if the
            // result is negative, then get 33 added; other characters are kept.
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  int shifted = DB.hW(c, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         try {
            ResultKt.throwOnFailure(result);
         } catch (CancellationException e) {
            return Unit.INSTANCE;
         }
      } else {
         ResultKt.throwOnFailure(result);
         try {
            // Set before delaying so that the resumed call takes the step-1 branch and goes
            // straight into the frame loop.
            this.step = 1;
            if (CoroutineDelay.delay(1000L, this) == suspended) {
               return suspended;
            }
         } catch (CancellationException e) {
            return Unit.INSTANCE;
         }
      }

      // Cycle through the frames once per second while loading.
      try {
         // The loop continues only when delay returns without suspending; a suspended delay drops
         // out to return the marker, and the resumed call re-enters here through step 1.
         do {
            LoadingTextView view = this.loadingView;
            List<String> frames = view.frames;
            // frames must not be empty, or the modulo throws ArithmeticException. With three
            // frames and frameIndex 4, the index is 4 % 3 = 1, so frames[1] is shown; a null frame
            // leaves the text unchanged.
            String frame = (String) ListJoiner.getOrNull(view.frameIndex % frames.size(), frames);
            if (frame != null) {
               view.setText(frame);
            }
            view.frameIndex++;
            if (!view.isLoading) {
               return Unit.INSTANCE;
            }
            this.step = 1;
         } while (CoroutineDelay.delay(1000L, this) != suspended);
      } catch (CancellationException e) {
         return Unit.INSTANCE;
      }

      return suspended;
   }
}
