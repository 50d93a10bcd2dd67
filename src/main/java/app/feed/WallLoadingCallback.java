/*
 * Download callback that only reacts to start: it shows the card's like button with its default
 * image and hides the gift effect. Cancel, finish and pause do nothing.
 */
package app.feed;

import com.syradex.lite.vibe.app.R;

import app.download7.DownloadCallback;

public final class WallLoadingCallback implements DownloadCallback {
    public final SwipeCardAdapter.ViewHolder holder;

    public WallLoadingCallback(SwipeCardAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
        SwipeCardAdapter.ViewHolder viewHolder = this.holder;
        // 0 is VISIBLE and 8 is GONE, so the like button replaces the gift effect in the layout.
        viewHolder.likeButton.setVisibility(0);
        viewHolder.giftEffect.setVisibility(8);
        viewHolder.likeButton.setImageResource(R.mipmap.mnj);
    }
}
