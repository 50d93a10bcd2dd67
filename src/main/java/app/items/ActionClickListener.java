/*
 * Handles a tap on a card action: it disables the view, runs the callback, passes the card's
 * caption to the card's onClick handler if the caption is set, and makes the view clickable again
 * 600 ms later.
 */
package app.items;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 onActionInvoked;
    public final CardItem item;

    public ActionClickListener(View view, kotlin.jvm.functions.Function0<kotlin.Unit> flowProvider, CardItem cardItem) {
        this.view = view;
        this.onActionInvoked = flowProvider;
        this.item = cardItem;
    }

    @Override
    public final void onClick(View v) {
        View v2 = this.view;
        // Turning clickability off first blocks repeat taps until the posted runnable restores it.
        v2.setClickable(false);
        onActionInvoked.invoke();

        String caption = this.item.caption;
        // A null caption skips the card's handler, but the callback has already run by this point.
        if (caption != null) {
            this.item.onClick.invoke(caption);
        }

        v2.postDelayed(new ActionClickReenableRunnable(v2), 600L);
    }
}
