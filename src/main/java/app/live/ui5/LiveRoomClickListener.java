/*
 * Click handler whose behaviour depends on a type code: type 0 does nothing, and any other value
 * reopens the current live room. On that path it reports an analytics event with the room type and
 * room mode and writes a debug log. It also copies the RTC engine's current audio mixing position
 * into the music info, if there is one. If both a current activity and a current room exist, it
 * records a page view, resolves the LiveRoomController implementation and opens the room with the
 * anchor uid, live id, room id, type and room list. All room data is read from LiveRoomManager's
 * static state at click time.
 */
package app.live.ui5;

import android.app.Activity;
import android.view.View;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.util.List;

import app.activity.ActivityTracker2;
import logging.Logger;
import app.config8.RtcManager;
import app.live.room4.LiveRoomManager;
import app.live.room4.RoomState;
import app.pagetrack.PageTracker;
import app.audit.LiveRoomController;
import app.strings.StringTable;
import app.text.TextJoiner;
import eventparams.TrackerParams;
import analytics.AnalyticsTracker;

public final class LiveRoomClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 ignores the click, and any other value runs the room-reopening
     * path.
     */
    public final int type;

    public LiveRoomClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Only the tag is read, and nothing happens for type 0.
                String tag = AnchorCardHolder.TAG;
                return;
            }
            default: {
                boolean active = LiveRoomManager.active;
                String firstParam = StringTable.decodeString("tmt");
                RoomState currentRoom = LiveRoomManager.currentRoom;
                // With no current room, -1 is reported as the room type.
                String roomTypeValue = String.valueOf(currentRoom != null ? currentRoom.type : -1);
                String secondParam = StringTable.decodeString("fego");
                RoomState room = LiveRoomManager.currentRoom;
                LiveRoomInfo roomInfo;
                Object roomMode;
                // Falls back to MODE_NONE when the room or its info is missing, so toString is
                // never called on null.
                if (room != null && (roomInfo = room.roomInfo) != null) {
                    roomMode = roomInfo.getRoomMode();
                } else {
                    roomMode = RoomModeType.MODE_NONE;
                }
                String roomModeValue = roomMode.toString();
                AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("pmzicqsvicqmrmqm~i"));
                TrackerParams.put("izirxcegxmsr", event, firstParam, "vssqcx}ti", roomTypeValue);
                TrackerParams.put("x}ti", event, secondParam, "qshicx}ti", roomModeValue);
                AnalyticsTracker.report(event, false, 3);
                Logger.INSTANCE.d(StringTable.decodeString("|lw1EksveJpsexYxmp"),
                        StringTable.decodeString("irxivPmziVssq"));
                // The mixing position is saved before the room is opened again. Without a music
                // controller or music info, this step is skipped.
                MusicController musicController = LiveRoomManager.musicController;
                if (musicController != null) {
                    MusicInfo musicInfo = musicController.getMusicInfo();
                    if (musicInfo != null) {
                        musicInfo.setCurPosition(RtcManager.engine.getAudioMixingCurrentPosition());
                    }
                }
                Activity activity = ActivityTracker2.currentActivity;
                // An activity and a room are both needed to open the room. Without them, only the
                // analytics event and log are produced.
                if (activity != null) {
                    RoomState state = LiveRoomManager.currentRoom;
                    if (state != null) {
                        String currentPage = PageTracker.current;
                        String pageName = StringTable.decodeString("jpsexcpmzi");
                        List list = null;
                        PageTracker.track(pageName, null, 2);
                        Object service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
                        // If no LiveRoomController implementation is registered, the click throws
                        // IllegalStateException. There is no fallback.
                        if (service == null) {
                            String message = TextJoiner.join("Riih mqtp ", new StringBuilder(),
                                    LiveRoomController.class, " mrxivjegi");
                            throw new IllegalStateException(message.toString());
                        }
                        LiveRoomController router = (LiveRoomController) service;
                        UserInfo userInfo = new UserInfo();
                        LiveRoomInfo stateRoomInfo = state.roomInfo;
                        AnchorInfo anchorInfo;
                        String anchorUid;
                        // The anchor uid and live id are read through null checks, and a missing
                        // value is replaced with a decoded fallback string, not null.
                        if (stateRoomInfo != null && (anchorInfo = stateRoomInfo.getAnchorInfo()) != null) {
                            anchorUid = anchorInfo.getAnchorUid();
                        } else {
                            anchorUid = null;
                        }
                        userInfo.setUid(anchorUid == null ? StringTable.decodeString("") : anchorUid);
                        String liveId;
                        if (stateRoomInfo != null) {
                            liveId = stateRoomInfo.getLiveId();
                        } else {
                            liveId = null;
                        }
                        userInfo.setLiveId(liveId == null ? StringTable.decodeString("") : liveId);
                        String roomId = state.roomId;
                        int roomType = state.type;
                        // currentRoom is read again for the room list, and if it is null by then,
                        // the null list is passed.
                        RoomState latestRoom = LiveRoomManager.currentRoom;
                        // The remaining arguments are passed as given to openRoomWithDefaults,
                        // which supplies its own defaults.
                        LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(router, activity, userInfo, roomId, roomType,
                                latestRoom != null ? latestRoom.roomList : list, 0, null, null, null, 480);
                    }
                }
                return;
            }
        }
    }
}
