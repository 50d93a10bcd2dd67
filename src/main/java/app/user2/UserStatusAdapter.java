/*
 * Supplies an 85-character statement text, rebuilt from a stored literal with the shared character
 * shift, and binds one UserStatus across four positions: the uid, the online value, the busy value
 * and the uid again. UserDao keeps an instance in its userStatusUpdateAdapter field.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.UserStatus;

public final class UserStatusAdapter extends EntityInsertAdapter {
    public UserStatusAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public String createQuery() {
        // Must equal the literal's length of 85; a mismatch either throws in charAt or cuts the
        // text short.
        char[] chars = new char[85];
        // Decodes the stored text character by character
        for (int i = 0; i < 85; i++) {
            int code = "YTHEXI SV EFSVX dywivcmrjsd WIX dymhd A C0dmwSrpmrid A C0dmwFyw}d A C [LIVI dymhd A C"
                    .charAt(i);
            if (code <= 127 && code >= 33) {
                int rotated = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (rotated < 0) {
                    rotated += 94;
                }
                code = rotated + 33;
            }
            chars[i] = (char) code;
        }
        return new String(chars);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // obj must be a UserStatus, not a UserInfo; any other type throws ClassCastException at
        // this cast.
        UserStatus userStatus = (UserStatus) obj;
        if (userStatus.getUid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, userStatus.getUid());
        }
        // isOnline and isBusy return Strings and fill positions 2 and 3, with null bound as SQL
        // NULL.
        if (userStatus.isOnline() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, userStatus.isOnline());
        }
        if (userStatus.isBusy() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, userStatus.isBusy());
        }
        // getUid is read again, so the same uid fills both the first and the last of the four
        // positions.
        if (userStatus.getUid() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, userStatus.getUid());
        }
    }
}
