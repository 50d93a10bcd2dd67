package app.feed;

import android.app.Application;

import app.core3.AppApplication;

import app.media4.PlayerManager;

import continuations.Continuation;
import app.utils.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import optionals.ResultUtils;
import optionals.Unit;

/**
 * Runs on the IO dispatcher through withContext from PlaybackCollector. It initializes the
 * controller's player with the application instance.
 */
public final class PlayerSetupAction extends SuspendLambda implements Function2 {
   public final FeedVideoController viewModel;

   public PlayerSetupAction(final FeedVideoController viewModel, Continuation<? super PlayerSetupAction> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new PlayerSetupAction(this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlayerSetupAction) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.instance);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwIfFailure(result);
      PlayerManager player = this.viewModel.getPlayer();
      Application application = AppApplication.instance;
      // The conditional yields the same value on both branches, so a null application instance
      // reaches init unchanged.
      player.init(application == null ? null : application, Boolean.TRUE);
      return Unit.instance;
   }
}
