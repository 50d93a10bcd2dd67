/*
 * Converts a SessionConfig into a ChatMessage for a live chat room and sends it through
 * RoomSyncSource.requestFlow, then lets a SendMessageCoroutine read the reply. send copies user,
 * gender, country and decoration data into the app.decoration types. It resolves message type and
 * strategy codes, falling back to each enum's first constant, and maps the header and media
 * entries. The flow is passed, inside the coroutine, to qOz.gK.eI with the caller's continuation,
 * so the call may return the suspension marker instead of the message id.
 */
package app.remote3;

import com.syradex.lib.scommon.RPCReason;
import com.syradex.lite.vibe.app.data.model.user.Country;
import com.syradex.lite.vibe.app.data.model.user.SyviNexData;
import com.syradex.lite.vibe.app.data.model.user.PackageItem;
import com.syradex.lite.vibe.app.data.model.user.UserInfo;

import app.decoration.Country2;
import app.decoration.DecorationItem;
import app.decoration.DecorationSet;
import app.decoration.GenderType;
import app.decoration.UserInfo2;

import app.publish.ActionLink;
import app.publish.ChatMessage;
import app.publish.LiveChatroomInfo;
import app.publish.MessageStrategyType;
import app.publish.MsgType;
import app.publish.RoomMessage;
import app.publish.RoomSyncRepository;
import app.publish.RoomSyncSource;
import app.publish.TextStyle;
import app.publish.UserPackage;

import app.live.message.RoomType;

import app.model5.CachedMessage;

import app.token.MediaEntry;
import app.token.SenderInfo;
import app.token.SessionConfig;
import app.token.TrackInfo;

import app.net3.CallOptions;

import app.playback.Result2;

import syvinex.SyviNexMapper;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.utils.Q5;

public final class MessageSenderImpl implements MessageSender {

    /**
     * Repository passed to the constructor; every send builds its request flow on it.
     */
    public final RoomSyncSource client;
    /**
     * User-action RPC reason, read once at construction and reused for every request.
     */
    public final int reasonCode;

    public MessageSenderImpl(RoomSyncRepository image) {
        this.client = image;
        this.reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object send(
            RoomType roomType,
            String chatRoomId,
            long roomId,
            SessionConfig info,
            kotlin.coroutines.Continuation<? super Result2<String>> cont
    ) {
        // info, info.type, info.strategy and info.items are dereferenced without null checks, so
        // each must be non-null. Only user, its nested parts and header may be absent.
        String userName = info.name;
        SenderInfo userPackageVo = info.user;
        UserPackage userPackage;
        // A missing sender leaves userPackage null. Otherwise a UserPackage is built even when
        // both user and packageItem are null, and then it holds two nulls.
        if (userPackageVo != null) {
            UserInfo userInfo = userPackageVo.user;
            UserInfo2 userInfo2;
            if (userInfo != null) {
                long uid = userInfo.getUid();
                String nickname = userInfo.getNickname();
                GenderType genderType;
                // Only Male and Female have counterparts; every other gender value becomes
                // GENDER_NONE.
                switch (userInfo.getGender()) {
                    case Male:
                        genderType = GenderType.GENDER_MALE;
                        break;
                    case Female:
                        genderType = GenderType.GENDER_FEMALE;
                        break;
                    default:
                        genderType = GenderType.GENDER_NONE;
                        break;
                }
                String avatar = userInfo.getAvatar();
                String birthday = userInfo.getBirthday();
                long wealthLevel = userInfo.getWealthLevel();
                Country country = userInfo.getCountry();
                Country2 country2 = null;
                // Country2 takes code, image and name in that order. The numeric code is converted
                // to text, so code 86 becomes "86".
                if (country != null) {
                    String name = country.getName();
                    String image = country.getImage();
                    String code = String.valueOf(country.getCode());
                    country2 = new Country2(
                            code,
                            image,
                            name,
                            8
                    );
                }
                String uTypeId = userInfo.getUType();
                // A null user type is replaced before UserInfo2 is built, while nickname, avatar
                // and birthday pass through as they are, nulls included.
                if (uTypeId == null) {
                    uTypeId = "";
                }
                userInfo2 = new UserInfo2(
                        uid,
                        nickname,
                        genderType,
                        avatar,
                        birthday,
                        wealthLevel,
                        country2,
                        uTypeId,
                        userInfo.getSpecieLevel(),
                        userInfo.isOnline(),
                        63552
                );
            } else {
                userInfo2 = null;
            }
            PackageItem packageData = userPackageVo.packageItem;
            DecorationSet decorationSet = null;
            if (packageData != null) {
                SyviNexData avatarData = packageData.getAvatarFrame();
                // A frame is converted by SyviNexMapper.toFrameData only when present. An absent
                // frame stays null inside the DecorationSet.
                DecorationItem avatarItem = avatarData != null ? SyviNexMapper.toFrameData(avatarData) : null;
                SyviNexData bubbleData = packageData.getChatFrame();
                DecorationItem bubbleItem = bubbleData != null ? SyviNexMapper.toFrameData(bubbleData) : null;
                decorationSet = new DecorationSet(
                        avatarItem,
                        bubbleItem,
                        28
                );
            }
            userPackage = new UserPackage(
                    userInfo2,
                    decorationSet,
                    4
            );
        } else {
            userPackage = null;
        }
        // A null from fromValue falls back to the first MsgType constant, so ChatMessage never
        // receives a null type.
        MsgType type = MsgType.Companion.fromValue(info.type.getValue());
        if (type == null) {
            type = MsgType.values()[0];
        }
        MessageStrategyType strategyType;
        // Codes 0, 1 and 2 select a strategy. Any other code, for example 7, leaves null here and
        // is then replaced by the first MessageStrategyType constant.
        switch (info.strategy.getValue()) {
            case 0:
                strategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE;
                break;
            case 1:
                strategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_ALL;
                break;
            case 2:
                strategyType = MessageStrategyType.MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL;
                break;
            default:
                strategyType = null;
                break;
        }
        if (strategyType == null) {
            strategyType = MessageStrategyType.values()[0];
        }
        TextStyle textStyle;
        TrackInfo trackInfo = info.header;
        // TextStyle copies the header's title, artist, album, genre, duration and cover URL;
        // without a header there is no TextStyle.
        if (trackInfo != null) {
            textStyle = new TextStyle(
                    trackInfo.title,
                    trackInfo.artist,
                    trackInfo.album,
                    trackInfo.genre,
                    trackInfo.duration,
                    trackInfo.coverUrl,
                    64
            );
        } else {
            textStyle = null;
        }
        Iterable<MediaEntry> entries = info.items;
        // Each media entry becomes one ActionLink, in the same order. An empty items list yields
        // an empty list, not null.
        List list = new ArrayList(qs9.nN.Ax(entries));
        for (MediaEntry entry : entries) {
            list.add(new ActionLink(
                    entry.name,
                    entry.size,
                    entry.timestamp,
                    entry.tags,
                    entry.path,
                    32
            ));
        }
        // userName and info.extras pass into the ChatMessage without any check or conversion.
        ChatMessage chatMessage = new ChatMessage(
                userName,
                userPackage,
                type,
                strategyType,
                textStyle,
                list,
                info.extras,
                128
        );
        // The chat message is wrapped in LiveChatroomInfo with the room type, chat room id and
        // room id. It is sent with the stored reason code and CallOptions.MIDDLE.
        Flow<CachedMessage<RoomMessage>> flow = this.client.requestFlow(
                new LiveChatroomInfo(
                        roomType,
                        chatRoomId,
                        roomId,
                        chatMessage,
                        16
                ),
                this.reasonCode,
                null,
                null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        // SendMessageCoroutine takes the first reply and turns it into a Result2 that holds the
        // message id.
        return qOz.gK.eI(Q5.aK_4, new SendMessageCoroutine(flow, null), cont);
    }
}
