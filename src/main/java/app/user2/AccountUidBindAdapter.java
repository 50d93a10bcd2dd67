/*
 * Pairs a 42-character text rebuilt by aK with an al that fills only position 1 from the
 * AccountInfo uid, leaving the access token unread.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountUidBindAdapter extends bPU.jY {
    public AccountUidBindAdapter(bPU.tl_2 roomDB, int i) {
        super(roomDB, i);
    }

    @Override
    public final String aK() {
        char[] chars = new char[42];
        // Maps each printable ASCII character through a fixed rotation.
        for (int i = 0; i < 42; i++) {
            int c = "HIPIXI JVSQ deggsyrxcmrjsd [LIVI dymhd A C".charAt(i);
            // Same range test and wrap as the other account adapters: only codes 33 to 127 change,
            // and a negative hW result gains 94.
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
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
    public final void al(bNr.eI statement, Object obj) {
        AccountInfo accountInfo = (AccountInfo) obj;
        // A null uid goes to TI, any other value to xs.
        if (accountInfo.getUid() == null) {
            statement.TI(1);
        } else {
            statement.xs(1, accountInfo.getUid());
        }
    }
}
