/*
 * AnimEffectView listener that dismisses a dialog only when the animation resets. The ready,
 * loading and error callbacks do nothing, so an animation error leaves the dialog open.
 */
package app.live.ui3;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.ui5.FullBleedDialog;

public final class DismissOnAnimationEnd implements AnimEffectView.AnimListener {


    @Override
    public final void onReset() {
        dialog.dismiss();
    }

    @Override
    public final void onReady() {
        // no implementation
    }

    @Override
    public final void onLoading() {
        // no implementation
    }

    @Override
    public final void onError() {
        // no implementation
    }

    public final FullBleedDialog dialog;


    public DismissOnAnimationEnd(FullBleedDialog dialog) {
        this.dialog = dialog;
    }

}
