import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import unnamed.MediaExtractorFactory

/** The room's mode type as decimal text, as [MediaExtractorFactory.roomParamsId] gives it. */
object RoomParamsHelper {
    fun typeName(params: BaseRoomParams): String = MediaExtractorFactory.roomParamsId(params)
}
