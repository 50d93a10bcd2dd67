/*
 * Binds itself as the presenter of a view. The constructor builds a logger tag name by shifting
 * each character of a fixed literal, creates a LogTag with it, and then hands itself to the view
 * through setPresenter. The view is cast to PaymentActivity, so any other Receiver makes the
 * constructor throw ClassCastException.
 */
package app.core4;

import app.pay.payment.PaymentActivity;
import app.store.Logger;

import java.util.ArrayList;

public final class PluginBinder implements Controller {

    public PluginBinder(Receiver view) {
        // decodes the obfuscated tag name
        char[] chars = new char[19];
        for (int i = 0; i < 19; i++) {
            int c = "GevhStxmsrTviwirxiv".charAt(i);
            // Only codes 33 to 127 are shifted: subtract 37, wrap modulo 94 into 0 to 93, then add
            // 33. For example, 40 becomes 36, and 35 goes to -2, wraps to 92 and becomes 125.
            // Codes outside that range, such as a space (32), are copied unchanged.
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
        String name = new String(chars);
        new Logger.LogTag(name);
        new ArrayList();
        ((PaymentActivity) view).setPresenter(this);
    }
}
