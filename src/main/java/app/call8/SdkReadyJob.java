/*
 * Short main-dispatcher step that finishes SDK startup for SdkInitializer. It calls
 * NIMClient.initSDK only when initSdk is true, then marks NimSdkInitGate ready. The ready mark
 * pairs with markStarted in SdkInitializer.
 */
package app.call8;

import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nimlib.sdk.NIMClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SdkReadyJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Carries SdkInitializer's fullInit flag.
    */
   public final boolean initSdk;

   public SdkReadyJob(boolean initSdk, Continuation<? super SdkReadyJob> kContinuation) {
      super(2, (Continuation) kContinuation);
      this.initSdk = initSdk;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> kContinuation) {
      return (Continuation<Unit>) (Continuation) (new SdkReadyJob(this.initSdk, (Continuation<? super SdkReadyJob>)kContinuation));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((SdkReadyJob) (Object) this.create((CoroutineScope)scope, (Continuation<? super SdkReadyJob>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (this.initSdk) {
         NIMClient.initSDK();
      }

      // Runs on both paths, so the gate is marked ready even when initSDK was skipped.
      NimSdkInitGate.INSTANCE.markReady();
      return Unit.INSTANCE;
   }
}
