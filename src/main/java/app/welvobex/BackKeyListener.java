/*
 * Routes the back key of a CoinRechargeDialog to its showSevenPayGuide instead of the dialog's
 * default back handling.
 */
package app.welvobex;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final CoinRechargeDialog host;

    public BackKeyListener(CoinRechargeDialog host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            host.showSevenPayGuide();
            // Returning true consumes the key; the down and up events of one press each call the
            // guide.
            return true;
        }
        return false;
    }
}
