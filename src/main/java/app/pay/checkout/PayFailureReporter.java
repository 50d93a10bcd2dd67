/*
 * Callback whose onFinished writes an error entry under PayChannelPresenter.lookupKey. The message
 * is built at call time by shifting each printable character of a fixed literal, the same way
 * PluginBinder builds its tag name.
 */
package app.pay.checkout;

import app.store.Logger;

import com.base.paysdk.pay.util.PayDispatcher;

public final class PayFailureReporter implements PayDispatcher.Callback2 {

    @Override
    public void onFinished() {
        // decodes the obfuscated log message
        char[] chars = new char[22];
        for (int i = 0; i < 22; i++) {
            int c = "KsskpiTe} mw rsx vieh}".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.error(PayChannelPresenter.lookupKey, new String(chars));
    }
}
