/*
 * Runnable that applies one action code to RtcManager's static join state. It resets
 * RtcManager.reconnectAttempts and resolves the FollowCallController through RalraTia. The call
 * counts as busy when that controller is busy or TrackingState.instance is active. It logs the
 * action, mode and busy flag, and changes join state only when not busy.
 */
package app.config8;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;

import logging.Logger;

import app.audit.FollowCallController;

import app.core2.TrackingState;

import unnamed.LogFormat;

public final class ChannelStateTask implements Runnable {
   public final int action;
   public final int mode;
   public final String channelId;

   public ChannelStateTask(int action, int mode, String channelId) {
      this.action = action;
      this.mode = mode;
      this.channelId = channelId;
   }

   @Override
   public final void run() {
      // The counter is reset on every run, busy or not, so the attempt limit in RtcCodeTask starts
      // counting again.
      RtcManager.reconnectAttempts = 0;
      Object service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController.class);
      // With no registered controller it throws IllegalStateException; nothing after this runs,
      // but reconnectAttempts is already 0.
      if (service == null) {
         String message = MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), FollowCallController.class, " mrxivjegi");
         throw new IllegalStateException(message.toString());
      } else {
         boolean busy;
         if (!((FollowCallController) service).isBusy()) {
            if (!TrackingState.instance.isActive()) {
               busy = false;
            } else {
               busy = true;
            }
         } else {
            busy = true;
         }

         String tag = ReviewConfig.decodeString("hu1VxgLiptiv");
         StringBuilder builder = new StringBuilder();
         builder.append(ReviewConfig.decodeString("srWyggiww egxmsrA"));
         int action = this.action;
         LogFormat.appendWithSuffix(builder, action, "0ymhA");
         Logger.info(tag, builder.append(this.mode).append(ReviewConfig.decodeString("0mwGeppmrkA")).append(busy).toString());
         // When busy, only the counter reset and the log line take effect.
         if (!busy) {
            // Action 6 reports code 0 for channelId, marks the channel joined, clears leavePending
            // and copies the room id from roomInfo, or null when roomInfo is absent.
            if (action != 6) {
               if (action != 9) {
                  if (action != 14) {
                     // Actions 14 and 15 both set leavePending; any action other than 6, 9, 14 and
                     // 15 leaves the state untouched.
                     if (action == 15) {
                        RtcManager.leavePending = true;
                     }
                  } else {
                     RtcManager.leavePending = true;
                  }
               } else {
                  RtcManager.joined = false;
                  RtcManager.leavePending = false;
               }
            } else {
               RtcManager.reportJoinError(0, this.channelId);
               RtcManager.joined = true;
               RtcManager.leavePending = false;
               LiveChannelInfo roomInfo = RtcManager.roomInfo;
               RtcManager.currentRoomId = roomInfo != null ? roomInfo.getRoomId() : null;
            }
         }
      }
   }
}
