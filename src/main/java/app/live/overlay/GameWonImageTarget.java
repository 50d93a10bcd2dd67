/*
 * Glide target for an image shown with the win text. Once the drawable loads, it is sized to 16dp
 * square and handed to the view on the text view's message queue. Failed or cleared loads change
 * nothing.
 */
package app.live.overlay;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syradex.lite.vibe.app.live.view.GameWonFloatAnimView;

import app.dispatch3.SwitchRunnable;
import app.fragment.AppUtils;

public final class GameWonImageTarget extends CustomTarget<Drawable> {
    public final GameWonFloatAnimView view;

    public GameWonImageTarget(GameWonFloatAnimView gameWonFloatAnimView) {
        this.view = gameWonFloatAnimView;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The bounds are set before posting, so the drawable already has its size when the posted
        // task runs.
        drawable.setBounds(0, 0, AppUtils.dipToPxInt(16), AppUtils.dipToPxInt(16));
        GameWonFloatAnimView gameWonFloatAnimView = this.view;
        gameWonFloatAnimView.binding.tvContent.post(new SwitchRunnable(9, gameWonFloatAnimView, drawable));
    }
}
