/*
 * Supplies the SQL text and binding that MusicDao2.insertMusicList uses through insertAll.
 * createQuery decodes the statement one character at a time, and bind fills six positional
 * parameters from one MusicInfo.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicInsertAdapter extends EntityInsertAdapter {
    public MusicInsertAdapter(RoomDatabase database, int logout) {
        super(database, logout);
    }

    @Override
    public final String createQuery() {
        final String _encoded = "MRWIVX SV VITPEGI MRXS dqywmgcmrjsd ,dmhd0dtexld0dreqid0dwm~id0dhyvexmsrd0dmrzepmhd- ZEPYIW ,C0C0C0C0C0C-";
        // The loop reads exactly 105 characters, which must equal the encoded text's length.
        // Characters outside 33 to 127 pass through unchanged.
        final char[] _chars = new char[105];
        for (int _i = 0; _i < 105; _i++) {
            int _c = _encoded.charAt(_i);
            // only printable ASCII characters are remapped
            if (_c <= 127 && _c >= 33) {
                // DB.hW takes the character with 33, 4 and 94. A negative result is raised by 94,
                // then 33 is added back.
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
        final MusicInfo entity = (MusicInfo) object;
        // Parameters follow the order id, path, name, size, duration, invalid, which is the same
        // field order the MusicInfo constructor takes in getAllMusic.
        statement.bindLong(1, entity.getId());
        // Null path or name is bound as SQL NULL; the numeric fields have no null case.
        if (entity.getPath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPath());
        }
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getSize());
        statement.bindLong(5, entity.getDuration());
        final int _tmp;
        // The boolean is stored as 1 or 0, so getAllMusic's non-zero test reads it back unchanged.
        _tmp = entity.getInvalid() ? 1 : 0;
        statement.bindLong(6, _tmp);
    }
}
