/*
 * Handles a click on the pay button of a reward dialog by branching on the fragment's selected
 * tab. Tab 1 sends an event and launches a reward-loading coroutine in the view lifecycle scope.
 * Tab 2 sends another event, posts a LiveRoomPay scene carrying the anchor's uid on the event bus,
 * and dismisses the dialog. Any other tab only goes through the click lock. The button is locked
 * at the start and a PayButtonReenableTask makes it clickable again 600 ms later.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import eventbus.EventBus;
import app.live.features.TaggedValue;
import app.live.model2.EventSceneRef;

public final class AnchorPayClickListener implements View.OnClickListener {

    public final View view;
    public final RewardDialogFragment fragment;

    @Override
    public final void onClick(View view) {

        // Locking first drops repeated taps until the delayed task at the end unlocks the view.
        this.view.setClickable(false);
        RewardDialogFragment fragment = this.fragment;

        switch (fragment.selectedTab) {
            case 1: {
                // Decode the event name
                char[] cs = new char[5];
                // Each character with a code from 33 to 127 moves back four places and wraps
                // within a 94-wide range; for example, code 33 becomes -4, wraps to 90 and ends as
                // 123. Other characters are copied unchanged.
                for (int i = 0; i < 5; i++) {
                    int c = "gpemq".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                RewardDialogFragment.sendEvent(fragment, new String(cs));

                qOz.gK.fg(aNI.al_2.nu(fragment.getViewLifecycleOwner()), app.utils.Q5.fg, null, new RewardLoadCoroutine(fragment, null), 2);

                break;
            }
            case 2: {
                // Decode the event name
                char[] cs = new char[3];
                // Same four-place backward shift as in tab 1, over a three-character string.
                for (int i = 0; i < 3; i++) {
                    int c = "ywi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                String eventName = new String(cs);

                RewardDialogFragment.sendEvent(fragment, eventName);
                EventBus bus = EventBus.instance;

                // The cast assumes anchorInfo holds a non-null AnchorInfo; a null value throws
                // here, before anything is posted.
                EventSceneRef eventSceneRef = new EventSceneRef(EventScene.LiveRoomPay, ((AnchorInfo) fragment.anchorInfo.getValue()).getAnchorUid());
                EventBus.post(new TaggedValue(4116, eventSceneRef));
                fragment.dismissAllowingStateLoss();
                break;
            }
        }
        // Reached after either branch and for unmatched tabs, so a normal return always schedules
        // the unlock.
        this.view.postDelayed(new PayButtonReenableTask(this.view), 600L);
    }

    public AnchorPayClickListener(TextView view, RewardDialogFragment rewardDialogFragment) {
        this.view = view;
        this.fragment = rewardDialogFragment;
    }
}
