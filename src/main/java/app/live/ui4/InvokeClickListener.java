/*
 * Click debouncer for any View. A tap turns off clickability, runs the supplied Function0, and
 * posts an InvokeClickResetTask that restores clickability 600 ms later.
 */
package app.live.ui4;

import android.view.View;

public final class InvokeClickListener implements android.view.View.OnClickListener {
  public final View view;
  public final kotlin.jvm.functions.Function0 action;

  public InvokeClickListener(View view, kotlin.jvm.functions.Function0 clicktask) {
    this.view = view;
    this.action = clicktask;
  }

  @Override
  public final void onClick(View it) {
    View target = this.view;
    target.setClickable(false);
    // If invoke throws, the reset task is never posted, and the view stays unclickable.
    this.action.invoke();
    // Re-enables the view after 600 ms so repeated taps are ignored.
    target.postDelayed((Runnable) (new InvokeClickResetTask(target)), 600L);
  }
}
