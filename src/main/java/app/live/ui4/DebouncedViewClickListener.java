/*
 * General click debouncer for a TextView. A tap turns off the view's clickability, calls the
 * supplied Function0, and posts a ClickableResetTask that turns clickability back on 600 ms later.
 */
package app.live.ui4;

import android.view.View;
import android.widget.TextView;

public final class DebouncedViewClickListener implements android.view.View.OnClickListener {
  public final View view;
  public final kotlin.jvm.functions.Function0 action;

  public DebouncedViewClickListener(TextView view, kotlin.jvm.functions.Function0 clicktask) {
    this.view = view;
    this.action = clicktask;
  }

  @Override
  public final void onClick(View it) {
    View target = this.view;
    target.setClickable(false);
    // If invoke throws, the reset is never posted, and the view stays unclickable.
    this.action.invoke();
    // Re-enables the view after 600 ms so repeated taps are ignored.
    target.postDelayed((Runnable) (new ClickableResetTask(target)), 600L);
  }
}
