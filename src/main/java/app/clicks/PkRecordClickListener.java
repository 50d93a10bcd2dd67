/*
 * Handles a tap on an image in a room dialog fragment. It opens a web page through the
 * LiveWebDialog service in the fragment's activity, sends an analytics event, and blocks further
 * taps for 600 ms; PkRecordResetTask lifts that block. The service is looked up on each tap
 * instead of being held in a field.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import app.audit.LiveWebDialog;
import app.di.FlagHelpers;
import app.format.FormatUtil;
import app.strings.StringTable;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.web.CommonWebUrlKt;

public final class PkRecordClickListener implements View.OnClickListener {
    public final View clickView;
    public final RoomDialogFragment fragment;

    public PkRecordClickListener(ImageView imgVar, RoomDialogFragment roomDf) {
        clickView = imgVar;
        fragment = roomDf;
    }

    @Override
    public final void onClick(View btn) {
        View clickView = this.clickView;
        clickView.setClickable(false);
        FragmentActivity act = fragment.getActivity();
        // getActivity returns null when the fragment is not attached. In that case no page opens,
        // but the analytics event is still sent and the reset task is still posted.
        if (act != null) {
            Object serviceInst = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog.class);
            // A null service throws IllegalStateException, so the tap fails instead of skipping
            // the page. When that happens, the view stays unclickable because the reset task is
            // never posted.
            if (serviceInst == null) {
                String message = FormatUtil.buildMessage("Riih mqtp ", new StringBuilder(), LiveWebDialog.class, " mrxivjegi");
                throw new IllegalStateException(message.toString());
            }
            LiveWebDialog web = (LiveWebDialog) serviceInst;
            web.openUrl(act, CommonWebUrlKt.getHOST_LIVE_PK_RECORD_URL());
        }

        // Builds the event value one character at a time. Each character from 33 to 127 is moved
        // down 37 places and wrapped modulo 94 back into the range that starts at 33. Any other
        // character is copied unchanged.
        char[] dst = new char[12];
        for (int i = 0; i < 12; i++) {
            int ch = "gpmgocvigsvh".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            dst[i] = (char) ch;
        }
        String value = new String(dst);

        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("erglsvcto"));
        tracker.put(StringTable.decodeString("x}ti"), value);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        clickView.postDelayed(new PkRecordResetTask(clickView), 600L);
    }

}
