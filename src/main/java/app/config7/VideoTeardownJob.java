/*
 * Tears down a call held by the stream controller. It detaches the local and remote video views,
 * drops the controller's canvas references, unbinds local and remote video from the engine, leaves
 * the channel, logs the result and reports a fixed code. The engine is read again from the
 * controller before each engine step, and each of those steps is skipped when no engine is set.
 */
package app.config7;

import app.fields.AppHelper;

import support.runtime.reporting.ErrorReporter;

import app.strings.ReviewConfig;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import logging.Logger;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VideoTeardownJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RtcStreamController controller;


   public VideoTeardownJob(final RtcStreamController controller, final Continuation<? super VideoTeardownJob> completion) {
      super(2, (Continuation) completion);
      this.controller = controller;
   }

   @Override
   public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new VideoTeardownJob(this.controller, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((VideoTeardownJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RtcStreamController controller = this.controller;
      VideoCanvas localCanvas = controller.localCanvas;
      // A missing canvas passes a null view to detachView, and the field is cleared either way.
      RtcStreamController.detachView(controller, localCanvas != null ? localCanvas.view : null);
      controller.localCanvas = null;
      VideoCanvas remoteCanvas = controller.remoteCanvas;
      RtcStreamController.detachView(controller, remoteCanvas != null ? remoteCanvas.view : null);
      controller.remoteCanvas = null;
      RtcEngine engine = controller.rtcEngine;
      if (engine != null) {
         // Passing null to setupLocalVideo unbinds the local view; the returned status code is
         // only boxed, not checked.
         AppHelper.boxInt(engine.setupLocalVideo(null));
      }

      Logger logger = Logger.INSTANCE;
      Logger.info(RtcStreamController.LOG_TAG, ReviewConfig.decodeString("pieziGlerrip wixytViqsxiZmhis rypp"));
      engine = controller.rtcEngine;
      if (engine != null) {
         AppHelper.boxInt(engine.setupRemoteVideo(null));
      }

      engine = controller.rtcEngine;
      // leaveResult stays null when there is no engine, so the log line then shows null instead of
      // a status code.
      Integer leaveResult = engine != null ? Integer.valueOf(engine.leaveChannel()) : null;
      Logger.info(ReviewConfig.decodeString("hu1EksveFewiIrkmri"), ReviewConfig.decodeString("hu1gepp pieziGlerripA") + leaveResult);
      ErrorReporter.reportCode(7116);
      return Unit.INSTANCE;
   }
}
