/*
 * Supplies SQL text and binding for writing PayInfo entities; PayDao2 stores one instance, and
 * PayInsertCallable calls its insert. createQuery decodes the statement one character at a time.
 * bind fills two string parameters.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.pay.PayInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayInsertAdapter extends EntityInsertAdapter {
    public PayInsertAdapter(RoomDatabase database, int logout) {
        super(database, logout);
    }

    @Override
    public final String createQuery() {
        final String _encoded = "MRWIVX SV VITPEGI MRXS dte}cmrjsd ,dte}cxekd0dte}cnwsrd- ZEPYIW ,C0C-";
        // The loop reads exactly 69 characters, so this count must equal the encoded text's
        // length. Characters outside 33 to 127 pass through unchanged.
        final char[] _chars = new char[69];
        for (int _i = 0; _i < 69; _i++) {
            int _c = _encoded.charAt(_i);
            // only printable ASCII characters are remapped
            if (_c <= 127 && _c >= 33) {
                // DB.hW receives each character from 33 to 127 with 33, 4 and 94. A negative
                // result is raised by 94, then offset by 33.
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
        final PayInfo entity = (PayInfo) object;
        // Parameter 1 is the tag and parameter 2 the JSON text; each becomes SQL NULL when its
        // getter returns null.
        if (entity.getPayTag() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getPayTag());
        }
        if (entity.getPayJson() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPayJson());
        }
    }
}
