/*
 * Reads, writes and observes one DeviceRoomConfig row, made of a room id and an open-chat count,
 * through the database handle given to the constructor. findRoomConfig binds the id into a
 * one-argument statement and runs it once through DeviceRoomQueryCallable, which closes the cursor
 * and releases the statement itself. saveRoomConfig passes the config to an AnimationValue task
 * and runs it through runInTransactionSuspend. observeRoomConfig builds a Flow around its own
 * callable, which keeps its query bound and releases it only in finalize.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.fields.TextFormatter;
import app.live.flowmap.RoomKeyContinuation;
import app.room.query.JsonStringWriter;
import app.room.util.AppUtils;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeviceRoomDao implements RoomConfigDao {
    /**
     * Shared with DeviceRoomQueryCallable, which reads it through the dao reference to open its
     * cursor.
     */
    public final bPU.tl_2 database;
    public final rsh.gK adapters;

    public DeviceRoomDao(bPU.tl_2 database) {
        this.database = database;
        // Pairs the insert adapter, built with kind 1, with the update adapter, built with kind 0,
        // over the same database.
        this.adapters = new rsh.gK(new DeviceRoomInsertAdapter(database, 1), new DeviceRoomUpdateAdapter(database, 0));
    }

    @Override
    public final Object findRoomConfig(String str, QueryContinuation continuation) {
        // The statement declares one bind argument, so index 1 below is the only placeholder
        // filled.
        final bPU.xs _statement = JsonStringWriter.acquire("WIPIGX . JVSQ hizmgicvssqcgsrjmk [LIVI vssqcmh A C", "WIPIGX . JVSQ hizmgicvssqcgsrjmk [LIVI vssqcmh A C", 1);
        // A null id is bound with TI instead of xs, so xs only ever receives a non-null string.
        if (str == null) {
            _statement.TI(1);
        } else {
            _statement.xs(1, str);
        }

        CancellationSignal signal = new CancellationSignal();
        // The callable releases _statement in its finally block, so this method does not release
        // it.
        DeviceRoomQueryCallable callable = new DeviceRoomQueryCallable(this, _statement);
        return TextFormatter.AppHelper.runInTransaction(this.database, signal, callable, continuation);
    }

    @Override
    public final Object saveRoomConfig(DeviceRoomConfig config, RoomKeyContinuation continuation) {
        // The config is handed to AnimationValue with this dao, which holds the adapters and the
        // database.
        AnimationValue task = new AnimationValue(this, config);
        return TextFormatter.AppHelper.runInTransactionSuspend(this.database, task, continuation);
    }

    @Override
    public final Flow<DeviceRoomConfig> observeRoomConfig(String roomId) {
        StringTable.ReviewConfig.decodeString("WIPIGX . JVSQ hizmgicvssqcgsrjmk [LIVI vssqcmh A C");
        // The call on the line above has its result discarded; only this second decoding builds
        // the query.
        final bPU.xs query = bPU.xs.al(1, StringTable.ReviewConfig.decodeString("WIPIGX . JVSQ hizmgicvssqcgsrjmk [LIVI vssqcmh A C"));
        // Unlike findRoomConfig, roomId is passed to xs directly, with no null branch.
        query.xs(1, roomId);

        final bPU.tl_2 db = this.database;
        final Callable<DeviceRoomConfig> callable = new Callable<DeviceRoomConfig>() {
            // Frees the bound query once the callable itself is collected.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public final DeviceRoomConfig call() throws Exception {
                String roomId;
                int partOpenChatCount;
                Cursor cursor = AppUtils.queryWritable(DeviceRoomDao.this.database, query);
                try {
                    int roomIdColumn = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("vssqcmh"));
                    int partOpenChatCountColumn = TextFormatter.AppHelper.getColumnIndexOrThrow(cursor, StringTable.ReviewConfig.decodeString("tevxcstircglexcgsyrx"));
                    DeviceRoomConfig result = null;
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(roomIdColumn)) {
                            // A NULL id column yields a null roomId, while the count is read with
                            // getInt without a null check.
                            roomId = null;
                        } else {
                            roomId = cursor.getString(roomIdColumn);
                        }
                        partOpenChatCount = cursor.getInt(partOpenChatCountColumn);
                        result = new DeviceRoomConfig(roomId, partOpenChatCount);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        };
        // The flow is built from the database, the callable and a one-element array holding a
        // decoded string, with false as the first argument.
        return FlowKt.flow(new bPU.al_2(false, db, new String[]{StringTable.ReviewConfig.decodeString("hizmgicvssqcgsrjmk")}, callable, null));
    }
}
