/*
 * Reports a close event for a WelvoBexDialog when the back key is released, then starts its
 * recharge flow.
 */
package app.welvobex;

import app.report2.ReportSender;
import app.strings.ReviewConfig;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class BackKeyLogListener implements DialogInterface.OnKeyListener {

    public final WelvoBexDialog host;

    public BackKeyLogListener(WelvoBexDialog host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Checking ACTION_UP makes one press report once, rather than on both its down and up
        // events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // host.eventScene must be set, since its name is read without a null check.
            EventScene scene = host.eventScene;
            String name = scene.name();
            ReportSender.sendLargeEvent(
                    ReviewConfig.decodeString("te}c{mrhs{"),
                    ReviewConfig.decodeString("te}c{mrhs{cgpswi"),
                    name,
                    null, null, null, null, null, null,
                    ReviewConfig.decodeString("x}ticgsmr"),
                    null, null,
                    host.sessionId,
                    null, null,
                    ReviewConfig.decodeString("gsmrcteki"),
                    null, null, null, null, null, null, null, null,
                    16739832
            );
            host.showRechargeFlow();
        }
        // Returning false leaves the key to the dialog's own back handling after the report.
        return false;
    }
}
