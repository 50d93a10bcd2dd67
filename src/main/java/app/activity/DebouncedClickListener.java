/*
 * Runs an action on click while blocking repeat clicks on the same view for 600 ms.
 */
package app.activity;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // The view is disabled before the action runs, so taps during the action are ignored until
        // ReenableClickRunnable restores clickability.
        view.setClickable(false);
        this.action.invoke();
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }

    public DebouncedClickListener(DtTextView textView, kotlin.jvm.functions.Function0 function0) {
        this.view = textView;
        this.action = function0;
    }
}
