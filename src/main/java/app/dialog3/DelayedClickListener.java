/*
 * Runs an action on click and guards against repeated taps. The stored view is made unclickable,
 * the action runs, and a ClickableResetRunnable re-enables the view 600 ms later.
 */
package app.dialog3;

import android.view.View;
import android.widget.TextView;

public final class DelayedClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 onClickAction;
    public final View view;

    public DelayedClickListener(TextView view, kotlin.jvm.functions.Function0 onClickAction) {
        this.view = view;
        this.onClickAction = onClickAction;
    }

    @Override
    public final void onClick(View view) {
        // The view given at construction is guarded, not the one passed to onClick.
        final View view2 = this.view;
        view2.setClickable(false);
        this.onClickAction.invoke();
        view2.postDelayed(new ClickableResetRunnable(view2), 600L);
    }
}
