/*
 * Handles a tap on a card's video button. From an activity context, it records an analytics event
 * with the user's uid and places a call to that user in the match-wall-video scene. In every case
 * it then saves a boolean preference, hides the card's lock layout, and unlocks the button after
 * 600 ms.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.opensource.svgaplayer.SVGAImageView;

import analytics.AnalyticsTracker;
import app.base.BaseActivity;
import app.call9.CallManager;
import app.di.AnalyticsReporter;
import app.prefs.PrefsAccess;
import app.storage.PrefsStore;
import app.strings.StringTable;
import app.ui6.ViewUtils;

public final class VideoClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter adapter;
    public final SwipeCardAdapter.ViewHolder holder;

    public VideoClickListener(SVGAImageView svgaImageView, SwipeCardAdapter swipeCardAdapter, SwipeCardAdapter.ViewHolder viewHolder) {
        this.view = svgaImageView;
        this.adapter = swipeCardAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        // The target user is read from the content layout's tag, which binding must have set to a
        // UserInfo.
        UserInfo userInfo = (UserInfo) this.holder.contentLayout.getTag();
        Context context = this.adapter.context;
        // Tracking and the call run only for a FragmentActivity context. Otherwise those steps are
        // skipped, but the preference write and the lock hiding still happen.
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decode("qexglc{epp"));
            analyticsTracker.putParam(StringTable.decode("xevkixcymh"), userInfo.getUid());
            analyticsTracker.putParam(StringTable.decode("x}ti"), StringTable.decode("8"));
            AnalyticsReporter.DefaultFlags.applyFlag(analyticsTracker, false, 3);
            EventScene scene = EventScene.MatchWallVideo;
            // The cast requires that this FragmentActivity is also a BaseActivity.
            CallManager.placeCall((BaseActivity) context, userInfo.getUid(), null, scene, null, null, 0L, null, false, null, null, 0, null, null);
        }
        kotlin.Lazy lazy = PrefsAccess.holder;
        PrefsStore prefs = PrefsAccess.getPrefs();
        // shifts printable characters to recover the literal
        char[] chars = new char[16];
        // Each character from 33 to 127 moves back 37 places, wrapping within 94 values. For
        // example, 33 gives −4, then 90 after adding 94, then 123. Characters outside that range
        // are copied unchanged.
        for (int i = 0; i < 16; i++) {
            int c = "gpmgocqexglcgepp".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        prefs.putBoolean(new String(chars), true);
        // Hiding the lock layout right away lets the card drop its locked look without waiting for
        // a rebind.
        ViewUtils.setGone(this.holder.lockLayout);
        this.view.postDelayed(new VideoClickResetTask(this.view), 600);
    }
}
