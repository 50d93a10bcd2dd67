/*
 * Runs the single-row room config query for DeviceRoomDao.findRoomConfig. It opens a cursor on the
 * dao's database, finds the two columns by their decoded names, and builds at most one
 * DeviceRoomConfig. The cursor is closed and the query released once the call ends.
 */
package app.user2;

import android.database.Cursor;

import app.fields.TextFormatter;
import app.room.util.AppUtils;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

/**
 * Each instance runs once in practice, because its finally block releases the query it was given.
 */
public final class DeviceRoomQueryCallable implements Callable {
    public final DeviceRoomDao dao;
    public final bPU.xs query;

    public DeviceRoomQueryCallable(DeviceRoomDao dao, bPU.xs query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = AppUtils.queryWritable(this.dao.database, this.query);
        try {
            int roomIdColumn = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("vssqcmh"));
            int partOpenChatCountColumn = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("tevxcstircglexcgsyrx"));

            DeviceRoomConfig result;
            // Only the first row is used, and an empty result returns null rather than throwing.
            if (cursor.moveToFirst()) {
                int partOpenChatCount;
                String roomId;
                // A NULL id column gives a null roomId, which DeviceRoomConfig then receives
                // as-is.
                if (cursor.isNull(roomIdColumn)) {
                    roomId = null;
                } else {
                    roomId = cursor.getString(roomIdColumn);
                }
                partOpenChatCount = cursor.getInt(partOpenChatCountColumn);
                result = new DeviceRoomConfig(roomId, partOpenChatCount);
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor is closed before the query is released. Both steps run on success and on
            // exception.
            cursor.close();
            this.query.release();
        }
    }
}
