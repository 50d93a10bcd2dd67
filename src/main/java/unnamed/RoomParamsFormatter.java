package unnamed;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

/** The room's mode type as decimal text, as MediaExtractorFactory.roomParamsId gives it. */
public final class RoomParamsFormatter {
    private RoomParamsFormatter() {
    }

    public static String format(BaseRoomParams params) {
        return MediaExtractorFactory.roomParamsId(params);
    }
}
