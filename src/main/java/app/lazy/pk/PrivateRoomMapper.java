/*
 * Converts network-side private room messages into the app's data models through static functions
 * that call one another. toCallInfo builds a whole call by handing its nested room, user and theme
 * parts to toPrivateRoomInfo, toUserInfo and toThemeInfo, and toRoomInfoPage reuses
 * toPrivateRoomInfo for each listed room. Each enum conversion switches on a numeric code and,
 * when the code is not listed, falls back to the first declared constant of the target enum, so no
 * enum field comes out null. Nested objects that are absent in the input stay null in the output.
 * No state is kept between calls.
 */
package app.lazy.pk;

import com.syradex.lib.scommon.Page;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomSpecieSetting;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomStatusInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomUserInfo;
import com.syradex.lite.vibe.app.data.model.user.UserInfo;

import app.decoration.DecorationSet;
import app.decoration.UserInfo2;
import app.lazy.pkgift.UserInfoMapper;
import app.playback.MediaTrack;
import app.publish.CallAction;
import app.publish.CallEndReason;
import app.publish.ListContentBinding;
import app.publish.PagedRoomList;
import app.publish.PrivateRoomCall;
import app.publish.PrivateRoomCallAbilityStatus;
import app.publish.PrivateRoomInfo2;
import app.publish.PrivateRoomSpecie;
import app.publish.PrivateRoomStatusMessage;
import app.publish.PrivateRoomTheme;
import app.publish.PrivateRoomThemeDetails;
import app.publish.Question;
import app.publish.QuestionList;
import app.publish.RoomUserPackage;
import app.publish.TariffRate;
import app.timing2.CallAbilityStatus;
import app.timing2.PrivateRoomAction;
import app.timing2.PrivateRoomCallRole;
import app.timing2.PrivateRoomEndReason;
import app.timing2.PrivateRoomLabel;
import app.timing2.PrivateRoomLabels;
import app.timing2.PrivateRoomSection;
import app.timing2.PrivateRoomStatus;
import app.timing2.ThemeType;

import collectionutil.CollectionUtils2;

import syvinex.SyviNexMapper;

import java.util.ArrayList;

public final class PrivateRoomMapper {
    /**
     * Builds a PrivateRoomInfo from the uid, the optional user, the title, the call ability and
     * the optional theme in use.
     */
    public static final PrivateRoomInfo toPrivateRoomInfo(PrivateRoomInfo2 privateRoomInfo) {
        CallAbilityStatus callAbilityStatus;
        PrivateRoomThemeInfo privateRoomThemeInfo = null;
        long verifyKey = privateRoomInfo.getUid();
        UserInfo2 userInfo2 = privateRoomInfo.getUserInfo();
        // A missing user gives a null user; a present one goes through UserInfoMapper.toUserInfo.
        UserInfo userInfo = userInfo2 != null ? UserInfoMapper.toUserInfo(userInfo2) : null;
        String title = privateRoomInfo.getTitle();
        PrivateRoomCallAbilityStatus callAbilityStatus2 = privateRoomInfo.getCallAbilityStatus();
        // getCallAbilityStatus is dereferenced without a check, so the input must carry a status;
        // codes 0, 1 and 2 map to NONE, ON and OFF.
        int value = callAbilityStatus2.getValue();
        switch (value) {
            case 0:
                callAbilityStatus = CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
                break;
            case 1:
                callAbilityStatus = CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON;
                break;
            case 2:
                callAbilityStatus = CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_OFF;
                break;
            default:
                callAbilityStatus = null;
                break;
        }
        // Any other code, for example 7, leaves null here and is replaced by the first constant
        // CallAbilityStatus declares.
        if (callAbilityStatus == null) {
            CallAbilityStatus[] values = CallAbilityStatus.values();
            callAbilityStatus = values[0];
        }
        CallAbilityStatus callAbilityStatus3 = callAbilityStatus;
        PrivateRoomThemeDetails useTheme = privateRoomInfo.getUseTheme();
        // The theme is converted through toThemeInfo only when one is in use; otherwise the field
        // stays null.
        if (useTheme != null) {
            privateRoomThemeInfo = toThemeInfo(useTheme);
        }
        return new PrivateRoomInfo(verifyKey, userInfo, title, callAbilityStatus3, privateRoomThemeInfo, 8);
    }

    /**
     * Converts the optional user and the optional package item independently, so either one
     * missing does not stop the other from being filled.
     */
    public static final PrivateRoomUserInfo toUserInfo(RoomUserPackage roomUserPackage) {
        UserInfo userInfo;
        UserInfo2 userInfo2 = roomUserPackage.getUserInfo();
        if (userInfo2 != null) {
            userInfo = UserInfoMapper.toUserInfo(userInfo2);
        } else {
            userInfo = null;
        }
        DecorationSet packageItem = roomUserPackage.getPackageItem();
        // The package item goes through SyviNexMapper.toPackageItem only when present.
        return new PrivateRoomUserInfo(userInfo, packageItem != null ? SyviNexMapper.toPackageItem(packageItem) : null);
    }

    public static final PrivateRoomTheme toRoomTheme(ThemeType themeType) {
        PrivateRoomTheme privateRoomTheme;
        // Matches on ordinal(), not on a wire value, so the result follows the declaration order
        // of ThemeType: reordering its constants changes which PrivateRoomTheme comes back.
        int value = themeType.ordinal();
        switch (value) {
            case 0:
                privateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE;
                break;
            case 1:
                privateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_MAKE_FRIENDS;
                break;
            case 2:
                privateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_SHARE_FEELINGS;
                break;
            default:
                privateRoomTheme = null;
                break;
        }
        // An ordinal past 2 falls back to the first PrivateRoomTheme constant.
        if (privateRoomTheme == null) {
            PrivateRoomTheme[] values = PrivateRoomTheme.values();
            privateRoomTheme = values[0];
        }
        return privateRoomTheme;
    }

    /**
     * Turns one page of listed rooms into a PrivateRoomSection of paging data plus converted
     * rooms.
     */
    public static final PrivateRoomSection toRoomInfoPage(PagedRoomList pagedRoomList) {
        MediaTrack mediaTrack;
        Page page = pagedRoomList.getPage();
        // Without page data the section gets a null MediaTrack, but its room list is still built.
        if (page != null) {
            long total = page.getTotal();
            long offset = page.getOffset();
            long limit = page.getLimit();
            boolean has_more = page.getHas_more();
            String session = page.getSession();
            // MediaTrack holds a page as id (the total), position (the offset), length (the
            // limit), enabled (has_more) and name (the session).
            mediaTrack = new MediaTrack(total, offset, limit, has_more, session);
        } else {
            mediaTrack = null;
        }
        Iterable<PrivateRoomInfo2> iterable = (Iterable) pagedRoomList.getRoomInfoList();
        // The list is presized from the source count and filled in source order, one
        // toPrivateRoomInfo call per room, so an empty source yields an empty list, not null.
        ArrayList<PrivateRoomInfo> arrayList = new ArrayList<>(CollectionUtils2.size(iterable));
        for (PrivateRoomInfo2 privateRoomInfo : iterable) {
            arrayList.add(toPrivateRoomInfo(privateRoomInfo));
        }
        return new PrivateRoomSection(mediaTrack, arrayList);
    }

    public static final PrivateRoomLabels toPriceList(QuestionList questionList) {
        // Each Question becomes a PrivateRoomLabel holding its msgId and question text, in the
        // order given; nothing is filtered or deduplicated.
        Iterable<Question> iterable = (Iterable) questionList.getQuestionList();
        ArrayList<PrivateRoomLabel> arrayList = new ArrayList<>(CollectionUtils2.size(iterable));
        for (Question question : iterable) {
            arrayList.add(new PrivateRoomLabel(question.getMsgId(), question.getQuestion()));
        }
        return new PrivateRoomLabels(arrayList);
    }

    public static final PrivateRoomThemeInfo toThemeInfo(PrivateRoomThemeDetails privateRoomThemeDetails) {
        ThemeType themeType;
        PrivateRoomTheme themeType2 = privateRoomThemeDetails.getTheme_type();
        // getTheme_type is read without a null check; codes 0, 1 and 2 map to NONE, MAKE_FRIENDS
        // and SHARE_FEELINGS, and any other code to the first ThemeType constant.
        int value = themeType2.getValue();
        switch (value) {
            case 0:
                themeType = ThemeType.PRIVATE_ROOM_THEME_NONE;
                break;
            case 1:
                themeType = ThemeType.PRIVATE_ROOM_THEME_MAKE_FRIENDS;
                break;
            case 2:
                themeType = ThemeType.PRIVATE_ROOM_THEME_SHARE_FEELINGS;
                break;
            default:
                themeType = null;
                break;
        }
        if (themeType == null) {
            ThemeType[] values = ThemeType.values();
            themeType = values[0];
        }
        ThemeType themeType3 = themeType;
        // The five text fields are passed to the result unchanged.
        String themeIconUrl = privateRoomThemeDetails.getTheme_icon_url();
        String themeName = privateRoomThemeDetails.getTheme_name();
        String titleIconUrl = privateRoomThemeDetails.getTitle_icon_url();
        String infoOptionIconUrl = privateRoomThemeDetails.getInfo_option_icon_url();
        String themeDesc = privateRoomThemeDetails.getTheme_desc();
        return new PrivateRoomThemeInfo(themeType3, themeIconUrl, themeName, titleIconUrl, infoOptionIconUrl, themeDesc);
    }

    /**
     * Assembles the full call record: identifiers and channel credentials are copied as they come,
     * enum codes are translated with the first-constant fallback, and the participant, room,
     * status, price and specie blocks are each built only when their source block exists.
     */
    public static final PrivateRoomCallInfo toCallInfo(PrivateRoomCall privateRoomCall) {
        PrivateRoomCallRole privateRoomCallRole;
        PrivateRoomStatus privateRoomStatus;
        PrivateRoomAction privateRoomAction;
        PrivateRoomEndReason privateRoomEndReason;
        PrivateRoomStatusInfo privateRoomStatusInfo;
        PrivateRoomPriceSetting privateRoomPriceSetting;
        PrivateRoomSpecieSetting privateRoomSpecieSetting;
        String roomCallId = privateRoomCall.getRoomCallId();
        long chatroomId = privateRoomCall.getChatroomId();
        long establishedAt = privateRoomCall.getEstablishedAt();
        String channel = privateRoomCall.getChannel();
        String token = privateRoomCall.getToken();
        app.publish.PrivateRoomCallRole role = privateRoomCall.getRole();
        // Role codes 0, 1 and 2 become NONE, CALLER and CALLEE; anything else becomes the first
        // declared PrivateRoomCallRole.
        int value = role.getValue();
        switch (value) {
            case 0:
                privateRoomCallRole = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE;
                break;
            case 1:
                privateRoomCallRole = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER;
                break;
            case 2:
                privateRoomCallRole = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLEE;
                break;
            default:
                privateRoomCallRole = null;
                break;
        }
        if (privateRoomCallRole == null) {
            PrivateRoomCallRole[] values = PrivateRoomCallRole.values();
            privateRoomCallRole = values[0];
        }
        PrivateRoomCallRole privateRoomCallRole2 = privateRoomCallRole;
        long callerUid = privateRoomCall.getCallerUid();
        long calleeUid = privateRoomCall.getCalleeUid();
        long robotUid = privateRoomCall.getRobotUid();
        RoomUserPackage callerInfo = privateRoomCall.getCallerInfo();
        // The caller, callee and robot are converted independently through toUserInfo, so a
        // missing callee still leaves the caller and robot filled.
        PrivateRoomUserInfo userInfo = callerInfo != null ? toUserInfo(callerInfo) : null;
        RoomUserPackage calleeInfo = privateRoomCall.getCalleeInfo();
        PrivateRoomUserInfo userInfo2 = calleeInfo != null ? toUserInfo(calleeInfo) : null;
        RoomUserPackage robotInfo = privateRoomCall.getRobotInfo();
        PrivateRoomUserInfo userInfo3 = robotInfo != null ? toUserInfo(robotInfo) : null;
        PrivateRoomInfo2 roomInfo = privateRoomCall.getRoomInfo();
        // The room reuses toPrivateRoomInfo, so its call ability and theme follow the same
        // fallback rules as a listed room.
        PrivateRoomInfo roomInfo2 = roomInfo != null ? toPrivateRoomInfo(roomInfo) : null;
        PrivateRoomStatusMessage statusIno = privateRoomCall.getStatusIno();
        // A missing status block makes the whole PrivateRoomStatusInfo null; status, action and
        // end reason are translated only when it exists.
        if (statusIno != null) {
            ListContentBinding status = statusIno.getStatus();
            int value2 = status.getValue();
            // Status codes run 0 to 5 and then jump to 100 for END; a code such as 6 or 99 is not
            // listed and falls back to the first PrivateRoomStatus constant.
            switch (value2) {
                case 0:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE;
                    break;
                case 1:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_INIT;
                    break;
                case 2:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_RINGING;
                    break;
                case 3:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_CONNECTING;
                    break;
                case 4:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_ESTABLISHED;
                    break;
                case 5:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_LEAVE;
                    break;
                case 100:
                    privateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_END;
                    break;
                default:
                    privateRoomStatus = null;
                    break;
            }
            if (privateRoomStatus == null) {
                PrivateRoomStatus[] values2 = PrivateRoomStatus.values();
                privateRoomStatus = values2[0];
            }
            PrivateRoomStatus privateRoomStatus2 = privateRoomStatus;
            // The update time, timeout time and timeout seconds are copied without conversion.
            long statusUpdateAt = statusIno.getStatusUpdateAt();
            long statusTimeoutAt = statusIno.getStatusTimeoutAt();
            int statusTimeoutSec = statusIno.getStatusTimeoutSec();
            CallAction action = statusIno.getAction();
            int value3 = action.getValue();
            // Action codes come in bands: 0 to 2 for none, prepare and cancel, 11 to 13 for
            // answer, reject and miss, 21 to 23 for begin, pause and resume, and 100 for hangup. A
            // code between bands, such as 3 or 20, takes the fallback.
            switch (value3) {
                case 0:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE;
                    break;
                case 1:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_PREPARE;
                    break;
                case 2:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_CANCEL;
                    break;
                case 11:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER;
                    break;
                case 12:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT;
                    break;
                case 13:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_MISS;
                    break;
                case 21:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN;
                    break;
                case 22:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_PAUSE;
                    break;
                case 23:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_RESUME;
                    break;
                case 100:
                    privateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP;
                    break;
                default:
                    privateRoomAction = null;
                    break;
            }
            if (privateRoomAction == null) {
                PrivateRoomAction[] values3 = PrivateRoomAction.values();
                privateRoomAction = values3[0];
            }
            PrivateRoomAction privateRoomAction2 = privateRoomAction;
            CallEndReason endReason = statusIno.getEndReason();
            int value4 = endReason.getValue();
            // End reasons named CLIENT use codes 1 to 7 plus 99, and those named SERVER use 101 to
            // 111, 130 to 133, 140 and 199. Codes outside these, such as 100 or 112, are not
            // listed and fall back to the first PrivateRoomEndReason constant.
            switch (value4) {
                case 0:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE;
                    break;
                case 1:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_CANCEL;
                    break;
                case 2:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_REJECT;
                    break;
                case 3:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_MISS;
                    break;
                case 4:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_HANGUP;
                    break;
                case 5:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_AGORA;
                    break;
                case 6:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_WAIT_TIMEOUT;
                    break;
                case 7:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_KILL_PROCESS;
                    break;
                case 99:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_OTHER;
                    break;
                case 101:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_BALANCE_NOT_ENOUGH;
                    break;
                case 102:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_INIT_TIMEOUT;
                    break;
                case 103:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_RINGING_TIMEOUT;
                    break;
                case 104:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_CONNECTING_TIMEOUT;
                    break;
                case 105:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_HEARTBEAT_TIMEOUT;
                    break;
                case 106:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_1V1_TIMEOUT;
                    break;
                case 107:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_NOT_IN_ROOM_NOT_1V1;
                    break;
                case 108:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_CALLER_HEARTBEAT_TIMEOUT;
                    break;
                case 109:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_CALLEE_HEARTBEAT_TIMEOUT;
                    break;
                case 110:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_CALLEE_BUSY;
                    break;
                case 111:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_RINGING_NOTIFY_LOST;
                    break;
                case 130:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_UNKNOWN_CHARGE_SOURCE;
                    break;
                case 131:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_BEGIN_CHARGE_FAIL;
                    break;
                case 132:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_MINUTE_CHARGE_FAIL;
                    break;
                case 133:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_NOT_ENOUGH_COINS;
                    break;
                case 140:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_HEARTBEAT_CHECK_ABNORMAL;
                    break;
                case 199:
                    privateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_SERVER_OTHER;
                    break;
                default:
                    privateRoomEndReason = null;
                    break;
            }
            if (privateRoomEndReason == null) {
                PrivateRoomEndReason[] values4 = PrivateRoomEndReason.values();
                privateRoomEndReason = values4[0];
            }
            // The status block is built only after all three enums have been resolved, so none of
            // them is null here.
            privateRoomStatusInfo = new PrivateRoomStatusInfo(privateRoomStatus2, statusUpdateAt, statusTimeoutAt, statusTimeoutSec, privateRoomAction2, privateRoomEndReason);
        } else {
            privateRoomStatusInfo = null;
        }
        long durationSec = privateRoomCall.getDurationSec();
        TariffRate priceSetting = privateRoomCall.getPriceSetting();
        // The price block copies base minutes, base price and price per minute unchanged when
        // present and is null otherwise.
        if (priceSetting != null) {
            int baseMinute = priceSetting.getBaseMinute();
            int basePrice = priceSetting.getBasePrice();
            int pricePerMin = priceSetting.getPricePerMin();
            privateRoomPriceSetting = new PrivateRoomPriceSetting(baseMinute, basePrice, pricePerMin);
        } else {
            privateRoomPriceSetting = null;
        }
        PrivateRoomSpecie specieSetting = privateRoomCall.getSpecieSetting();
        // The specie block holds only the per-minute value and is null when the source has none.
        if (specieSetting != null) {
            int speciePerMin = specieSetting.getSpeciePerMin();
            privateRoomSpecieSetting = new PrivateRoomSpecieSetting(speciePerMin);
        } else {
            privateRoomSpecieSetting = null;
        }
        // The constructor takes establishedAt first, before roomCallId, which differs from the
        // order the fields were read above, so take care when adding or moving arguments.
        return new PrivateRoomCallInfo(establishedAt, roomCallId, chatroomId, channel, token, privateRoomCallRole2, callerUid, calleeUid, robotUid, userInfo, userInfo2, userInfo3, roomInfo2, privateRoomStatusInfo, durationSec, privateRoomPriceSetting, privateRoomSpecieSetting, 8257536);
    }
}
