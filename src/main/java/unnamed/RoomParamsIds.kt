@file:JvmName("RoomParamsIds")

package unnamed

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams

/** The room's mode type as decimal text, as [MediaExtractorFactory.roomParamsId] gives it. */
fun BaseRoomParams.roomParamsId(): String = MediaExtractorFactory.roomParamsId(this)
