/*
 * Pairs a 71-character text rebuilt by aK with an al that fills position 1 from the uid and
 * position 2 from the access token, the same filling as AccountInsertAdapter.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountUpsertAdapter extends bPU.jY {
    public AccountUpsertAdapter(bPU.tl_2 roomDB, int i) {
        super(roomDB, i);
    }

    @Override
    public final String aK() {
        char[] chars = new char[71];
        // Maps each printable ASCII character through a fixed rotation.
        for (int i = 0; i < 71; i++) {
            int c = "MRWIVX SV MKRSVI MRXS deggsyrxcmrjsd ,dymhd0deggiwwXsoird- ZEPYIW ,C0C-".charAt(i);
            // Only codes 33 to 127 change; spaces stay as they are, and a negative hW result gains
            // 94.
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
        if (accountInfo.getUid() == null) {
            statement.TI(1);
        } else {
            statement.xs(1, accountInfo.getUid());
        }
        // A null token goes to TI at position 2, independently of the uid check above.
        if (accountInfo.getAccessToken() == null) {
            statement.TI(2);
        } else {
            statement.xs(2, accountInfo.getAccessToken());
        }
    }
}
