/*
 * Builds the key-numbered ChatRoomPacket payloads sent when logging in to and entering a chat
 * room, and reads the packets that come back into room, member and CDN models. buildLoginPacket
 * and buildEnterPacket both start from buildDefaultPacket's device fields and then add an app key,
 * an account and a token. buildRequestPacket instead starts from buildDataPacket's per-room
 * profile fields. Tokens come first from attachAuthToken's providers and otherwise from LoginInfo
 * or the enter data, and setToken stores either one under key 1000. ChatRoomSessionCache supplies
 * the per-room blocked flag, which both buildDataPacket and isRetryableError read.
 */
package com.netease.nimlib.chatroom;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.AppInfoUtils;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.antispam.model.AntiSpamConfig;
import com.netease.nimlib.sdk.auth.ChatRoomAuthProvider;
import com.netease.nimlib.sdk.auth.ChatRoomLoginExtProvider;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomSpatialLocation;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.util.CipherNames;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.DeviceUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 聊天室封包工厂类，用于创建和解析聊天室报文
 */
public class ChatRoomPacketFactory {

    /*
     * ******************************* 封包 ********************************
     */

    /**
     * 封装进入聊天室 packet
     *
     * @param walletMap 进入聊天室数据
     * @return packet
     */
    public static ChatRoomPacket buildLoginPacket(EnterChatRoomData walletMap) {

        // Starts from the shared default fields. Unlike buildEnterPacket, identity here comes from
        // the SDK-wide login info rather than from the enter data.
        ChatRoomPacket walletUTC = buildDefaultPacket();
        // The pid goes under key 1 only when one is known; without it the key is absent.
        if (SdkContext.getPid() != null) {
            walletUTC.put(1, SdkContext.getPid().intValue());
        }
        walletUTC.put(18, SdkContext.getAppKey());
        LoginInfo requestHeader = SdkContext.getLoginInfo();
        // With no login info the packet carries no account and no token, only the app key, the
        // defaults and the SDK type.
        if (requestHeader != null) {
            String account = requestHeader.getAccount();
            walletUTC.put(19, account);
            // A provider token takes precedence. The static token from LoginInfo is used only when
            // attachAuthToken returned false, meaning no non-empty provider token was found.
            if (!attachAuthToken(walletMap, walletUTC, SdkContext.getAppKey(), account, walletMap.getRoomId())) {
                String token = requestHeader.getToken();
                if (!CommonUtils.isEmpty(token)) {
                    // 还原混淆的日志文本
                    char[] chars = new char[23];
                    // Builds the source label that setToken logs. Each character from 33 to 127
                    // goes through DB.hW, is lifted by 94 when negative, and has 33 added back.
                    // Spaces and other characters are copied unchanged.
                    for (int index = 0; index < 23; index++) {
                        int code = "jvsq PskmrMrjs kixXsoir".charAt(index);
                        if (code <= 127 && code >= 33) {
                            int shifted = DB.hW(code, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[index] = (char) code;
                    }
                    // An empty token is skipped entirely, so key 1000 stays unset.
                    setToken(walletUTC, token, new String(chars));
                }
            }
        }
        // SDK type is written last, whether or not a token was attached.
        walletUTC.put(26, SdkContext.getSdkType());
        return walletUTC;
    }

    /**
     * 封装进入聊天室 packet
     *
     * @param cmdChatroomEnter 进入聊天室数据
     * @return packet
     */
    public static ChatRoomPacket buildEnterPacket(EnterChatRoomData cmdChatroomEnter) {

        // Unlike buildLoginPacket, no pid or SDK type is added; the app key, account and token all
        // come from the enter data.
        ChatRoomPacket walletUTC = buildDefaultPacket();
        String requestAppKey = cmdChatroomEnter.getAppKey();
        // An empty app key in the enter data falls back to the SDK-wide one, and that chosen key
        // is also what the auth provider is asked with.
        if (TextUtils.isEmpty(requestAppKey)) {
            requestAppKey = SdkContext.getAppKey();
        }
        String account = cmdChatroomEnter.getAccount();
        String roomId = cmdChatroomEnter.getRoomId();
        walletUTC.put(18, requestAppKey);
        walletUTC.put(19, account);
        // Same precedence as in buildLoginPacket: the enter data's own token is a fallback, used
        // only when no provider supplied one.
        if (!attachAuthToken(cmdChatroomEnter, walletUTC, requestAppKey, account, roomId)) {
            String token = cmdChatroomEnter.getToken();
            if (!CommonUtils.isEmpty(token)) {
                // 还原混淆的日志文本
                char[] chars = new char[31];
                for (int index = 0; index < 31; index++) {
                    int code = "jvsq IrxivGlexVssqHexe kixXsoir".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[index] = (char) code;
                }
                setToken(walletUTC, token, new String(chars));
            }
        }
        return walletUTC;
    }

    /**
     * 封装通用的 packet
     *
     * @param info 聊天室信息
     * @return packet
     */
    public static ChatRoomPacket buildDataPacket(EnterChatRoomData info) {

        // Starts from an empty packet rather than buildDefaultPacket, so none of the fixed
        // defaults appear here; only the device id is repeated, under key 3.
        ChatRoomPacket chartRoomData = new ChatRoomPacket();
        chartRoomData.put(3, DeviceIdStore.getDeviceId());
        chartRoomData.put(5, info.getRoomId());
        // Key 8 is 1 while the room is not blocked in ChatRoomSessionCache and 0 once markBlocked
        // was called for it; the debug log below records this value.
        chartRoomData.put(8, !ChatRoomSessionCache.getInstance().isBlocked(info.getRoomId()) ? 1 : 0);

        // Nick, avatar and the two extension maps are written only when present, so an absent key
        // means not supplied rather than an empty value.
        if (!TextUtils.isEmpty(info.getNick())) {
            chartRoomData.put(20, info.getNick());
        }
        if (!TextUtils.isEmpty(info.getAvatar())) {
            chartRoomData.put(21, info.getAvatar());
        }
        if (info.getExtension() != null) {
            chartRoomData.put(22, ExtensionCodec.encode(info.getExtension()));
        }

        if (info.getNotifyExtension() != null) {
            chartRoomData.put(23, ExtensionCodec.encode(info.getNotifyExtension()));
        }

        LogFacade.debugLog(ReviewConfig.decodeString("GlexVssqLiptiv"), ReviewConfig.decodeString("srGsrrigxmsrIwxefpmwlih0 ettPskmrA") + chartRoomData.getInteger(8));
        return chartRoomData;
    }

    /**
     * 解析 cdn
     *
     * @param p Packet
     * @return ChatRoomCdnInfo
     */
    public static ChatRoomCdnInfo parseCdnInfo(ChatRoomPacket p) {

        ChatRoomCdnInfo info = new ChatRoomCdnInfo();
        // Any positive value at key 1 sets enable; zero or negative clears it.
        info.setEnable(p.getInteger(1) > 0);

        // cdn地址
        String cdnUrlArray = p.getString(2);
        if (!CommonUtils.isEmpty(cdnUrlArray)) {
            // 还原混淆的分隔符
            char[] chars = new char[2];
            // The split separator is built by the same per-character shift used elsewhere in this
            // class, and String.split treats it as a regular expression.
            for (int index = 0; index < 2; index++) {
                int code = "`\"".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            // When key 2 is empty, the URL array is left unset rather than set to an empty array.
            info.setCdnUrlArray(cdnUrlArray.split(new String(chars)));
        }
        info.setTimestamp(p.getLong(3));
        // 时间转换为毫秒
        info.setPollingInterval(p.getInteger(4) * 1000L);

        info.setDecryptKey(p.getString(6));

        info.setTimeOut(p.getInteger(7));
        return info;
    }

    /**
     * 解析聊天室信息
     *
     * @param packet Packet
     * @return ChatRoomInfo
     */
    public static ChatRoomInfo parseRoomInfo(ChatRoomPacket packet) {

        ChatRoomInfo info = new ChatRoomInfo();

        // roomid
        info.setRoomId(packet.getString(1));
        // 名称
        info.setName(packet.getString(3));
        // 通知
        info.setAnnouncement(packet.getString(4));
        // 直播地址
        info.setBroadcastUrl(packet.getString(5));
        // creator
        info.setCreator(packet.getString(100));
        // Valid flag, mute and queue level are copied as raw integers, with no mapping to booleans
        // as parseMember does.
        info.setValidFlag(packet.getInteger(9));
        // ext
        info.setExtension(ExtensionCodec.decode(packet.getString(12)));
        // 在线人数
        info.setOnlineUserCount(packet.getInteger(101));
        info.setMute(packet.getInteger(102));
        info.setQueueLevel(packet.getInteger(16));

        return info;
    }

    /**
     * 封装请求聊天室 packet
     *
     * @param info      聊天室信息
     * @param anonymous true 时使用进入数据中的 appKey 和账号
     * @return packet
     */
    public static ChatRoomPacket buildRequestPacket(EnterChatRoomData info, boolean anonymous) {

        // Builds on buildDataPacket, so the device id, room id, blocked-state flag and profile
        // fields are already present before the identity fields are added.
        ChatRoomPacket packet = buildDataPacket(info);
        String appKey, account;
        // In anonymous mode, identity comes from the enter data, with the app key falling back to
        // the SDK one. Otherwise the SDK-wide app key and account are used and the SDK type is
        // added under key 26.
        if (anonymous) {
            appKey = info.getAppKey();
            if (TextUtils.isEmpty(appKey)) {
                appKey = SdkContext.getAppKey();
            }
            packet.put(1, appKey);
            account = info.getAccount();
            packet.put(2, account);
            // Key 38 is added only when the enter data flags anonymous mode, and never in the
            // non-anonymous branch.
            if (info.isAnonymousMode()) {
                packet.put(38, 1);
            }
        } else {
            appKey = SdkContext.getAppKey();
            packet.put(1, appKey);
            account = SdkContext.getAccount();
            packet.put(2, account);
            packet.put(26, SdkContext.getSdkType());
        }

        if (!TextUtils.isEmpty(info.getTags())) {
            packet.put(39, info.getTags());
        }

        if (!TextUtils.isEmpty(info.getNotifyTargetTags())) {
            packet.put(40, info.getNotifyTargetTags());
        }

        AntiSpamConfig antiSpamConfig = info.getAntiSpamConfig();
        if (antiSpamConfig != null) {
            String antiSpamBusinessId = antiSpamConfig.getAntiSpamBusinessId();
            if (!TextUtils.isEmpty(antiSpamBusinessId)) {
                packet.put(47, antiSpamBusinessId);
            }
        }

        Integer authType = info.getLoginAuthType();
        if (authType != null) {
            packet.put(41, authType.intValue());
        }

        // A non-empty value from the configured ChatRoomLoginExtProvider wins; otherwise the enter
        // data's own login ext is used. The variable who records which source won, for the log.
        ChatRoomLoginExtProvider extProvider = SdkContext.getConfig().chatroomLoginExtProvider;
        String ext = null;
        String who = ReviewConfig.decodeString("");
        if (extProvider != null) {
            ext = extProvider.getLoginExt(account, info.getRoomId(), appKey);
            // An empty string from the provider counts as absent, so the enter data value is
            // consulted next.
            if (ext != null && !ext.isEmpty()) {
                who = ReviewConfig.decodeString("jvsq GlexVssqPskmrI|xTvszmhiv");
            }
        }
        if (ext == null || ext.isEmpty()) {
            ext = info.getLoginExt();
            if (ext != null && !ext.isEmpty()) {
                who = ReviewConfig.decodeString("jvsq IrxivGlexVssqHexe");
            }
        }
        // Only the extension's length is logged, not its content, before it is stored under key
        // 42.
        if (ext != null && !ext.isEmpty()) {
            LogFacade.debugLog(ReviewConfig.decodeString("GlexVssqLiptiv"), ReviewConfig.decodeString("pskmrI|x ") + who + ReviewConfig.decodeString(" pirkxl>") + ext.length());
            packet.put(42, ext);
        }

        // Location keys 43 to 46 are sent only when the SDK config enables chat room location.
        // Each coordinate and the distance is written only when non-null.
        if (SdkContext.getConfig().enableChatRoomLocation) {
            ChatRoomSpatialLocation location = info.getChatRoomSpatialLocation();
            if (location != null) {
                Double x = location.getX();
                if (x != null) {
                    packet.put(43, x.doubleValue());
                }
                Double y = location.getY();
                if (y != null) {
                    packet.put(44, y.doubleValue());
                }
                Double z = location.getZ();
                if (z != null) {
                    packet.put(45, z.doubleValue());
                }
                Double distance = location.getDistance();
                if (distance != null) {
                    packet.put(46, distance.doubleValue());
                }
            }
        }
        // 应用信息
        String appInfo = AppInfoUtils.getAppInfo(SdkContext.getContext());
        if (!TextUtils.isEmpty(appInfo)) {
            packet.put(48, appInfo);
        }
        return packet;
    }

    /**
     * 创建默认的 packet
     *
     * @return packet
     */
    public static ChatRoomPacket buildDefaultPacket() {

        // Shared base for buildLoginPacket and buildEnterPacket. Keys 3, 6 and 9 carry fixed
        // values, while the platform, OS version and device id are read fresh on each call.
        ChatRoomPacket defaults = new ChatRoomPacket();
        defaults.put(3, 1);
        defaults.put(6, 0x016956);
        // 平台
        defaults.put(25, SdkContext.getPlatform());
        defaults.put(9, 1);
        defaults.put(4, DeviceUtils.getOsVersion());
        defaults.put(13, DeviceIdStore.getDeviceId());
        return defaults;
    }

    // describe：为packet赋值 authtoken
    private static boolean attachAuthToken(EnterChatRoomData cacheInfo, ChatRoomPacket packet, String appKey, String account, String roomId) {
        // A null login auth type is treated as 0. The method returns true only when it stored a
        // non-empty token, which tells the caller to skip its static-token fallback.
        int authType = cacheInfo.getLoginAuthType() == null ? 0 : cacheInfo.getLoginAuthType();
        String source = ReviewConfig.decodeString("");
        String token = null;
        // First source is the SDK-wide ChatRoomAuthProvider, consulted only when SdkContext allows
        // provider auth for this auth type. It receives account, roomId and appKey, in that order.
        if (SdkContext.shouldUseAuthProvider(authType)) {
            ChatRoomAuthProvider provider = SdkContext.getConfig().chatroomAuthProvider;
            if (provider != null) {
                token = provider.getToken(account, roomId, appKey);
                if (!CommonUtils.isEmpty(token)) {
                    source = ReviewConfig.decodeString("jvsq GlexVssqEyxlTvszmhiv sj WHOStxmsrw");
                }
            }
        }
        // Second source applies only for auth type 1 and only if the first produced nothing: the
        // enter data's own provider, called with roomId before account.
        if (CommonUtils.isEmpty(token) && authType == 1) {
            token = cacheInfo.getChatRoomAuthProvider().getToken(roomId, account);
            if (!CommonUtils.isEmpty(token)) {
                source = ReviewConfig.decodeString("jvsq GlexVssqEyxlTvszmhiv sj IrxivGlexVssqHexe");
            }
        }
        if (!CommonUtils.isEmpty(token)) {
            setToken(packet, token, source);
            return true;
        }
        return false;
    }

    // describe：为packet赋值 authtoken
    private static void setToken(ChatRoomPacket packet, String token, String tokenFrom) {
        // Logs the token source and the token length (0 for a null token) rather than the token
        // itself, then stores the token under key 1000.
        LogFacade.debugLog(ReviewConfig.decodeString("GlexVssqLiptiv"), String.format(ReviewConfig.decodeString("pskmrXsoir )w pirkxl> )w"),
                tokenFrom, token != null ? token.length() : 0));
        packet.put(1000, token);
    }
    /*
     * ******************************* 解封包 ********************************
     */

    /**
     * 从数据包对象中解析聊天室成员信息
     *
     * @param packet 数据包对象
     * @return 聊天室成员对象
     */
    public static ChatRoomMember parseMember(ChatRoomPacket packet) {

        ChatRoomMember member = new ChatRoomMember();
        // roomid
        member.setRoomId(packet.getString(1));
        // 成员account
        member.setAccount(packet.getString(2));
        // 是否为匿名用户
        if (packet.getInteger(9) == 1 && packet.getInteger(3) != MemberType.ANONYMOUS.getValue()) {
            member.setMemberType(MemberType.GUEST);
        } else if (packet.has(3)) {
            member.setMemberType(MemberType.typeOfValue(packet.getInteger(3)));
        }
        // 等级
        member.setMemberLevel(packet.getInteger(4));
        // nick
        member.setNick(packet.getString(5));
        // avatar
        member.setAvatar(packet.getString(6));
        // ext
        member.setExtension(ExtensionCodec.decode(packet.getString(7)));
        member.setEnterTime(packet.getLong(10));

        // 是否在线
        member.setOnline(packet.getInteger(8) == 1);
        // 是否在黑名单
        member.setInBlackList(packet.getInteger(12) == 1);
        // 是否被禁言
        member.setMuted(packet.getInteger(13) == 1);
        // 是否有效
        member.setValid(packet.getInteger(14) == 1);
        // 更新时间
        member.setUpdateTime(packet.getLong(15));
        // 是否被临时禁言
        member.setTempMuted(packet.getInteger(16) == 1);
        // 临时禁言长度
        member.setTempMuteDuration(packet.getLong(17));

        // Tags and notify target tags are copied as raw strings without any parsing.
        member.setTags(packet.getString(113));
        member.setNotifyTargetTags(packet.getString(114));

        return member;
    }

    /**
     * 错误重试
     *
     * @param roomId 聊天室 id
     * @param code   code
     * @return true，可以错误重试；否则 false
     */
    public static boolean isRetryableError(String roomId, int code) {

        // 指定错误码且聊天室未被标记时重试
        boolean retry = (code == 399 || code == 398 || code == 500 || code == 415 || code == 408 || code == 1001);
        // Retries happen only for the six listed codes and only while the room is not blocked. For
        // example, 408 retries for an unblocked room, while 408 for a blocked room, or a code such
        // as 200, does not.
        retry = retry && !ChatRoomSessionCache.getInstance().isBlocked(roomId);
        return retry;
    }

    /**
     * Writes one warning line for a sent chat room message. It uses a success prefix for code 200,
     * or a failure text carrying the code otherwise, followed by the message's session id and
     * uuid.
     */
    public static void logSendResult(ChatRoomMessageImpl message, int code) {

        StringBuilder accumulator = new StringBuilder();
        if (code == 200) {
            // 还原混淆的日志文本
            char[] chars = new char[23];
            // The success prefix comes from shifting each character from 33 to 127 down by 37,
            // wrapping modulo 94 and adding 33; spaces pass through unchanged. For example, code
            // 34 gives -3, which is lifted to 91 and ends as 124.
            for (int index = 0; index < 23; index++) {
                int charCode = "wirh vssq qiwweki ego> ".charAt(index);
                if (charCode <= 127 && charCode >= 33) {
                    charCode -= 37;
                    int shifted = charCode % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charCode = shifted + 33;
                }
                chars[index] = (char) charCode;
            }
            CharArrayAppender.appendChars(chars, accumulator);
        } else {
            accumulator.append(ReviewConfig.decodeString("wirh vssq qiwweki jempih> "));
            accumulator.append(ReviewConfig.decodeString("_"));
            accumulator.append(ReviewConfig.decodeString("viwtsrwi gshi A "));
            accumulator.append(code);
            accumulator.append(ReviewConfig.decodeString("a "));
        }
        accumulator.append(ReviewConfig.decodeString("_"));
        accumulator.append(message.getSessionId());
        accumulator.append(ReviewConfig.decodeString(" "));
        accumulator.append(message.getUuid());
        accumulator.append(ReviewConfig.decodeString("a"));
        // Both the success and failure cases are logged at warn level.
        Logger.warn(accumulator.toString());
    }

    /**
     * 解密
     */
    public static byte[] decryptBytes(byte[] data, byte[] password) {
        // A null or empty input or key returns data unchanged, so a null input comes back as null.
        if (data == null || password == null || data.length == 0 || password.length == 0) {
            return data;
        }

        byte[] result = null;
        try {
            // The cipher transformation is resolved through CipherNames and logged before use. The
            // password bytes serve directly as the key material.
            String transformation = CipherNames.resolve(ReviewConfig.decodeString("UYZXP4ZHUm=UW4RXRZFl^KVtfqgA"));
            Logger.info(ReviewConfig.decodeString("GlexVssqLiptiv'higv}txF}EIW xverwjsvqexmsr A ") + transformation);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password, ReviewConfig.decodeString("EIW")));
            // Decrypts the whole buffer in one step. On any of the five caught crypto exceptions,
            // the stack trace is printed and null is returned; other runtime exceptions propagate.
            result = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
