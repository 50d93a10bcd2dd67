/*
 * Implements bD so that onFinished dismisses the held dialog, while onRepeat, onStep and onPause
 * do nothing. GreetingSendListener sets it as the SVGAImageView callback.
 */
package app.dialog3;

import android.app.Dialog;

import pbT.bD;

public final class DialogCallback implements bD {
    public final Dialog dialog;

    public DialogCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFinished() {
        dialog.dismiss();
    }

    @Override
    public final void onRepeat() {
    }

    @Override
    public final void onStep() {
    }

    @Override
    public final void onPause() {
    }
}
