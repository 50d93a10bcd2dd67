/*
 * Reacts to an image load for a live room. When the image is ready, it marks the room and stream
 * as live through TelsaRenAdapter.putLiveState, using the request id, live id and room mode from
 * the user info. It then posts a TimedRecord on the EventBus. A load error does nothing, so the
 * live state is written only on success.
 */
package app.feed;

import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;

import app.call.model.TimedRecord;

import app.image3.ImageLoader;

import eventbus.EventBus;

import imaging.ImageResource;

public final class LiveRoomResultCallback implements ImageLoader.LoadCallback {
   public final TelsaRenAdapter host;
   public final String roomId;
   public final String streamId;
   public final UserInfo userInfo;

   public LiveRoomResultCallback(final TelsaRenAdapter host, final String roomId, final String streamId, final UserInfo userInfo) {
      this.host = host;
      this.roomId = roomId;
      this.streamId = streamId;
      this.userInfo = userInfo;
   }

   @Override
   public final void onLoadError(GlideException error) {
   }

   @Override
   public final void onResourceReady(ImageResource resource) {
      String roomId = this.roomId;
      String streamId = this.streamId;
      UserInfo userInfo = this.userInfo;
      long reqId = userInfo.getReqId();
      String liveId = userInfo.getLiveId();
      RoomModeType roomModeType = userInfo.getRoomModeType();
      // getClass throws NullPointerException when host is null, before the static call runs.
      this.host.getClass();
      TelsaRenAdapter.putLiveState(roomId, streamId, true, reqId, liveId, roomModeType);
      String currentRoomId = this.roomId;
      // The record is posted only when both room id and stream id are non-empty, while
      // putLiveState above runs even without them.
      if (currentRoomId != null && currentRoomId.length() != 0) {
         String currentStreamId = this.streamId;
         if (currentStreamId != null && currentStreamId.length() != 0) {
            EventBus eventBus = EventBus.INSTANCE;
            String eventRoomId = this.roomId;
            String eventStreamId = this.streamId;
            // Shift-decodes the record type.
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
               int c = "tevx}".charAt(i);
               // Each character from 33 to 127 is moved back four places within a range of 94
               // codes with wraparound; for example, 33 gives -4, wraps to 90 and ends as 123.
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            String type = new String(chars);
            long eventReqId = userInfo.getReqId();
            EventBus.post(new TimedRecord(eventRoomId, eventStreamId, type, eventReqId));
         }
      }
   }
}
