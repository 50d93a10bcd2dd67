/*
 * Click handler for a user row's action button. It disables the button, passes the row's uid to
 * the binder's onSelectCallback if one is set, and makes the button clickable again 600 ms later,
 * so taps within that window do not reach it.
 */
package app.home.gamelist;

import android.view.View;

import app.live.model2.UserProfile2;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final View clickedView;
    public final UserProfile2 callbackItem;
    public final UserItemBinder userItemBinder;

    public ItemSelectClickListener(View clickedView, UserItemBinder userItemBinder, UserProfile2 callbackItem) {
        this.clickedView = clickedView;
        this.userItemBinder = userItemBinder;
        this.callbackItem = callbackItem;
    }

    @Override
    public final void onClick(View view) {
        View button = this.clickedView;
        button.setClickable(false);
        // The callback is read at click time, so a callback set after binding still takes effect.
        kotlin.jvm.functions.Function1 function1 = this.userItemBinder.onSelectCallback;
        if (function1 != null) {
            function1.invoke(this.callbackItem.getUid());
        }
        button.postDelayed(new ClickReenableRunnable(button), 600L);
    }
}
