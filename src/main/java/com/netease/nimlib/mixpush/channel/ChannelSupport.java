/*
 * Answers, for an integer channel type, whether a vendor push channel works on this device and
 * whether the app project includes it. Both answers come from a PushSupportChecker that
 * ChannelFactory creates. Each checker is created once per type and kept in a static map that both
 * checks share. The device answer is also remembered after its first evaluation.
 * getSupportedChannels runs the device check for types 5 through 11 and logs the set of types that
 * pass.
 */
package com.netease.nimlib.mixpush.channel;

import strings.StringDecoder;

import android.content.Context;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 厂商推送特性支持：
 *
 *  1.本地是否支持
 *
 *  2.工程框架是否支持
 */
public class ChannelSupport {

    //本地缓存
    private static final Map<Integer, Boolean> localCheckedCache = new HashMap<>();
    /**
     * Holds the remembered device answer for each type. It is read only when localCheckedCache
     * marks that type as checked, so both maps are written together at the end of
     * isLocalSupported.
     */
    private static final Map<Integer, Boolean> localSupportCache = new HashMap<>();

    /**
     * Holds one checker per channel type. A type for which ChannelFactory returns null is never
     * stored here.
     */
    private static final Map<Integer, PushSupportChecker> channelCache = new HashMap<>();

    /**
     * 本地是否支持
     */
    public static boolean isLocalSupported(Context context, int channelType) {
        try {
            Boolean checked = localCheckedCache.get(channelType);
            // Boolean.TRUE.equals treats a missing key (null) as not yet checked, so no unboxing
            // of null can happen.
            if (Boolean.TRUE.equals(checked)) {
                // 避免重复検測
                Boolean supported = localSupportCache.get(channelType);
                return Boolean.TRUE.equals(supported);
            }
            PushSupportChecker pushChecker = channelCache.get(channelType);
            // 確保singleton
            if (pushChecker == null) {
                // The factory is asked only when no checker is cached for this type; a null result
                // leaves the map unchanged.
                pushChecker = ChannelFactory.create(channelType);
                if (pushChecker != null) {
                    channelCache.put(channelType, pushChecker);
                }
            }

            // A type without a checker counts as unsupported. That false is cached as well, so
            // later calls for the type return false without asking the factory again.
            boolean localSupport = pushChecker != null && pushChecker.isLocalSupport(context);
            localSupportCache.put(channelType, localSupport);
            // The type is marked checked only after its result is stored. If an exception is
            // thrown earlier, nothing is cached and the next call evaluates again.
            localCheckedCache.put(channelType, Boolean.TRUE);
            return localSupport;
        } catch (Throwable e) {
            // Any Throwable, including an Error, is logged together with the channel type, and the
            // method then returns false without caching anything.
            Logger.log(StringDecoder.decodeString("Qm|TywlWykkiwx wykkiwxTywl ivvsv0 tywlX}tiA") + channelType + StringDecoder.decodeString("0i|gitxmsr A ") + e);
        }
        return false;
    }

    /**
     * <strong>工程是否包含厂商推送</strong>
     */
    public static boolean isFrameworkSupported(Context context, int channelType) {
        try {
            PushSupportChecker pushChecker = channelCache.get(channelType);
            if (pushChecker == null) {
                pushChecker = ChannelFactory.create(channelType);
                if (pushChecker != null) {
                    channelCache.put(channelType, pushChecker);
                }
            }
            // Unlike the device check, this result is never cached, so every call asks the checker
            // again.
            return pushChecker != null && pushChecker.isFrameWorkSupport(context);
        } catch (Throwable e) {
            Logger.log(StringDecoder.decodeString("Qm|TywlWykkiwx mwJveqi[svoWyttsvx ivvsv0 tywlX}tiA") + channelType + StringDecoder.decodeString("0i|gitxmsr A ") + e);
        }
        return false;
    }

    /**
     * 当前环境所支持的所有厂商通道
     */
    public static Set<Integer> getSupportedChannels(Context context) {
        Set<Integer> resultSet = new HashSet<>();
        // Each probe may create and cache a checker. For example, if only types 6 and 9 pass, the
        // returned set is {6, 9}.
        if (isLocalSupported(context, 5)) {
            resultSet.add(5);
        }
        if (isLocalSupported(context, 6)) {
            resultSet.add(6);
        }
        if (isLocalSupported(context, 7)) {
            resultSet.add(7);
        }
        if (isLocalSupported(context, 8)) {
            resultSet.add(8);
        }
        if (isLocalSupported(context, 9)) {
            resultSet.add(9);
        }
        if (isLocalSupported(context, 10)) {
            resultSet.add(10);
        }
        if (isLocalSupported(context, 11)) {
            resultSet.add(11);
        }
        // decode the shifted printable characters of the log text
        char[] chars = new char[35];
        for (int i = 0; i < 35; i++) {
            int ch = "Qm|TywlWykkiwx jmpxivWykkiwxTywl A ".charAt(i);
            // Only characters in the range 33 to 127 are transformed; a space, for instance, is
            // copied unchanged. A negative value from DB.hW has 94 added to it before the result
            // is offset by 33.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        // The transformed text is logged with the set appended; the caller receives the same set.
        Logger.log(new String(chars) + resultSet);
        return resultSet;
    }
}
