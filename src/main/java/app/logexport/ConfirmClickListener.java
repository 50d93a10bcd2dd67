/*
 * Handles the two buttons of a full-bleed dialog: action 0 turns a setting off in both preference
 * stores, posts false on the event bus and closes the dialog, while any other action only closes
 * it.
 */
package app.logexport;

import android.app.Dialog;
import android.view.View;

import app.ui5.FullBleedDialog;

import app.prefs.PrefsAccess;

import app.user.UserRepository;

import eventbus.EventBus;

import app.call.model.BooleanBox;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public ConfirmClickListener(FullBleedDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                kotlin.Lazy prefs = PrefsAccess.holder;
                PrefsAccess.setFlagEnabled(false);
                UserRepository.setBooleanPref(false);
                EventBus bus = EventBus.instance;
                EventBus.post(new BooleanBox(false));
                // Dismissal comes last, after both preference writes and the event post.
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
        }
    }
}
