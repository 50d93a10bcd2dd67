/*
 * Supplies statement text and three bindings per FollowDBInfo row: relationship, rankTime and uid,
 * in that order. FollowDao builds it with mode 1 and keeps it as primaryAdapter.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;

public final class PrimaryFollowAdapter extends EntityInsertAdapter {
    // Decodes the stored query text character by character.
    @Override
    public final String createQuery() {
        char[] cs = new char[85];
        // The 85-character bound must match the literal's length. Codes 33 to 127 are remapped
        // through hW and wrapped by 94; all other characters are copied as is.
        for (int i = 0; i < 85; i++) {
            int charAt = "MRWIVX SV VITPEGI MRXS djspps{cywivd ,dvipexmsrwlmtd0dveroXmqid0dymhd- ZEPYIW ,C0C0C-"
                    .charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        FollowDBInfo followDBInfo = (FollowDBInfo) entity;
        if (followDBInfo.getRelationship() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, followDBInfo.getRelationship());
        }
        if (followDBInfo.getRankTime() == null) {
            statement.bindNull(2);
        } else {
            // rankTime is unboxed to int and widened to long. A null rankTime binds SQL NULL
            // instead, so unboxing never meets a null here.
            statement.bindLong(2, followDBInfo.getRankTime().intValue());
        }
        if (followDBInfo.getUid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, followDBInfo.getUid());
        }
    }

    public PrimaryFollowAdapter(RoomDatabase database, int mode) {
        super(database, mode);
    }
}
