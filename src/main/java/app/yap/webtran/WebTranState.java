/*
 * Holds one web transaction's server reply and order next to the inherited activity and listener
 * that WebTranHandler fills in. It also builds one static Logger.ActivityHelper key when the class
 * loads.
 */
package app.yap.webtran;

import androidx.appcompat.widget.DB;

import app.core5.Logger;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;

import yap.callback.YapPayCallbackBase;

public final class WebTranState extends YapPayCallbackBase {
    public static final Logger.ActivityHelper KEY;

    public WebOdrResponse response;
    public TranOdr tranOdr;

    static {
        // KEY's text comes from the same character loop as WebTranFactory.getTag, run over a
        // different literal whose length, 14, sets the array size.
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "[ifWivzmgiMqtp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        KEY = new Logger.ActivityHelper(new String(chars));
    }
}
