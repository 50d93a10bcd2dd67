/*
 * A view helper for the live-room area that hides one view on bind and obtains a NetworkMonitor
 * view model from the host activity. It also handles two EventBus events on the main thread.
 * liveRoomEvent dispatches on the integer tag of a TaggedValue to one of five actions: profile
 * card, call placement, finishing a payment redirect screen, starting payment, or refreshing a
 * gift fragment. Each action works on the activity currently held by ActivityTracker2.
 */
package app.bonus2;

import app.offline.GarveFenHelper;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.experience.GameRoomActivity;
import app.experience.PayRedirectActivity;

import app.live.model2.EventSceneRef;
import app.live.features.PkPlaceholderInfo;
import app.live.features.TaggedValue;
import app.live.action.BaseLiveRoomActivity;
import app.live.base.BaseLiveActivity;

import app.activity.ActivityTracker2;
import app.activity.Config;
import logging.Logger;

import app.util.strings.EmptyStrings;
import app.strings.ReviewConfig;

import app.call9.CallManager;
import app.bootstrap2.CallScene;
import app.diag.MatchType;
import app.diag.PaymentLauncher;
import app.block.GiftRepository;
import app.anim.BooleanConstants;
import app.anim.MainTabsController;
import app.model6.TripleFlag;
import app.bag3.NetworkMonitor;
import app.fragment.AppUtils;
import app.profile.ProfileCardLauncher;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity;

import eventbus.Subscribable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui5.LifecycleViewHelper;

@Subscribable
public final class LiveRoomFragment extends LifecycleViewHelper {
    /**
     * Log tag built in the static block from a three-character prefix mapped through DB.hW,
     * followed by the class's simple name.
     */
    public static final String TAG;

    static {
        char[] pt = new char[]{'h', 'u', '1'};
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int a = (int) pt[i];
            if (a <= 127 && a >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(a, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                a = shifted + 33;
            }
            chars[i] = (char) a;
        }
        TAG = new String(chars).concat(LiveRoomFragment.class.getSimpleName());
    }

    public LiveRoomFragment(View view, androidx.lifecycle.LifecycleOwner contextHolder, boolean flag) {
        super(view, contextHolder, flag);
    }

    @Override
    public final void bindView(View view) {
        // The view may be absent from the layout, in which case the null check below turns
        // bindView into a no-op.
        View hiddenView = view.findViewById(R.id.l87);
        if (!BooleanConstants.TRUE) {
            GarveFenHelper.isInterviewee();
        }
        if (hiddenView == null) {
            return;
        }
        AppUtils.setVisible(hiddenView, false);
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void initViewModel() {
        FragmentActivity hostActivity = this.hostActivity;
        // get creates the NetworkMonitor in the host activity's store on the first call, or
        // returns the existing one, so its lifetime follows the activity.
        NetworkMonitor networkMonitor = new ViewModelProvider(hostActivity == null ? null : hostActivity).get(NetworkMonitor.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMainTabSelectedEvent(TripleFlag tripleFlag) {
        // isInterviewee runs only when the selected tab index in count equals the registry
        // position of the Me tab.
        int meTabIndex = MainTabsController.TabRegistry.tabIndexOf(Config.Me);
        if (tripleFlag.count == meTabIndex) {
            GarveFenHelper.isInterviewee();
        }
    }

    /**
     * Handled tags: 4110 opens a profile card for a String value, 4102 places a video call from a
     * PkPlaceholderInfo, 4132 finishes a PayRedirectActivity on Boolean true, 4116 starts payment
     * from an EventSceneRef, and 4117 refreshes a gift fragment. Every other tag is ignored. Only
     * tag 4116 type-checks its value before casting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveRoomEvent(TaggedValue taggedValue) {
        Object obj = taggedValue.value;
        int eventTag = taggedValue.tag;
        if (eventTag == 4110) {
            if (obj != null) {
                ProfileCardLauncher.show$default(this.hostActivity, (String) obj, MatchType.LiveRoomAvatar, null, null, null, 240);
            }
        } else if (eventTag != 4102) {
            if (eventTag != 4132) {
                if (eventTag != 4116) {
                    if (eventTag != 4117) {
                        return;
                    }
                    Activity activity = ActivityTracker2.currentActivity;
                    if (activity == null) {
                        return;
                    }
                    // The cast expects the tracked activity to be a FragmentActivity.
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    char[] pt = new char[]{'k', 'm', 'j', 'x', 'c', 'j', 'v', 'e', 'k'};
                    char[] chars = new char[9];
                    for (int i = 0; i < 9; i++) {
                        int a = (int) pt[i];
                        chars[i] = (char) (a <= 127 && 33 <= a ? (char) (((char) a - 37) % '^' >= 0 ? (char) (((char) a - 37) % '^') : (char) ((((char) a - 37) % '^') + '^')) + '!' : (char) a);
                    }
                    GiftRepository.refreshFragment(fragmentActivity, new String(chars));
                    return;
                }
                EventSceneRef eventSceneRef = null;
                // The instanceof test also rejects null, so a value of any other type ends the
                // handler quietly.
                if ((obj instanceof EventSceneRef) && obj != null) {
                    eventSceneRef = (EventSceneRef) obj;
                }
                if (eventSceneRef == null) {
                    return;
                }
                Activity activity = ActivityTracker2.currentActivity;
                // Payment starts only from a live room or a game room activity; events arriving on
                // other screens are ignored.
                if (activity == null || !((activity instanceof BaseLiveRoomActivity) || (activity instanceof GameRoomActivity))) {
                    return;
                }
                // A PayExtraInfo built with its default fields is passed, with the scene and label
                // taken from the event.
                PaymentLauncher.startPayment(activity, new PayExtraInfo(false, null, 0, 0, false, false, null, false, false, false, false, null, null, false, null, null, false, null, 262143, null), eventSceneRef.scene, eventSceneRef.label);
                return;
            }
            // A null or false value does nothing. A true value closes the redirect screen only if
            // it is the current activity.
            if (obj != null && ((Boolean) obj).booleanValue()) {
                Activity activity = ActivityTracker2.currentActivity;
                if (activity == null || !(activity instanceof PayRedirectActivity)) {
                    return;
                }
                activity.finish();
            }
        } else if (obj != null) {
            PkPlaceholderInfo info = (PkPlaceholderInfo) obj;
            String prefix = ReviewConfig.decodeString("wxevxRixGepp zmwmfpiEgxmzmx}A");
            // The current activity and the received info are logged before the activity checks, so
            // rejected events are still traced.
            String message = prefix + ActivityTracker2.currentActivity + ReviewConfig.decodeString(" hexeA") + info;
            Logger.info(TAG, message);
            Activity activity = ActivityTracker2.currentActivity;
            if (activity == null) {
                return;
            }
            // Calls are placed only from BaseLiveRoomActivity or PrivateRoomActivity, and the cast
            // below expects one of these.
            if (!(activity instanceof BaseLiveRoomActivity) && !(activity instanceof PrivateRoomActivity)) {
                Logger.info(TAG, ReviewConfig.decodeString("wxevxRixGepp jemp egxA") + activity);
                return;
            }
            // EmptyStrings.EMPTY is a shared static field that is overwritten here before
            // placeCall runs.
            EmptyStrings.EMPTY = ReviewConfig.decodeString("PmziVssq");
            CallManager.placeCall((BaseLiveActivity) activity, null, null, EventScene.LiveRoomVideo, CallScene.LiveCall, null, 0L, null, false, null, null, 0, null, null);
        }
    }
}
