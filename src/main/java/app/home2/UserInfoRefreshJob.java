/*
 * Applies a fetched user info response on the main thread: it copies the call-experience flag into
 * the activity's userProperties and, when the live controller's fragment is visible and has a
 * video view, updates that view's free-card state. There is no suspension point, so invokeSuspend
 * finishes in a single call.
 */
package app.home2;

import app.guide.FloatVideoController;
import app.response.ApiResponse;
import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserInfoRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveRoomActivity fragment;
    /**
     * getData() is read without a null check; the caller shown only passes responses that reported
     * success.
     */
    public final ApiResponse<UserInfo> response;

    public UserInfoRefreshJob(LiveRoomActivity liveRoomActivity, ApiResponse<UserInfo> apiResponse, Continuation<? super UserInfoRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveRoomActivity;
        this.response = apiResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoRefreshJob(this.fragment, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoRefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LiveRoomActivity liveRoomActivity = fragment;
        UserProperties userProperties = liveRoomActivity.userProperties;
        // Without userProperties on the activity the flag is not stored, but the video view is
        // still updated below.
        if (userProperties != null) {
            userProperties.setCanExperienceCall(response.getData().getCanExperienceCall());
        }
        FloatVideoController liveController = liveRoomActivity.getLiveController();
        // Only a visible fragment is touched; while it is hidden the video view is left as it is.
        if (liveController.getGetFragment().isVisible()) {
            FloatVideoView floatVideoView = liveController.findVideoView();
            if (floatVideoView != null) {
                // The free-card flag is read from the controller's userInfo, not from the
                // activity field set above.
                floatVideoView.setFreeCard(liveController.getUserInfo().getCanExperienceCall());
            }
        }
        return Unit.INSTANCE;
    }
}
