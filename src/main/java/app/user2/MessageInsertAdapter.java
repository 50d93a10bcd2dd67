/*
 * Supplies the SQL text and parameter binding for writing NimMessageInfo entities through
 * EntityInsertAdapter. createQuery rebuilds the statement text one character at a time from an
 * encoded string. bind fills four positional parameters from one entity. MessageDao creates a
 * single instance, and MessageInsertCallable drives it with insertAll.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.NimMessageInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInsertAdapter extends EntityInsertAdapter {
    public MessageInsertAdapter(RoomDatabase database, int logout) {
        super(database, logout);
    }

    @Override
    public final String createQuery() {
        final String _encoded = "MRWIVX SV VITPEGI MRXS drmqcqiwwekicmrjsd ,dqwkcyymhd0dgeppcegxmsrd0dxwd0dymhd- ZEPYIW ,C0C0C0C-";
        // The loop reads exactly 96 characters, so this count must equal the encoded text's
        // length; a shorter text would make charAt throw.
        final char[] _chars = new char[96];
        for (int _i = 0; _i < 96; _i++) {
            int _c = _encoded.charAt(_i);
            // only printable ASCII characters are remapped
            if (_c <= 127 && _c >= 33) {
                // Each character from 33 to 127 goes through DB.hW with 33, 4 and 94. A negative
                // result is raised by 94, and then 33 is added back. Spaces and other characters
                // outside that range are copied unchanged.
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
        final NimMessageInfo entity = (NimMessageInfo) object;
        // Parameter order is fixed: 1 UUID, 2 call action, 3 timestamp, 4 uid. The two string
        // fields become SQL NULL when null, while call action and timestamp are bound as longs.
        if (entity.getMsgUUID() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getMsgUUID());
        }
        statement.bindLong(2, entity.getCallAction());
        statement.bindLong(3, entity.getTs());
        if (entity.getUid() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getUid());
        }
    }
}
