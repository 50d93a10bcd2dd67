/*
 * Rebuilds the owner fragment's tip ViewFlipper each time LiveData delivers a list of
 * AnchorPunishTip values. The flipper is made visible and cleared, and each tip becomes one
 * inflated page with an avatar and a message. Flipping then starts, and
 * PhotoWallFragment2.AnchorTipFlipJob is launched in the fragment's lifecycle scope with the same
 * list. A null value leaves the flipper untouched.
 */
package app.home4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.Observer;

import app.image3.ImageLoader;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorPunishTip;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnchorTipObserver implements Observer {
    public final PhotoWallFragment2 owner;

    public AnchorTipObserver(PhotoWallFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        if (list != null) {
            PhotoWallFragment2 fragment = this.owner;
            View flipperView = fragment.tipFlipper;
            if (flipperView != null) {
                flipperView.setVisibility(0);
            }
            ViewGroup flipperGroup = fragment.tipFlipper;
            if (flipperGroup != null) {
                // Clearing first makes each emission replace the tips instead of appending to
                // them. An empty list leaves the flipper visible but with no pages.
                flipperGroup.removeAllViews();
            }
            for (AnchorPunishTip tip : (ArrayList<AnchorPunishTip>) list) {
                // The page is inflated with a null parent. addView below then attaches it with the
                // flipper's default layout params.
                View itemView = fragment.getLayoutInflater().inflate(R.layout.phf, null);
                ViewGroup container = fragment.tipFlipper;
                if (container != null) {
                    container.addView(itemView);
                }
                ViewFlipper flipper = fragment.tipFlipper;
                if (flipper != null) {
                    flipper.setAutoStart(true);
                }
                ImageView avatarView = (ImageView) itemView.findViewById(R.id.ivAvatar);
                TextView messageView = (TextView) itemView.findViewById(R.id.i1j);
                // The avatar loads only when the page has an avatar view and the fragment still
                // has a context. Otherwise the page keeps whatever the layout shows.
                if (avatarView != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        ImageLoader.loadImage(context, avatarView, tip.getAvatar(), 0.0F, 0, 56);
                    }
                }
                // A page without the message view is still added to the flipper; only its text is
                // skipped.
                if (messageView == null) {
                    continue;
                }
                messageView.setText(tip.getMsg());
            }
            ViewFlipper flipper = fragment.tipFlipper;
            if (flipper != null) {
                flipper.startFlipping();
            }
            // Launched from the lifecycle's coroutine scope, so the job is cancelled when the
            // fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoWallFragment2.AnchorTipFlipJob(list, fragment, null));
        }
    }
}
