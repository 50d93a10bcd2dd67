/*
 * Supplies a 39-character statement text, rebuilt from a stored literal with the shared character
 * shift, and binds only a UserInfo's uid at position 1.
 */
package app.user2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class UserPropertiesUidAdapter extends EntityInsertAdapter {
    public UserPropertiesUidAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public String createQuery() {
        // Must match the literal's length of 39, or charAt throws or the text is cut short.
        char[] chars = new char[39];
        // Decodes the stored text character by character
        for (int i = 0; i < 39; i++) {
            int code = "HIPIXI JVSQ dywivcmrjsd [LIVI dymhd A C".charAt(i);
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
        // Assigning a UserInfo to a UserProperties variable compiles only because UserInfo is a
        // UserProperties; at run time obj must still be a UserInfo or the cast throws.
        UserProperties userProperties = (UserInfo) obj;
        // The uid is the only value bound; a null uid goes in as SQL NULL.
        if (userProperties.getUid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, userProperties.getUid());
        }
    }
}
