/*
 * Handles a tap on an image that brings up the rank tabs screen in the gift panel's activity and
 * records an analytics event. After disabling the view, it builds a fragment transaction on the
 * activity's fragment manager. The transaction acts on the fragment found under a fixed tag, or,
 * when none is found, on a new RankTabsFragment given that same tag. It then sends an event whose
 * names are decoded strings and whose action value is restored by rotation. The view becomes
 * clickable again 600 ms later.
 */
package app.chat7;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsTracker;
import app.promote.RankTabsFragment;
import app.di.EventReporter;
import strings.StringDecoder;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final View view;
    public final GiftPanelFragment room;

    public OpenFragmentClickListener(ImageView imageView, GiftPanelFragment binding) {
        this.view = imageView;
        this.room = binding;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        int tab = RankTabsFragment.defaultTab;
        FragmentActivity activity = this.room.getActivity();
        // The transaction is skipped when the fragment has no activity or the activity is
        // finishing or destroyed, but the analytics event below is still sent.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.g fragmentTransaction = new androidx.fragment.app.g(supportFragmentManager);
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(StringDecoder.decodeString("Pygo}KmjxVeroHmepsk"));
            // A new RankTabsFragment is created only when no fragment is registered under the tag.
            if (findFragmentByTag != null) {
                fragmentTransaction.kJ(findFragmentByTag);
            } else {
                fragmentTransaction.eI(0, new RankTabsFragment(), StringDecoder.decodeString("Pygo}KmjxVeroHmepsk"), 1);
            }
            fragmentTransaction.i5(true, true);
        }
        // Rotates printable ASCII characters to restore the text.
        char[] decoded = new char[5];
        // Each character code in 33..126 moves four places back with wraparound, so code 33
        // becomes 123; other codes are kept.
        for (int index = 0; index < 5; index++) {
            int code = "gpmgo".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[index] = (char) code;
        }
        String param_value = new String(decoded);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("pmzicpygo}ckmjxcvero"));
        tracker.putParam(StringDecoder.decodeString("izirxcegxmsr"), param_value);
        EventReporter.Sender.send(tracker, false, 3);
        // Re-enabled after 600 ms whether or not the transaction ran.
        this.view.postDelayed(new FragmentClickEnabler(this.view), 600);
    }

    public static final class FragmentClickEnabler implements Runnable {
        public final View view;

        public FragmentClickEnabler(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
