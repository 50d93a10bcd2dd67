/*
 * Coroutine body that fetches one avatar bitmap with Glide at its original size (Integer.MIN_VALUE
 * is Glide's Target.SIZE_ORIGINAL) and applies it to an ImageView, written as a suspend-lambda
 * state machine. State 0 checks the incoming result, blocks for up to three seconds on the Glide
 * request, then switches to the main dispatcher with AvatarLoaderStep. State 1 is the resumption
 * after that switch. Any exception from the fetch, the timeout or the main-thread step is printed
 * and swallowed, so the cell keeps whatever placeholder it had.
 */
package app.feed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import dispatch.DispatcherProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AvatarLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the first run and 1 once the main-thread step has been scheduled; any other value
    * reaches the IllegalStateException branch.
    */
   public int state;
   public final AvatarGridAdapter adapter;
   public final String url;
   public final ImageView imageView;

   public AvatarLoader(AvatarGridAdapter adapter, String url, ImageView imageView, Continuation<? super AvatarLoader> continuation) {
      super(2, (Continuation) continuation);
      this.adapter = adapter;
      this.url = url;
      this.imageView = imageView;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      done: {
         Throwable error;
         if (state != 0) {
            if (state != 1) {
               // The exception message is built from a fixed character string: characters from 33
               // to 127 are lowered by 37, wrapped modulo 94 with a negative remainder raised by
               // 94, then offset by 33.
               char[] cs = new char[47];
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
                  cs[i] = (char) charAt;
               }
               String message = new String(cs);
               throw new IllegalStateException(message);
            }
            try {
               // When resuming in state 1, a failure from the main-thread step is rethrown here
               // and then printed by the catch below.
               ResultKt.throwOnFailure(result);
               break done;
            } catch (Exception e) {
               error = e;
            }
         } else {
            ResultKt.throwOnFailure(result);
            try {
               // Waits at most three seconds for the bitmap, then applies it on the main dispatcher.
               Bitmap bitmap = (Bitmap) Glide.with((FragmentActivity) adapter.context).asBitmap().load(url)
                     .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get(3L, TimeUnit.SECONDS);
               CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
               MainCoroutineDispatcher mainDispatcher = DispatcherProvider.main;
               ImageView imageView = this.imageView;
               AvatarLoaderStep step = new AvatarLoaderStep(bitmap, imageView, null);
               // state is set before withContext so that, if the call suspends, the next
               // invokeSuspend resumes in the state 1 branch instead of fetching again.
               this.state = 1;
               // If withContext returns COROUTINE_SUSPENDED, that marker is passed up to the
               // caller; otherwise the step has already finished and the method returns Unit.
               if (CoroutineLauncher.withContext(mainDispatcher, step, this) == suspended) {
                  return suspended;
               }
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Reached only from the two catch blocks; afterwards the coroutine still completes
         // normally with Unit.
         error.printStackTrace();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      String url = this.url;
      ImageView imageView = this.imageView;
      // The copy shares the adapter, url and view, and starts at state 0 with the new
      // continuation.
      return (Continuation<Unit>) (Continuation) new AvatarLoader(adapter, url, imageView, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Always starts a fresh instance from state 0, with Unit as the result, so the state of this
      // instance is never reused.
      return ((AvatarLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
