/*
 * Handles a tap on a card's content area. It locks the view, passes the card's user to the
 * adapter's item-click listener, and unlocks the view after 600 ms.
 */
package app.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

public final class HolderClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter adapter;
    public final SwipeCardAdapter.ViewHolder holder;

    public HolderClickListener(ConstraintLayout constraintLayout, SwipeCardAdapter swipeCardAdapter, SwipeCardAdapter.ViewHolder viewHolder) {
        this.view = constraintLayout;
        this.adapter = swipeCardAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        OnItemClickListener<UserInfo> listener = this.adapter.onItemClickListener;
        // With no listener set, the tap only locks and later unlocks the view.
        if (listener != null) {
            View contentLayout = this.holder.contentLayout;
            // The user is read from the content layout's tag, so binding must have stored a
            // UserInfo there. The position argument is always 0.
            listener.onClick(contentLayout, 0, (UserInfo) contentLayout.getTag());
        }
        this.view.postDelayed(new HolderClickResetTask(this.view), 600);
    }
}
