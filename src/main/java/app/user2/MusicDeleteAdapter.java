/*
 * Supplies the SQL text and binding for an EntityInsertAdapter over MusicInfo that takes only the
 * entity id. createQuery decodes the statement text one character at a time, and bind fills that
 * single parameter.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDeleteAdapter extends EntityInsertAdapter {
    public MusicDeleteAdapter(RoomDatabase database, int logout) {
        super(database, logout);
    }

    @Override
    public final String createQuery() {
        final String _encoded = "HIPIXI JVSQ dqywmgcmrjsd [LIVI dmhd A C";
        // Exactly 39 characters are read, so this count must equal the encoded text's length.
        // Characters from 33 to 127 are remapped through DB.hW, with 94 added to a negative
        // result; the rest are copied unchanged.
        final char[] _chars = new char[39];
        for (int _i = 0; _i < 39; _i++) {
            int _c = _encoded.charAt(_i);
            // only printable ASCII characters are remapped
            if (_c <= 127 && _c >= 33) {
                int _shifted = androidx.appcompat.widget.DB.hW(_c, 33, 4, 94);
                if (_shifted < 0) {
                    _shifted += 94;
                }
                _c = _shifted + 33;
            }
            _chars[_i] = (char) _c;
        }
        return new String(_chars);
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object object) {
        // Only the id is bound, at index 1; no other MusicInfo field takes part.
        statement.bindLong(1, ((MusicInfo) object).getId());
    }
}
