/*
 * A PayHandler that, when run, stores a new SimplePayChannel in its inherited params map under a
 * decoded channel key. getKey returns a two-character decoded key. BillingInitializer adds an
 * instance of this class to PaySdk.callbacks.
 */
package app.billing3;

import androidx.appcompat.widget.DB;

import app.pay5.SimplePayChannel;

import pay.callback.PayHandler;

import java.util.HashMap;

public final class ProductRegistry extends PayHandler {

    @Override
    public final void execute() {
        // params is the inherited map. put replaces any value already stored under the same key,
        // so repeated runs leave one channel, the newest.
        HashMap params = this.params;
        // decode the obfuscated channel key
        char[] chars = new char[11];
        for (int index = 0; index < 11; index++) {
            int c = "ksskpictpe}".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String channelKey = new String(chars);
        SimplePayChannel channel = new SimplePayChannel();
        params.put(channelKey, channel);
    }

    @Override
    public final String getKey() {
        // decode the obfuscated key
        char[] chars = new char[2];
        for (int index = 0; index < 2; index++) {
            int c = "mr".charAt(index);
            if (c <= 127 && c >= 33) {
                // The shifted value comes from DB.hW with 33, 4 and 94. A negative result is
                // wrapped by adding 94 before 33 is added back.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return new String(chars);
    }
}
