/*
 * Offers the web-transaction payment option to the registry. It claims only TranOption.WebTran,
 * reports itself enabled but not ready, and builds a new WebTranHandler for each flow. setListener
 * runs the given callback at once instead of keeping it, and getTag builds its text with a
 * character loop over a fixed literal.
 */
package app.yap.webtran;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.appcompat.widget.DB;

import app.payment3.TranCallbacks;
import app.tran.FlowListener;
import app.tran.registry.PaymentCallback;

import com.renvero.yapsdk.yap.model.TranOption;

import payment2.ActionCallback;

public final class WebTranFactory implements PaymentCallback {

    @Override
    public final boolean canHandle(TranOption option) {
        // Compares by identity against one enum constant, so any other option, null included,
        // gives false.
        return option == TranOption.WebTran;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setListener(ActionCallback listener) {
        // The callback runs before this method returns and no reference is kept; a null listener
        // throws here.
        listener.run();
    }

    @Override
    public final boolean checkOption(TranOption option, String tranType) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void release() {
    }

    @Override
    public final String[] getPermissions(ContextWrapper activity) {
        return null;
    }

    @Override
    public final String getTag() {
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            // Characters outside 33..127 are copied unchanged. For the rest, the result of DB.hW
            // with fixed arguments is raised by 94 if negative and then offset by 33.
            int c = "{ifte}".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final FlowListener createHandler(Activity activity, TranCallbacks.Listener listener) {
        // A new handler per call, so each transaction keeps its own order, reply and pending
        // state.
        return new WebTranHandler(activity, listener);
    }
}
