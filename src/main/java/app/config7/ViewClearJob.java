/*
 * Coroutine body that detaches the given canvas's view from the controller and then clears the
 * controller's remote canvas reference.
 */
package app.config7;

import io.agora.rtc2.video.VideoCanvas;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewClearJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RtcStreamController engine;
   /**
    * Must be non-null; its view is read without a check.
    */
   public final VideoCanvas facing;


   public ViewClearJob(final RtcStreamController engine, final VideoCanvas facing, final Continuation<? super ViewClearJob> completion) {
      super(2, (Continuation) completion);
      this.engine = engine;
      this.facing = facing;
   }

   @Override
   public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
      // Each new start keeps the same controller and canvas.
      return (Continuation<Unit>) (Continuation) (new ViewClearJob(this.engine, this.facing, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ViewClearJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RtcStreamController.detachView(this.engine, this.facing.view);
      // The remote canvas field is cleared whichever canvas was passed in, even when facing is not
      // the controller's remote canvas.
      this.engine.remoteCanvas = null;
      return Unit.INSTANCE;
   }
}
