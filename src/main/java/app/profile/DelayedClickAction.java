/*
 * Debounced click listener: it disables its ConstraintLayout, invokes a Kotlin Function0 callback,
 * and restores clickability 600 ms later via DelayedClickReenabler, so taps within that window are
 * dropped.
 */
package app.profile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DelayedClickAction implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final View view;

    public DelayedClickAction(ConstraintLayout view, kotlin.jvm.functions.Function0 function0) {
        this.view = view;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        this.callback.invoke();
        this.view.postDelayed(new DelayedClickReenabler(this.view), 600);
    }
}
