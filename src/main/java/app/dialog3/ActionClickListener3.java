/*
 * Click listener whose behavior is chosen by type. Type 0 notifies the version-check listener
 * according to a global flag, sends an analytics event and dismisses a dialog. Type 1 dismisses a
 * dialog and then runs a callback. Any other value hands a rank item to the header view's item
 * callback. What source and payload hold depends on type, and onClick casts them to match.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView;

import analytics.AnalyticsTracker;
import app.anim.BooleanConstants;
import app.di.FlagHelpers;
import app.ui5.FullBleedDialog;
import app.update.UpdateChecker;
import app.upgrade.AppChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener3 implements View.OnClickListener {
  public final int type;
  public final Object source;
  /**
   * The kinds stored in source and payload must match the casts of the chosen branch; a mismatch
   * only shows up as a ClassCastException when the view is clicked.
   */
  public final Object payload;

  public ActionClickListener3(int type, Object source, Object payload) {
    this.type = type;
    this.source = source;
    this.payload = payload;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        {
          Context context = (Context) this.source;
          Dialog dialog = (FullBleedDialog) this.payload;
          // The flag is read at click time, so the listener gets onEnabled or onDisabled according
          // to its current value; a null listener is skipped in both branches.
          if (BooleanConstants.enabled) {
            AppChecker.OnVersionCheckListener listener = UpdateChecker.versionCheckListener;
            if (listener != null) {
              listener.onEnabled(context);
            }
          } else {
            AppChecker.OnVersionCheckListener listener = UpdateChecker.versionCheckListener;
            if (listener != null) {
              listener.onDisabled(context);
            }
          }
          // Decode the event name character by character
          char[] chars = new char[19];
          for (int i = 0; i < 19; i++) {
            int code = "ythexicrsvqepcgpmgo".charAt(i);
            // Only characters from 33 to 127 are shifted. Java's % keeps the sign of the dividend,
            // so the +94 correction is needed to keep the result within 33..126.
            if (code <= 127 && code >= 33) {
              code -= 37;
              int rem = code % 94;
              if (rem < 0) {
                rem += 94;
              }
              code = rem + 33;
            }
            chars[i] = (char) code;
          }
          String eventName = new String(chars);
          FlagHelpers.Sender.send(new AnalyticsTracker(eventName), false, 3);
          dialog.dismiss();
          return;
        }
      case 1:
        {
          Dialog dialog = (FullBleedDialog) this.payload;
          Function0 action = (Function0) this.source;
          // Dismissal comes before the callback, so the action runs with the dialog already
          // closed.
          dialog.dismiss();
          action.invoke();
          return;
        }
      default:
        {
          HourRankHeaderView headerView = (HourRankHeaderView) this.source;
          RankItemInfo info = (RankItemInfo) this.payload;
          // The callback is read at click time, so one set or cleared after construction is
          // honored; when none is set, the click does nothing.
          Function1 onItemClick = headerView.onItemClickListener;
          if (onItemClick != null) {
            onItemClick.invoke(info);
          }
          return;
        }
    }
  }

  /**
   * Sets type 1 and stores the dialog and action in the fields that case 1 casts them from.
   */
  public ActionClickListener3(FullBleedDialog dialog, Function0 action) {
    this.type = 1;
    this.payload = dialog;
    this.source = action;
  }
}
