/*
 * On each result, hands a new AnimationPauseCoroutine for the host, with the host's lifecycle
 * scope, to qOz.gK.fg; the boolean result is not read.
 */
package app.experience2;

import app.call9.ResultCallback;
import app.share.util2.ShareUtils;

public final class AnimationPauseListener implements ResultCallback {
    public final MatchCallFragment host;

    public AnimationPauseListener(MatchCallFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean z) {
        qOz.gK.fg(ShareUtils.getLifecycleScope(host), null, null,
                new AnimationPauseCoroutine(host, null), 3);
    }
}
