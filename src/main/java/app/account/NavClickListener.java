/*
 * Dispatches a click by kind. Kind 0 finishes an AccountSwitchActivity, kind 1 sends back-press to
 * a WebPageActivity, and any other value calls MusicPanel.handleClick.
 */
package app.account;

import app.account.view.AccountSwitchActivity;
import app.country.WebPageActivity;

import app.live.ui4.MusicPanel;

public final class NavClickListener implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to the type that kind selects; a wrong pairing throws ClassCastException on
     * click.
     */
    public final Object target;

    public NavClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                AccountSwitchActivity this_$iv = (AccountSwitchActivity) this.target;
                this_$iv.finish();
                return;
            case 1:
                WebPageActivity this_$iv2 = (WebPageActivity) this.target;
                this_$iv2.onBackPressed();
                return;
            default:
                MusicPanel this_$iv3 = (MusicPanel) this.target;
                this_$iv3.handleClick();
                return;
        }
    }
}
