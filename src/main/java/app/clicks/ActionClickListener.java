/*
 * Click handler that disables its view, runs an optional callback, then posts an
 * ActionClickResetter that makes the view clickable again 600 ms later, so repeat taps in that
 * window are ignored.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final View view;
    public final Function0 callback;

    public ActionClickListener(TextView view2, Function0 sendEventAction) {
        this.view = view2;
        this.callback = sendEventAction;
    }

    @Override
    public final void onClick(View view2) {
        View view3 = this.view;
        view3.setClickable(false);
        Function0 function0 = this.callback;
        // A null callback is allowed; the view is still locked and later unlocked.
        if (function0 != null) {
            function0.invoke();
        }
        view3.postDelayed(new ActionClickResetter(view3), 600);
    }
}
