/*
 * On reset, registers a new IpuTranHandler under the IPU transaction type in the inherited cache;
 * getStatus builds its result by shifting each printable character of a fixed two-letter string.
 */
package app.tran.handler;

import androidx.appcompat.widget.DB;

import app.tran.registry.PaymentSession;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class IpuTranProvider extends PaymentSession {

    @Override
    public final void reset() {
        cache.put(TranOdr.TRAN_TYPE.IPU, new app.dalviria.IpuTranHandler());
    }

    @Override
    public final String getStatus() {
        // Rotates each printable ASCII character within the printable range.
        char[] chars = new char[2];
        for (int i = 0; i < 2; i++) {
            int c = "mr".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // This brings a result from -94 to -1 into 0..93, so -1 becomes 93 and then
                // character 126 once 33 is added.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
