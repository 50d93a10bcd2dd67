/*
 * Blocks repeat taps: it makes the stored view unclickable, runs the action, and posts an
 * ActionClickReenabler that makes the view clickable again after 600 ms.
 */
package app.dialog3;

import android.view.View;
import android.widget.TextView;

public final class ThrottledActionClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 action;

    public ThrottledActionClickListener(TextView view, kotlin.jvm.functions.Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        View v = this.view;
        v.setClickable(false);
        // If the action throws, the reenabler is never posted and the view stays unclickable.
        action.invoke();
        v.postDelayed(new ActionClickReenabler(v), 600L);
    }
}
