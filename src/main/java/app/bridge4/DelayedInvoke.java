/*
 * Runnable that runs a stored Kotlin Function0 once when executed; kind only selects which static
 * field is read first.
 */
package app.bridge4;

import app.live.ui4.LivePushBaseFragment;

import com.syradex.lite.vibe.app.game.SocialGameViewGroup;

import kotlin.jvm.functions.Function0;

public final class DelayedInvoke implements Runnable {
    public final Function0 action;
    public final int kind;

    public DelayedInvoke(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Kind 0 reads SocialGameViewGroup.state and any other kind reads
        // LivePushBaseFragment.TAG; both branches then invoke the action once.
        switch (this.kind) {
            case 0: {
                int state = SocialGameViewGroup.state;
                this.action.invoke();
                return;
            }
            default: {
                String tag = LivePushBaseFragment.TAG;
                this.action.invoke();
                return;
            }
        }

    }
}
