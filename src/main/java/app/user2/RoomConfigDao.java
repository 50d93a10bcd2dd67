/*
 * Reads, writes and watches one device room config per room id; the find and save calls are Kotlin
 * suspend functions seen from Java, while observing returns a Flow.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import kotlinx.coroutines.flow.Flow;

/** The device_room_config rows (DatingDataBase.userDao(); DeviceRoomDao implements it). */
public interface RoomConfigDao {
    /**
     * As a suspend function, it either returns the config at once or returns the coroutine
     * suspended marker and later resumes the continuation with the config.
     */
    Object findRoomConfig(String roomId, kotlin.coroutines.Continuation<? super DeviceRoomConfig> continuation);

    Object saveRoomConfig(DeviceRoomConfig config, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Flow<DeviceRoomConfig> observeRoomConfig(String roomId);
}
