/*
 * Pairs a 78-character text rebuilt by aK with an al that fills three positions from one
 * AccountInfo.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountUpdateAdapter extends bPU.jY {
    public AccountUpdateAdapter(bPU.tl_2 roomDB, int i) {
        super(roomDB, i);
    }

    @Override
    public final String aK() {
        char[] chars = new char[78];
        // Maps each printable ASCII character through a fixed rotation.
        for (int i = 0; i < 78; i++) {
            int c = "YTHEXI SV EFSVX deggsyrxcmrjsd WIX dymhd A C0deggiwwXsoird A C [LIVI dymhd A C".charAt(i);
            // Only codes 33 to 127 change; a negative hW result gains 94 before 33 is added back.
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
        if (accountInfo.getAccessToken() == null) {
            statement.TI(2);
        } else {
            statement.xs(2, accountInfo.getAccessToken());
        }
        // The uid fills position 3 as well as position 1: uid "u7" and token "t" give 1="u7",
        // 2="t", 3="u7", and a null uid sends both 1 and 3 through TI.
        if (accountInfo.getUid() == null) {
            statement.TI(3);
        } else {
            statement.xs(3, accountInfo.getUid());
        }
    }
}
