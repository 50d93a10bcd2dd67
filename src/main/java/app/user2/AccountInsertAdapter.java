/*
 * Holds the text and argument filling that AccountDao.insertAccount uses, through cN, to write one
 * AccountInfo; aK rebuilds a 72-character text from a fixed literal and al fills two positions.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo;

public final class AccountInsertAdapter extends bPU.jY {
    public AccountInsertAdapter(bPU.tl_2 roomDB, int i) {
        super(roomDB, i);
    }

    @Override
    public final String aK() {
        char[] chars = new char[72];
        // Maps each printable ASCII character through a fixed rotation.
        for (int i = 0; i < 72; i++) {
            int c = "MRWIVX SV VITPEGI MRXS deggsyrxcmrjsd ,dymhd0deggiwwXsoird- ZEPYIW ,C0C-".charAt(i);
            // Codes from 33 to 127 are changed; a space or any code outside that range is copied
            // as it is.
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                // A negative result from hW is raised by 94, so adding 33 never yields a code
                // below 33.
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
    }
}
