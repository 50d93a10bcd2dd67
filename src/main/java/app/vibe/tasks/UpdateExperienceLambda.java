/*
 * Applies the experience-call flag to the live room after a user-info fetch. The flag from the
 * response goes into the activity's user properties; when the controller's fragment is active and
 * a video view is found, the view's free card is set from the controller's user info. There is no
 * suspension point, so invokeSuspend runs straight through once and returns Unit.
 */
package app.vibe.tasks;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.call.controller.events.LiveRoomActivity;

import app.bonus2.FloatVideoController;

import app.response.ApiResponse;

import kotlinx.coroutines.CoroutineScope;

import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class UpdateExperienceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LiveRoomActivity player;
   /**
    * Response whose data is cast to UserInfo when the activity has user properties to update.
    */
   public final ApiResponse<UserInfo> response;

   public UpdateExperienceLambda(LiveRoomActivity player, ApiResponse<UserInfo> response, Continuation<? super UpdateExperienceLambda> completion) {
      super(2, (Continuation) completion);
      this.player = player;
      this.response = response;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The new instance keeps the same activity and response, so each launch sees the same
      // inputs.
      return (Continuation<Unit>) (Continuation) new UpdateExperienceLambda(this.player, this.response, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateExperienceLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Only a failed start result can throw here; with no suspension point, no resume state is
      // kept.
      ResultKt.throwOnFailure(result);
      LiveRoomActivity player = this.player;
      UserProperties properties = player.userInfo;
      // When the activity has no user properties yet, the response flag is not stored, but the
      // view update below still runs.
      if (properties != null) {
         properties.setCanExperienceCall(((UserInfo) this.response.getData()).getCanExperienceCall());
      }

      FloatVideoController controller = player.getController();
      // The view is touched only while the controller's fragment is active and a video view
      // exists; otherwise only the activity properties change.
      if (controller.getFragment().isActive()) {
         FloatVideoView view = controller.findVideoView();
         if (view != null) {
            UserProperties controllerInfo = controller.userInfo;
            if (controllerInfo == null) {
               controllerInfo = null;
            }

            view.setFreeCard(controllerInfo.getCanExperienceCall());
         }
      }

      return Unit.INSTANCE;
   }
}
