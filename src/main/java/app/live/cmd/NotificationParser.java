/*
 * Turns a raw notification string into a typed command object. The text is logged and then parsed
 * with Gson, and it must be a JSON object that holds an integer command id. If it is not, the
 * method returns null, and a parse failure is also logged and reported as an analytics event. The
 * id is compared against CommandType values in a fixed if-else chain, and the whole JSON object is
 * deserialized by JsonUtil into the class chosen for that id. Ids with no branch still yield a
 * plain NotificationCmd that carries just the id, rather than null.
 */
package app.live.cmd;

import logging.Logger;
import app.di.FlagHelpers;
import app.json3.JsonUtil;
import app.live.reward.LiveUidCmd;
import app.live.reward.RewardWinnerCmd;
import app.msg.pk.PkAnchorStatusCmd;
import app.msg.pk.PkModeInfo;
import app.msg.pk.PkResultCmd;
import app.msg.pk.PkRoomGalvoVioCmd;
import app.msg.pk.PkScoreCmd;
import app.msg.pk.PkStartCmd;
import app.strings.ReviewConfig;

import analytics.AnalyticsTracker;

import logging.LogHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syradex.lite.vibe.app.msg.nimsdk.clientcmd.CallWaitCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AccountBlockCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorLiveEndCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorOnlineCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorRewardCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorTipCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AuditPassCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.BeAnchorCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CoinUpdateCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CustomDialogCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.FollowedCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.InviteLiveRoomCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LastMinuteGuidePayCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.OnlineCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.OnlineSignalCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.RefreshGameRecoCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.RefreshSearchEntranceCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.RejectCallEnableGuideCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.TraderCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.WantGiftCmd;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.user.CallEndToLiveRoomCmd;

/**
 * Stateless: the class has no fields, so calls share no state.
 */
public final class NotificationParser {

    // Reverses the character shift applied to the embedded strings.
    private static String decodeShifted(String encoded) {
        // The output has exactly the input's length, because each char maps to exactly one char
        // with no escapes or multi-char sequences.
        char[] decoded = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int ch = encoded.charAt(i);
            // Only codes 33 through 127 are remapped, and every other char, including spaces and
            // non-ASCII text, is copied through unchanged.
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                // Java's % keeps the sign of the dividend, so a code below 37 gives a negative
                // remainder here; for example, 33 - 37 = -4 and -4 % 94 = -4.
                int shifted = ch % 94;
                // Adding 94 to a negative remainder brings it into 0..93; continuing the example,
                // -4 becomes 90 and the final char code is 90 + 33 = 123.
                if (shifted < 0) {
                    shifted += 94;
                }
                // A non-negative case: code 100 becomes 63, stays 63 after % 94, and ends as 63 +
                // 33 = 96.
                ch = shifted + 33;
            }
            decoded[i] = (char) ch;
        }
        return new String(decoded);
    }

    /**
     * msg is expected to be the text of a whole JSON object; anything else ends in null before any
     * id lookup, and a known id returns the NotificationCmd subtype chosen in the chain below.
     */
    public static NotificationCmd parseNotificationCmd(String msg) {
        // The raw message is logged before parsing, so input that fails later is still recorded.
        LogHelper.log("nwsr>", msg, Logger.INSTANCE, ReviewConfig.decodeString("GywxsqRsxmjmgexmsrTevwiv"));
        JsonElement element = null;
        try {
            // Any exception from parsing, such as a syntax error, is caught so that malformed
            // input does not reach the caller; element then stays null.
            element = JsonParser.parseString(msg);
        } catch (Exception e) {
            // The log tag and the message text come from decodeShifted, and the exception is
            // appended through string concatenation.
            Logger.INSTANCE.d(
                decodeShifted("GywxsqRsxmjmgexmsrTevwiv"),
                decodeShifted("GywxsqRsxmjmgexmsrTevwiv5 ivvsv>") + e
            );
            // Besides the debug log, a parse failure builds an analytics event with one parameter
            // that holds the exception text, then hands that event to applyFlag.
            AnalyticsTracker tracker = new AnalyticsTracker(decodeShifted("mkrsvicqwk"));
            tracker.putParam(
                decodeShifted("viewsr"),
                decodeShifted("tevwicivvsv>") + e
            );
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        }
        // This is reached after the catch above, where element is still null.
        if (element == null) return null;
        // Valid JSON that is an array, a primitive or a JSON null is rejected here, because the id
        // has to come from an object member.
        JsonObject cmdJson = (element instanceof JsonObject) ? (JsonObject) element : null;
        if (cmdJson == null) return null;
        Integer cmdId = null;
        try {
            // get returns Java null only when the key is missing; an explicit JSON null comes back
            // as a JsonNull element, for which getAsInt throws and the catch below applies.
            JsonElement cmdIdEle = cmdJson.get(decodeShifted("gqhcmh"));
            if (cmdIdEle != null) {
                // A numeric string such as "12" is still read as 12, but non-numeric text makes
                // getAsInt throw, which leaves cmdId null.
                cmdId = cmdIdEle.getAsInt();
            }
        } catch (Exception e) {
            // This path only logs and sends no analytics event, unlike the parse failure above.
            Logger.INSTANCE.d(
                ReviewConfig.decodeString("GywxsqRsxmjmgexmsrTevwiv"),
                ReviewConfig.decodeString("GywxsqRsxmjmgexmsrTevwiv ivvsv>") + e
            );
        }
        // A missing key and an unreadable id both end here with null.
        if (cmdId == null) return null;
        // The id is unboxed once, so each comparison below is a plain int check.
        int id = cmdId;
        // Each command id maps to the class its payload is deserialized into.
        if (id == CommandType.LiveHighLights.getType()) {
            // The whole object, including the id member, is passed on rather than a nested
            // payload.
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LiveHighlightsCmd.class);
        } else if (id == CommandType.ServerCall.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, ServerCallCmd.class);
        } else if (id == CommandType.SpFollowOnline.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AnchorOnlineCmd.class);
        } else if (id == CommandType.FollowAnchorOnline.getType() || id == CommandType.FollowAnchorOffline.getType()) {
            // Two ids share OnlineCmd here, so the returned class alone does not tell the online
            // event from the offline one.
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, OnlineCmd.class);
        } else if (id == CommandType.AnchorGetMoney.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AnchorMoneyCmd.class);
        } else if (id == CommandType.FixedCallDuration.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, FixedDurationCmd.class);
        } else if (id == CommandType.FreeCallNotification.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, EmptyCmd.class);
        } else if (id == CommandType.CustomizeDialog.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CustomDialogCmd.class);
        } else if (id == CommandType.Followed.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, FollowedCmd.class);
        } else if (id == CommandType.BeAnchor.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, BeAnchorCmd.class);
        } else if (id == CommandType.CallWaiting.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CallWaitCmd.class);
        } else if (id == CommandType.AccountBlock.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AccountBlockCmd.class);
        } else if (id == CommandType.CallBack.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CallBackCmd.class);
        } else if (id == CommandType.AnchorTip.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AnchorTipCmd.class);
        } else if (id == CommandType.AnchorPunishment.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AnchorPunishCmd.class);
        } else if (id == CommandType.AnchorLiveEnd.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AnchorLiveEndCmd.class);
        } else if (id == CommandType.KickOutRoom.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, KickOutRoomCmd.class);
        } else if (id == CommandType.KickOutThemePartyRoom.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, KickOutThemePartyRoomCmd.class);
        } else if (id == CommandType.AnchorLevelUpdate.getType()) {
            // AnchorLevelUpdate and UserLevelUpdate further down both produce LevelUpdateCmd.
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LevelUpdateCmd.class);
        } else if (id == CommandType.AnchorExtraBonus.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, EmptyNotifyCmd.class);
        } else if (id == CommandType.AnchorReward.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AnchorRewardCmd.class);
        } else if (id == CommandType.PaySuccess.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PaySuccessCmd.class);
        } else if (id == CommandType.AuditPass.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, AuditPassCmd.class);
        } else if (id == CommandType.WantGift.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, WantGiftCmd.class);
        } else if (id == CommandType.CallLastMinuteGuidePay.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LastMinuteGuidePayCmd.class);
        } else if (id == CommandType.RefreshRank.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RankCmd.class);
        } else if (id == CommandType.LuckyGiftFloat.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LuckyGiftCmd.class);
        } else if (id == CommandType.ShowNewVersionDialog.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, TextCmd.class);
        } else if (id == CommandType.RewardFreeCard.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CountCmd.class);
        } else if (id == CommandType.RefreshLiveTab.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RefreshLiveTabCmd.class);
        } else if (id == CommandType.FruitPartyFloat.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LiveRoomInfoCmd.class);
        } else if (id == CommandType.AnchorRankBonus.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, HighlightCmd.class);
        } else if (id == CommandType.AnchorPKApply.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PkModeInfo.class);
        } else if (id == CommandType.AnchorPKMatchResult.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PkResultCmd.class);
        } else if (id == CommandType.PKRoomScoreChange.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PkScoreCmd.class);
        } else if (id == CommandType.PKRoomChangeContributionList.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PkRoomGalvoVioCmd.class);
        } else if (id == CommandType.RoomAnchorStatusChange.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PkAnchorStatusCmd.class);
        } else if (id == CommandType.PKRoomEnd.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, PkStartCmd.class);
        } else if (id == CommandType.UserLevelUpdate.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LevelUpdateCmd.class);
        } else if (id == CommandType.RejectCallEnableGuide.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RejectCallEnableGuideCmd.class);
        } else if (id == CommandType.RefreshGameListRecommend.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RefreshGameRecoCmd.class);
        } else if (id == CommandType.RefreshSearchEntrance.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RefreshSearchEntranceCmd.class);
        } else if (id == CommandType.RedDot.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RedDotCmd.class);
        } else if (id == CommandType.PersonalFrame.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, BagPropertyCmd.class);
        } else if (id == CommandType.FansLevelUpdate.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, MemberLevelCmd.class);
        } else if (id == CommandType.GameWinShareGift.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, GiftDrawCmd.class);
        } else if (id == CommandType.TraderNotify.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, TraderCmd.class);
        } else if (id == CommandType.SuperWinWinning.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RewardWinnerCmd.class);
        } else if (id == CommandType.SuperWinJoined.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, LiveUidCmd.class);
        } else if (id == CommandType.CoinUpdate.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CoinUpdateCmd.class);
        } else if (id == CommandType.GameCampaignReward.getType()) {
            // GameCampaignReward and RoomAnchorTaskUpdate, the next branch, both produce
            // RankRewardCmd.
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RankRewardCmd.class);
        } else if (id == CommandType.RoomAnchorTaskUpdate.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RankRewardCmd.class);
        } else if (id == CommandType.PayActUpdate.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, RechargeActivityCmd.class);
        } else if (id == CommandType.CommonCampaignReward.getType()) {
            // CommonCampaignReward2 further down reuses CommonCampaignDialogCmd, so both campaign
            // ids yield the same class.
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CommonCampaignDialogCmd.class);
        } else if (id == CommandType.CallEndToLiveRoom.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CallEndToLiveRoomCmd.class);
        } else if (id == CommandType.IntimacyUpdate.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, BonusScoreCmd.class);
        } else if (id == CommandType.IntimacyLevelUp.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, GiftAvatarCmd.class);
        } else if (id == CommandType.InviteLiveRoom.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, InviteLiveRoomCmd.class);
        } else if (id == CommandType.CommonCampaignReward2.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CommonCampaignDialogCmd.class);
        } else if (id == CommandType.EarnTaskRefresh.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, EarnTaskListCmd.class);
        } else if (id == CommandType.PBNotify.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, OnlineSignalCmd.class);
        } else if (id == CommandType.CrushButtonRefresh.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, TargetUidCmd.class);
        } else if (id == CommandType.CallOffRefresh.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, CallOffRefreshCmd.class);
        } else if (id == CommandType.SystemCall.getType()) {
            return (NotificationCmd) JsonUtil.fromJsonObject(cmdJson, SystemCallCmd.class);
        } else {
            // Unknown ids still give a non-null base command, and no payload fields are read from
            // the JSON for it.
            NotificationCmd cmd = new NotificationCmd();
            // Only the id is set, so callers can still see which unrecognized command arrived.
            cmd.setCmdId(id);
            return cmd;
        }
    }
}
