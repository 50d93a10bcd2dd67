/*
 * Handles a tap on the bonus list view. It disables the view, records an analytics event whose
 * action value is built by character-shifting a literal, then starts the image-choose activity
 * from the host's context with the status's interest tag as an extra. ReenableClickRunnable is
 * posted with a 600 ms delay to make the view clickable again.
 */
package app.bonus2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.publish.CallRebateStatus;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.internal.activity.CrushBonusImageChooseActivity;
import com.syradex.lite.vibe.app.internal.widget.imagewall.CrushBonusListView;

public final class CrushBonusClickListener implements View.OnClickListener {
   public final CallRebateStatus status;
   public final View view;
   public final BonusCountdown host;

   public CrushBonusClickListener(CrushBonusListView view, BonusCountdown host, CallRebateStatus $status) {
      this.view = view;
      this.host = host;
      this.status = $status;
   }

   @Override
   public final void onClick(View it) {
      View view = this.view;
      // Clickability is turned off before any work so that a second tap inside the 600 ms window
      // cannot start the activity twice; the delayed runnable at the end restores it.
      view.setClickable(false);
      // shift every printable character back to decode the action
      char[] chars = new char[5];
      for (int i = 0; i < 5; i++) {
         int c = "gpmgo".charAt(i);
         // Only codes 33 to 127 are shifted. Each one moves back four places in a 94-step cycle
         // that starts at 33, so 37 becomes 33 and 33 wraps around to 123, while a space (32)
         // passes through unchanged.
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            // Java's % keeps the sign of the dividend, so a negative remainder is lifted back into
            // 0..93 here.
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char) c;
      }
      String action = new String(chars);
      AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("gvywlchmwgsyrxcferriv"));
      tracker.putParam(StringTable.decodeString("izirxcegxmsr"), action);
      FlagHelpers.Companion.record(tracker, false, 3);

      int noResult = CrushBonusImageChooseActivity.NO_RESULT;
      Context context = this.host.lifecycleOwner;
      String interestTag = this.status.getInterestTag();

      Intent intent = new Intent(context, CrushBonusImageChooseActivity.class);
      // shift every printable character back to decode the extra key
      char[] keyChars = new char[7];
      for (int i = 0; i < 7; i++) {
         int c = "oi}cxek".charAt(i);
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         keyChars[i] = (char) c;
      }
      intent.putExtra(new String(keyChars), interestTag);
      context.startActivity(intent);

      view.postDelayed(new ReenableClickRunnable(view), 600L);
   }

   public static final class ReenableClickRunnable implements Runnable {
      public final View view2;

      public ReenableClickRunnable(View $view) {
         this.view2 = $view;
      }

      @Override
      public final void run() {
         this.view2.setClickable(true);
      }
   }
}
