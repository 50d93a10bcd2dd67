/*
 * Supplies the SQL text and binding behind MusicDao2.insertMusic, which calls handle on this
 * adapter. createQuery decodes the statement one character at a time. bind fills six field
 * parameters and then repeats the id as a seventh.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicUpdateAdapter extends EntityInsertAdapter {
    public MusicUpdateAdapter(RoomDatabase database, int logout) {
        super(database, logout);
    }

    @Override
    public final String createQuery() {
        final String _encoded = "YTHEXI SV VITPEGI dqywmgcmrjsd WIX dmhd A C0dtexld A C0dreqid A C0dwm~id A C0dhyvexmsrd A C0dmrzepmhd A C [LIVI dmhd A C";
        // Exactly 120 characters are read, so this count must equal the encoded text's length.
        // Characters outside 33 to 127, such as spaces, are kept unchanged.
        final char[] _chars = new char[120];
        for (int _i = 0; _i < 120; _i++) {
            int _c = _encoded.charAt(_i);
            // only printable ASCII characters are remapped
            if (_c <= 127 && _c >= 33) {
                // A character from 33 to 127 is passed to DB.hW with 33, 4 and 94. A negative
                // result is raised by 94, and 33 is added back.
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
        // Indexes 1 to 6 take id, path, name, size, duration and invalid. A null path or name
        // binds as SQL NULL.
        statement.bindLong(1, entity.getId());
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
        _tmp = entity.getInvalid() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // The id is bound a second time at index 7, so the same value fills both positions; e.g.
        // an entity with id 12 binds 12 at 1 and at 7.
        statement.bindLong(7, entity.getId());
    }
}
