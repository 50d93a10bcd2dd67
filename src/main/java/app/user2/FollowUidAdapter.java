/*
 * Supplies statement text and a single uid binding for FollowDBInfo rows. FollowDao builds it with
 * mode 0 and keeps it in uidAdapter.
 */
package app.user2;

import androidx.room.RoomDatabase;
import app.room.EntityInsertAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syradex.lite.vibe.app.lib_commons.model.AccountDBInfo;
import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;

public final class FollowUidAdapter extends EntityInsertAdapter {
    // Decodes the stored query text character by character.
    @Override
    public final String createQuery() {
        char[] cs = new char[41];
        for (int i = 0; i < 41; i++) {
            int charAt = "HIPIXI JVSQ djspps{cywivd [LIVI dymhd A C".charAt(i);
            // Same per-character remapping as the other adapters: only codes 33 to 127 pass
            // through hW, with negative results wrapped by 94.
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
        // The cast checks that the entity is a FollowDBInfo. The value is then held as
        // AccountDBInfo, a supertype, since only getUid is needed; a null uid binds SQL NULL to
        // parameter 1.
        AccountDBInfo followDBInfo = (FollowDBInfo) entity;
        if (followDBInfo.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, followDBInfo.getUid());
        }
    }

    public FollowUidAdapter(RoomDatabase database, int mode) {
        super(database, mode);
    }
}
