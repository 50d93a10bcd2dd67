/*
 * Initialises the shared player of a FeedVideoController with the AppApplication instance and
 * Boolean.TRUE; PlaybackCollector runs it on Dispatchers.io when playerReady is first claimed,
 * before the player is attached to a view.
 */
package app.feed;

import android.app.Application;

import app.core3.AppApplication;

import app.media4.PlayerManager;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PlayerSetupAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FeedVideoController viewModel;

   public PlayerSetupAction(final FeedVideoController viewModel, Continuation<? super PlayerSetupAction> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // create makes a fresh copy bound to the given continuation, so each run has its own state.
      return (Continuation<Unit>) (Continuation) new PlayerSetupAction(this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke runs that fresh copy at once; the scope argument is passed to create, which does
      // not use it.
      return ((PlayerSetupAction) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before any work, and the body never returns the suspended
      // marker, so Unit comes back directly.
      ResultKt.throwOnFailure(result);
      PlayerManager player = this.viewModel.getPlayer();
      Application application = AppApplication.instance;
      player.init(application == null ? null : application, Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
