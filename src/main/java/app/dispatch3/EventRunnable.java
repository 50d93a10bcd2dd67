/*
 * Carries an integer and three objects into a Runnable that performs one deferred action when run.
 * Unlike the sibling runnables, the constructor takes the target first and the kind second. Branch
 * 0 finishes releasing a capture session, branch 1 forwards media load data to a listener, and
 * branch 2 mounts the sign-in guide over a dialog. Any other kind passes a context, a string and a
 * database object to a static helper.
 */
package app.dispatch3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.ContentListBinding;
import app.dispatch2.ExecutorHolder;
import app.signin2.SignInDayProvider;
import app.signin3.RefreshAdapterAction;
import app.signin3.SignInDialogFragment;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.syradex.lite.vibe.app.internal.widget.guide.SignInGuide;
import com.netease.nimlib.database.a_2;

public final class EventRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each branch casts target, arg and extra to its own types.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public EventRunnable(final Object target, final int kind, final Object arg, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final CameraDeviceController target = (CameraDeviceController) this.target;
                final FeoFetcher feoFetcher = (FeoFetcher) this.arg;
                final Runnable runnable = (Runnable) this.extra;
                // The session leaves the releasing set before its release is started. The supplied
                // runnable is then attached as a listener to the future that releaseSession
                // returns.
                target.releasingSessions.remove(feoFetcher);
                target.releaseSession(feoFetcher).addListener(runnable, ExecutorHolder.directExecutor());
                return;
            }
            case 1: {
                final MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.target;
                final MediaSourceEventListener listener = (MediaSourceEventListener) this.arg;
                final MediaLoadData mediaLoadData = (MediaLoadData) this.extra;
                MediaSourceEventListener.EventDispatcher.al(eventDispatcher, listener, mediaLoadData);
                return;
            }
            case 2: {
                final SignInDialogFragment signInDialogFragment = (SignInDialogFragment) this.target;
                final View view = (View) this.arg;
                final SignInDayProvider signInDayProvider = (SignInDayProvider) this.extra;
                final SignInGuide fab_guide = signInDialogFragment.guide;
                // The guide is mounted only when it exists, has no mount view yet, and the
                // dialog's isDebug flag is set.
                if (fab_guide != null && fab_guide.getMountView() == null && signInDialogFragment.isDebug) {
                    final SignInGuide guide = signInDialogFragment.guide;
                    if (guide != null) {
                        guide.setMountView(view);
                        ContentListBinding contentListBinding;
                        if ((contentListBinding = signInDialogFragment.binding) == null) {
                            contentListBinding = null;
                        }
                        final ViewGroup frame = contentListBinding.frame;
                        // If removeFromParent returns false, the guide is simply set to dismiss on
                        // click and shown. Otherwise it is first added to the dialog frame, unless
                        // already a child, with width and height -1 (MATCH_PARENT), and its
                        // parentView is set.
                        if (!guide.removeFromParent()) {
                            guide.setupDismissOnClick();
                            guide.setVisibility(View.VISIBLE);
                        }
                        else {
                            if (frame.indexOfChild((View)guide) == -1) {
                                frame.addView((View)guide, -1, -1);
                                guide.parentView = frame;
                            }
                            guide.setupDismissOnClick();
                            guide.setVisibility(View.VISIBLE);
                        }
                        // Each time this branch mounts the guide, a fresh RefreshAdapterAction
                        // wrapping the day provider becomes the guide's callback.
                        guide.callback = new RefreshAdapterAction(signInDayProvider);
                    }
                }
                return;
            }
            default: {
                a_2.u((Context)this.target, (String)this.arg, (com.netease.nimlib.database.g)this.extra);
            }
        }
    }
}
