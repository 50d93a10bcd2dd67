/*
 * Handles a click by disabling the view, opening SearchActivity when the fragment has an activity,
 * and sending a header message with the selected variant name. It then posts a ReenableClickTask
 * so the view becomes clickable again 600 ms later. The re-enable step is posted whether or not an
 * activity was found.
 */
package app.home4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.report2.ReportSender;
import app.room.util.AppUtils;
import app.share.ui.SearchActivity;

public final class ThrottledClickListener implements View.OnClickListener {
  public final View view;

  public final HomeFragment fragment;

  public ThrottledClickListener(final View view, final HomeFragment fragment) {
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    final View view2 = this.view;
    // Clickability is turned off before anything else, so repeated taps during the delay cannot
    // start a second search screen.
    view2.setClickable(false);
    final Context activity = this.fragment.getActivity();
    if (activity != null) {
      final int initialFlag = SearchActivity.INITIAL_FLAG;
      activity.startActivity(new Intent(activity, SearchActivity.class));
      // restores the stored text character by character
      final char[] array = new char[5];
      for (int n = 0; n < 5; n++) {
        int c = "gpmgo".charAt(n);
        if (c <= 127 && c >= 33) {
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        array[n] = (char) c;
      }

      ReportSender.sendHeaderMessage(new String(array), AppUtils.selectVariantName());
    }
    // This uses the stored view, not the clicked one, so it re-enables the same view that was
    // disabled above.
    view2.postDelayed(new ReenableClickTask(view2), 600L);

  }
}
