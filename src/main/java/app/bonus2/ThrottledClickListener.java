/*
 * Click handler that runs an action and then blocks repeat taps on the same button for 600 ms.
 */
package app.bonus2;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.button.DtGradientButton;

import app.chat7.ButtonClickAction;

public final class ThrottledClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final View button;

    public ThrottledClickListener(DtGradientButton button2, ButtonClickAction clickAction) {
        this.button = button2;
        this.action = clickAction;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.button;
        // ignore further taps until the delay has passed
        view2.setClickable(false);
        this.action.invoke();
        view2.postDelayed(new ReenableClickRunnable(view2), 600);
    }
}
