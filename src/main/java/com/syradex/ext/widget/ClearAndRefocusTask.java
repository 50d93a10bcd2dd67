/*
 * Runs after the error shake. If the VerifyCodeEt is still attached, it empties every cell, which
 * also resets the error colour, and then posts a ShowKeyboardRunnable on the first cell after 500
 * ms.
 */
package com.syradex.ext.widget;

import app.verify2.ShowKeyboardRunnable;

public final class ClearAndRefocusTask implements Runnable {
    public final ErrorShakeListener listener;

    public ClearAndRefocusTask(ErrorShakeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        VerifyCodeEt owner = listener.owner;
        if (owner.detached) {
            return;
        }
        owner.clearAll();
        VerifyCodeEt owner2 = listener.owner;
        owner2.cell1.postDelayed(new ShowKeyboardRunnable(owner2), 500L);
    }
}
