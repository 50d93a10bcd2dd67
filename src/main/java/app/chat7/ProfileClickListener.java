/*
 * Handles a tap on an animation view by asking whether the chat partner is currently in a live
 * room. When tracking is not active and user info is present, it requests the partner's in-room
 * status from UserApi by uid and wraps the response flow. It collects that flow in a scope derived
 * from the chat view model and lets LiveStatusObserver react to each data event. Each tap disables
 * the view for 600 ms.
 */
package app.chat7;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.api3.UserApi;
import app.chat6.ChatViewModel;
import app.core2.TrackingState;
import app.ui6.DialogHelper;
import app.event2.FlowResourceModel;
import app.net5.GsonFactory;
import resource.FlowResources;

public final class ProfileClickListener implements View.OnClickListener {
    public final View view;
    public final ChatFragment owner;

    public ProfileClickListener(LottieAnimationView lottieAnimationView, ChatFragment owner) {
        this.view = lottieAnimationView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        TrackingState tracking = TrackingState.instance;
        // While tracking reports active, the tap does nothing beyond the disable and re-enable
        // cycle.
        if (!TrackingState.InstanceHolder.get().isActive()) {
            UserProperties userInfo = this.owner.userInfo;
            if (userInfo != null) {
                ChatViewModel chatViewModel = this.owner.getChatViewModel();
                String uid = userInfo.getUid();
                FlowResourceModel wrapFlow = FlowResources.wrapFlow(GsonFactory.getInstance(UserApi.class, true, true).getInLiveRoomStatus(uid));
                wrapFlow.collectInScope(androidx.lifecycle.Qu_2.u(chatViewModel), app.utils.DB.DEFAULT);
                LiveStatusObserver observer = new LiveStatusObserver(this.owner);
                wrapFlow.dataEvent.observe(null, observer);
                DialogHelper.dismissCallback(wrapFlow);
            }
        }
        // Posted outside both checks, so the view is re-enabled even when no request is made.
        this.view.postDelayed(new ProfileClickEnabler(this.view), 600);
    }

    public static final class ProfileClickEnabler implements Runnable {
        public final View view;

        public ProfileClickEnabler(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
