/*
 * Click handler that makes the random-match view non-clickable and sets the host's eventScene to
 * ExperienceCall. It hands a new ExpandAnimationCoroutine with expand set to true to qOz.gK.fg,
 * together with the coroutine scope of the host's lifecycle. It then posts a
 * RandomMatchReEnableRunnable that restores clickability after 600 ms.
 */
package app.home4;

import android.view.View;

import androidx.lifecycle.LifecycleKt;

import com.syradex.lite.vibe.app.internal.widget.RandomMatchView;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class RandomMatchClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFragment2 host;

    public RandomMatchClickListener(RandomMatchView view, PhotoWallFragment2 host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        this.host.eventScene = EventScene.ExperienceCall;
        qOz.gK.fg(LifecycleKt.getCoroutineScope(this.host.getLifecycle()), null, null, new ExpandAnimationCoroutine(true, this.host, null), 3);
        this.view.postDelayed(new RandomMatchReEnableRunnable(this.view), 600L);
    }
}
