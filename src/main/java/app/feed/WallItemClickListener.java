/*
 * Handles a tap on a card's like button. Unless the interviewee check is true, it passes the
 * card's user to the adapter's item-click listener. In all cases it locks the button for 600 ms.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import app.offline.GarveFenHelper;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

public final class WallItemClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter adapter;
    public final SwipeCardAdapter.ViewHolder holder;

    public WallItemClickListener(ImageView imageView, SwipeCardAdapter swipeCardAdapter, SwipeCardAdapter.ViewHolder viewHolder) {
        this.view = imageView;
        this.adapter = swipeCardAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        ImageView likeButton = this.holder.likeButton;
        UserInfo userInfo = (UserInfo) this.holder.contentLayout.getTag();
        SwipeCardAdapter adapter = this.adapter;
        // When isInterviewee returns true the tap is swallowed: no listener call, though the
        // button still locks and unlocks.
        if (!GarveFenHelper.isInterviewee()) {
            OnItemClickListener<UserInfo> listener = adapter.onItemClickListener;
            if (listener != null) {
                // The like button, not the content area, is passed as the source view, so the
                // listener can tell a like from a card tap.
                listener.onClick(likeButton, 0, userInfo);
            }
        }
        this.view.postDelayed(new ItemClickResetTask(this.view), 600L);
    }
}
