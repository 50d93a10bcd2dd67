/*
 * Room insert adapter for ticket rows. createQuery turns a stored character string into the
 * statement text by remapping each printable character, and bind copies one TicketEntity's six
 * fields into the statement's numbered parameters in a fixed order.
 */
package app.user2;

import androidx.appcompat.widget.DB;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity;

/** INSERT adapter for TicketEntity rows. */
public final class TicketInsertionAdapter extends EntityInsertAdapter {

    public TicketInsertionAdapter(RoomDatabase db, int mode) {
        super(db, mode);
    }

    @Override
    public final String createQuery() {
        // Decodes the obfuscated statement one printable character at a time.
        char[] decoded = new char[122];
        // Walks exactly 122 positions, so the stored literal must be at least that long or charAt
        // throws.
        for (int i = 0; i < 122; i++) {
            int ch = "MRWIVX SV VITPEGI MRXS dxmgoixcirxmx}d ,dpmzicmhd0djcwigd0dpewxcwxevxcxwd0d{cwigd0dymhd0dmwcmrzepmhd- ZEPYIW ,C0C0C0C0C0C-"
                    .charAt(i);
            // Only characters 33 through 127 are remapped; spaces and anything outside that range
            // are copied unchanged.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative result is moved up by 94, the width of the range, before 33 is added
                // back.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[i] = (char) ch;
        }
        return new String(decoded);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // Positions are one-based: 1 liveId, 2 fSec, 3 lastStartTs, 4 wSec, 5 uid, 6 invalid; this
        // order has to match the column list in the createQuery text.
        TicketEntity item = (TicketEntity) o;
        if (item.getLiveId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, item.getLiveId());
        }
        stmt.bindLong(2, item.getFSec());
        stmt.bindLong(3, item.getLastStartTs());
        stmt.bindLong(4, item.getWSec());
        if (item.getUid() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, item.getUid());
        }
        // Stored as 1 or 0, which TicketDao reads back with a non-zero test.
        stmt.bindLong(6, (long) (item.isInvalid() ? 1 : 0));
    }
}
