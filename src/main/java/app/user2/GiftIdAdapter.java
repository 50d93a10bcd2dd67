/*
 * An insert adapter for GiftInfo whose statement takes a single parameter, the gift id.
 * createQuery rebuilds the 42-character statement text with the same per-character loop that the
 * adapters in GiftDaoImpl use. The kind value is passed to EntityInsertAdapter unchanged.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

public final class GiftIdAdapter extends EntityInsertAdapter {

    public GiftIdAdapter(RoomDatabase db, int kind) {
        super(db, kind);
    }

    @Override
    public final String createQuery() {
        // shifts each printable character back to get the statement text
        final char[] _chars = new char[42];
        // The count 42 must equal the literal's length, or charAt throws or the text is cut short.
        for (int _i = 0; _i < 42; _i++) {
            int _c = "HIPIXI JVSQ dkmjxcmrjsd [LIVI dkmjxMhd A C".charAt(_i);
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
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Only the gift id is read, and a null id binds SQL NULL as parameter 1, because
        // bindString does not accept null.
        final GiftInfo entity = (GiftInfo) o;
        if (entity.getGiftId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, entity.getGiftId());
        }
    }
}
