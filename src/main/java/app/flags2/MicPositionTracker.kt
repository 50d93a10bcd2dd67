/*
 * Caches the on-screen center points of a live room's seat views and maps user ids to those
 * points. setRoomState records the room type, mode and owner and empties the seat maps, so the
 * next refreshMicPositions call measures the seats again from the activity's views.
 * refreshMicPositions picks how to measure by room type: two fixed views for type 3, the mic
 * region group for type 2 in video mode, and otherwise the first children of a list. It then
 * re-measures the anchor view every time. setMicUsers supplies the list whose indexes match the
 * seat map keys, and the lookup methods read the cached points back.
 */
package app.flags2

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import logging.Logger

import app.lazy.hasTwoOrMoreElements

import app.strings.ReviewConfig

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.MicPositionData
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.widget.RoomVideoPartyMicRegionViewGroup

object MicPositionTracker {
    /**
     * Keys are zero-based seat indexes. The map is filled only while it is empty, so its points
     * stay until setRoomState clears them. In video party mode each value is the center of a
     * seat's contentFragment view.
     */
    @JvmField
    val micPositions = hashMapOf<Int, IntArray>()
    /**
     * Filled only in video party mode, under the same keys as micPositions, with the center of
     * each seat's TextFormatter view.
     */
    @JvmField
    val avatarPositions = hashMapOf<Int, IntArray>()
    /**
     * Compared against uids in findMicPosition to pick the owner's special positions.
     */
    @JvmField
    var ownerUid: String? = null
    /**
     * Stays -1 until setRoomState runs. Values 1, 2 and 3 select the measuring and lookup
     * branches.
     */
    @JvmField
    var roomType = -1
    @JvmField
    var roomMode: Int = 0
    /**
     * Index i of this list belongs to seat key i in micPositions. It is never replaced while
     * roomType is 3.
     */
    @JvmField
    var micUsers: List<LiveMicUserInfo>? = null
    /**
     * setRoomState does not clear this, so once measured it is kept until a later refresh finds it
     * null.
     */
    @JvmField
    var centerPosition: IntArray? = null //单人房房主座位
    @JvmField
    var sidePosition: IntArray? = null // 视频房主播位置
    @JvmField
    var anchorPosition: IntArray? = null

    /**
     * Must run after the views are laid out, because each point is the view's screen location plus
     * half its width and height. A view with no size yields only its top-left corner.
     */
    @JvmStatic
    fun refreshMicPositions(activity: FragmentActivity?) {
        if (activity == null) return
        if (roomType == 3) {
            val tag = ReviewConfig.decodeString("VssqQmgMrjsQerekiv")
            Logger.debug(
                tag,
                ReviewConfig.decodeString("gepgypexiTvmzexiVssqWxekiEvie rsvqepQmgTswmxmsr2wm~iA") + micPositions.size
            )
            // Type 3 measures only while no seat has been stored yet.
            if (micPositions.size <= 0) {
                runCatching {
                    val userLeft = activity.findViewById<View>(R.id.llv)
                    val userRight = activity.findViewById<View>(R.id.ll1)
                    val leftPosition = getViewCenter(userLeft)
                    val rightPosition = getViewCenter(userRight)
                    // Both coordinates must be positive, so a point like (0, 0) from a view not
                    // yet placed is not stored. If neither side is stored, the map stays empty and
                    // the next call tries again. If only the left side is stored, the map is no
                    // longer empty, so the right side is never retried.
                    if (leftPosition.hasTwoOrMoreElements() && leftPosition != null && leftPosition[0] > 0 && leftPosition[1] > 0) {
                        micPositions[0] = leftPosition
                    }
                    if (rightPosition.hasTwoOrMoreElements() && rightPosition != null && rightPosition[0] > 0 && rightPosition[1] > 0) {
                        micPositions[1] = rightPosition
                    }
                    Logger.debug(
                        tag,
                        ReviewConfig.decodeString("gepgypexiTvmzexiVssqWxekiEvie pijxZmi{TswmxmsrA") + leftPosition + ReviewConfig.decodeString(
                            " vmklxZmi{TswmxmsrA"
                        ) + rightPosition
                    )
                }
            }
        } else {
            // The center seat is measured only for type 1, and only while no value is cached.
            if (centerPosition == null && roomType == 1) {
                runCatching {
                    val position = intArrayOf(0, 0)
                    val view = activity.findViewById<CardView>(R.id.i_e)
                    view?.let {
                        view.getLocationOnScreen(position)
                        // For example, a view at (100, 200) with width 80 and height 60 gives the
                        // center point (140, 230).
                        position[0] += view.width / 2
                        position[1] += view.height / 2
                        centerPosition = position
                    }
                    // This log runs even when the view is missing, and then it reports 0 and 0.
                    Logger.debug(
                        ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                        ReviewConfig.decodeString("gepgypexiWxekiEvie |A") + position[0] + ReviewConfig.decodeString(
                            " }A"
                        ) + position[1]
                    )
                }
            }

            // All seat measuring below happens only when no seats are cached. It also resets
            // avatarPositions so that both maps are filled together.
            if (micPositions.isEmpty()) {
                Logger.debug(
                    ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                    ReviewConfig.decodeString("gepgypexiQmgTswmxmsr ri|x rsvqepQmgTswmxmsrA") + micPositions
                )
                micPositions.clear()
                avatarPositions.clear()
                if (roomType == 2 && roomMode == RoomModeType.MODE_VIDEO.value) {
                    val defaultPositions = HashMap<Int, IntArray>()
                    val defaultAvatarPositions = HashMap<Int, IntArray>()
                    try {
                        activity.findViewById<RoomVideoPartyMicRegionViewGroup>(R.id.o5q)
                            ?.let { holder ->
                                var i = 0
                                // The key i follows the iteration order of getMicViewMap's values,
                                // so key 0 is the first entry returned, not a seat number read
                                // from the view.
                                holder.getMicViewMap().values.forEach {
                                    val avatar = it.binding.contentFragment
                                    val micRoot = it.binding.TextFormatter

                                    val avatarPosition = intArrayOf(0, 0)
                                    avatar.getLocationOnScreen(avatarPosition)
                                    avatarPosition[0] += avatar.width / 2
                                    avatarPosition[1] += avatar.height / 2
                                    defaultPositions[i] = avatarPosition

                                    val micPosition = intArrayOf(0, 0)
                                    micRoot.getLocationOnScreen(micPosition)
                                    micPosition[0] += micRoot.width / 2
                                    micPosition[1] += micRoot.height / 2
                                    defaultAvatarPositions[i] = micPosition

                                    // Reads the width and discards it, so it has no effect on the
                                    // stored points.
                                    it.width
                                    i += 1
                                }
                            }
                    } catch (e: Exception) {
                        Logger.debug(
                            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                            ReviewConfig.decodeString("gepgypexiQmgTswmxmsr ivvsv> ") + e
                        )
                    }
                    // The partial maps are copied even after an exception, so seats measured
                    // before the failure are kept.
                    val positions = defaultPositions to defaultAvatarPositions
                    micPositions.putAll(positions.first)
                    avatarPositions.putAll(positions.second)
                    // The side point is measured on every pass through this branch, and only when
                    // both seat maps were empty.
                    runCatching {
                        val position = intArrayOf(0, 0)
                        val view = activity.findViewById<ImageView>(R.id.ll3)
                        view?.let {
                            view.getLocationOnScreen(position)
                            position[0] += view.width / 2
                            position[1] += view.height / 2
                            sidePosition = position
                        }
                        Logger.debug(
                            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                            ReviewConfig.decodeString("gepgypexiZmhisTevx}GszivTswmxmsr |A") + position[0] + ReviewConfig.decodeString(
                                " }A"
                            ) + position[1]
                        )
                    }
                } else {
                    var listId = R.id.iah
                    val listItemCount: Int
                    // Type 1 reads 4 list children and type 2 without video reads 10. Any other
                    // type sets the count to 0, so the loop below never runs.
                    when (roomType) {
                        1 -> {
                            listItemCount = 4
                        }
                        2 -> {
                            listItemCount = 10
                        }
                        else -> {
                            listItemCount = 0
                            listId = 0
                        }
                    }
                    val defaultPositions = HashMap<Int, IntArray>()
                    try {
                        val recyclerView = activity.findViewById<RecyclerView>(listId)
                        for (i in 0 until listItemCount) {
                            // The child at index i becomes seat key i. If the list has fewer
                            // children, the null child throws, the loop stops, and only the
                            // earlier seats are stored.
                            val viewHolder = recyclerView.getChildAt(i)
                            val placeAvatar = viewHolder.findViewById<View>(R.id.l8h)
                            val placeUserName = viewHolder.findViewById<View>(R.id.lu0)
                            val position = intArrayOf(0, 0)
                            placeAvatar.getLocationOnScreen(position)
                            position[0] += placeAvatar.width / 2
                            position[1] += placeAvatar.height / 2
                            defaultPositions[i] = position
                            viewHolder.width
                            Logger.debug(
                                ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                                ReviewConfig.decodeString("gepgypexiQmgTswmxmsr> mrhi|A") + i + " " + position[0] + "-" + position[1] + ReviewConfig.decodeString(
                                    "0 glmphVssxZmi{[mhxlA"
                                ) + placeUserName.width + ReviewConfig.decodeString("0 vssxZmi{[mhxlA") + viewHolder.width
                            )
                        }
                    } catch (e: Exception) {
                        Logger.debug(
                            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                            ReviewConfig.decodeString("gepgypexiQmgTswmxmsr ivvsv> ") + e
                        )
                    }
                    // A failure partway through still stores the seats measured up to that point.
                    micPositions.putAll(defaultPositions)
                }
            }
        }
        // Runs whichever branch was taken, even when the seat maps were already cached.
        refreshAnchorPosition(activity)
    }

    @JvmStatic
    fun refreshAnchorPosition(activity: FragmentActivity?) {
        // Unlike the seat maps, this point is replaced on every call whenever the view exists.
        if (activity == null) return
        runCatching {
            val position = intArrayOf(0, 0)
            val view = activity.findViewById<ImageView>(R.id.ll4)
            view?.let {
                view.getLocationOnScreen(position)
                position[0] += view.width / 2
                position[1] += view.height / 2
                anchorPosition = position
            }
            Logger.debug(
                ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                ReviewConfig.decodeString("gepgypexiKmjxFxrWxekiEvie |A") + position[0] + ReviewConfig.decodeString(
                    " }A"
                ) + position[1]
            )
        }
    }

    @JvmStatic
    fun getViewCenter(view: View?): IntArray? {
        Logger.debug(
            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
            ReviewConfig.decodeString("gepgypexiZmi{Tswmxmsr zmi{A") + view
        )
        return runCatching {
            val position = intArrayOf(0, 0)
            view?.let {
                view.getLocationOnScreen(position)
                position[0] += view.width / 2
                position[1] += view.height / 2
                Logger.debug(
                    ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
                    ReviewConfig.decodeString("gepgypexiZmi{Tswmxmsr |A") + position[0] + ReviewConfig.decodeString(
                        " }A"
                    ) + position[1]
                )
                return@runCatching position
            }
        }.getOrNull()
    }

    /**
     * micIndex counts the owner as 0, so micIndex 1 reads micUsers[0]. With two users, micIndex 0
     * gives -1 and micIndex 3 gives 2; both are out of range and return false.
     */
    @JvmStatic
    fun hasMicUser(micIndex: Int): Boolean {
        // -1代表房主
        val participantIndex = micIndex - 1// 去掉房主
        if (participantIndex < 0 || participantIndex >= (micUsers?.size ?: 0)) return false
        return !(micUsers?.get(participantIndex)?.uid.isNullOrBlank())
    }

    @JvmStatic
    fun findMicPosition(uid: String?): MicPositionData? {
        // A blank or null uid never matches a seat.
        if (uid.isNullOrBlank()) return null
        // 单人房房主为特例，特殊判断
        if (roomType == 1 && uid == ownerUid) {
            val positionData = MicPositionData()
            positionData.index = -1
            positionData.position = centerPosition
            positionData.uid = uid
            return positionData
        }
        val positionData = if (uid.isNullOrBlank()) {
            null
        } else {
            // indexOfFirst gives -1 when the uid is absent or micUsers is null. No seat is stored
            // under -1, so the position is null. A uid at list index 2 reads micPositions[2].
            val micIndex = micUsers?.indexOfFirst { it.uid == uid } ?: -1
            val position = micPositions[micIndex]
            val data = MicPositionData()
            data.index = micIndex
            data.position = position
            data.uid = uid
            data
        }
        // The video room owner is not in the seat list, so when no seat point is found the owner
        // falls back to the side point with index -1.
        if (positionData?.position == null && roomType == 2
            && roomMode == RoomModeType.MODE_VIDEO.value && uid == ownerUid) {
            //视频房主播
            val positionData = MicPositionData()
            positionData.index = -1
            positionData.position = sidePosition
            positionData.uid = uid
            return positionData
        }
        return positionData
    }


    @JvmStatic
    fun avatarPositionAt(position: Int): IntArray? {
        Logger.debug(
            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
            ReviewConfig.decodeString("kixQmgTswmxmsrJvsqQmgMh qmgMhA") + position + ReviewConfig.decodeString(
                " rsvqepQmgTswmxmsrA"
            ) + micPositions
        )
        // Converts a one-based seat number to a map key: avatarPositionAt(1) reads key 0. This
        // matches the offset used in hasMicUser.
        return avatarPositions[position - 1]
    }

    @JvmStatic
    fun micPositionAt(position: Int): IntArray? {
        Logger.debug(
            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
            ReviewConfig.decodeString("kixQmgTswmxmsrJvsqQmgMh qmgMhA") + position + ReviewConfig.decodeString(
                " rsvqepQmgTswmxmsrA"
            ) + micPositions
        )
        // Uses the same one-based conversion as avatarPositionAt. A seat that was never measured
        // returns null.
        return micPositions[position - 1]
    }

    @JvmStatic
    fun setMicUsers(list: List<LiveMicUserInfo>?){
        Logger.debug(
            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
            ReviewConfig.decodeString("ythexiQmgPmwx vssqX}tiA") + roomType
        )
        // For type 3 the new list is ignored and the previous micUsers value stays.
        if (roomType == 3) {
            return
        }
        micUsers = list
        Logger.debug(
            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
            ReviewConfig.decodeString("ythexiQmgPmwx wm~iA") + micUsers?.size
        )
    }

    /**
     * Call this before refreshMicPositions for a new room. It clears only the two seat maps;
     * centerPosition, sidePosition, anchorPosition and micUsers keep their old values.
     */
    @JvmStatic
    fun setRoomState(roomType: Int, roomMode: Int, ownerUid: String?) {
        this.roomType = roomType
        this.ownerUid = ownerUid
        this.roomMode = roomMode
        Logger.debug(
            ReviewConfig.decodeString("VssqQmgMrjsQerekiv"),
            ReviewConfig.decodeString("ythexiVssqX}ti vssqX}tiA") + roomType + ReviewConfig.decodeString(
                " s{rivYmhA"
            ) + ownerUid
        )
        micPositions.clear()
        avatarPositions.clear()
    }
}
