/*
 * Static helpers for the live room code: summing a derived code value with two numbers, looking up
 * the current user's mic info, adding analytics parameters, building and logging strings, and
 * handing out the shared translation callback.
 */
package app.platform.view;

import android.view.translation.ViewTranslationCallback;

import com.google.android.gms.internal.play_billing.zzby;
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import analytics.AnalyticsTracker;

import app.registry.HeaderModel;
import app.registry.SharedRegistry;

import app.strings.ReviewConfig;

import app.user.UserRepository;

import io.agora.utils2.internal.Logging;

import java.util.List;

public final class LiveUtils {
    public static int sumCodes(int code, int first, int second) {
        return zzby.zzw(code) + first + second;
    }

    public static LiveMicUserInfo getMicUserInfo(UserRepository userRepository, LiveRoomInfo liveRoomInfo, List list) {
        // getClass throws if the repository is null; the uid itself comes from a static call.
        userRepository.getClass();
        return liveRoomInfo.findMicUserInfo(UserRepository.getUid(), list);
    }

    public static void putEncodedPair(AnalyticsTracker analyticsTracker, String str, String str2, String str3, String str4) {
        // The first key is stored as given, the second only after it has been decoded.
        analyticsTracker.putParam(str, str2);
        analyticsTracker.putParam(ReviewConfig.decodeString(str3), str4);
    }

    public static void appendFlagged(String str, StringBuilder sb, boolean flag, String str2) {
        sb.append(ReviewConfig.decodeString(str));
        sb.append(flag);
        sb.append(ReviewConfig.decodeString(str2));
    }

    /**
     * Appends the list's string form to sb, then stores the whole accumulated text as one entry in
     * arrayList.
     */
    public static void appendListAndAdd(StringBuilder sb, List list, List arrayList) {
        sb.append(list);
        arrayList.add(sb.toString());
    }

    public static void logChars(char[] chars, String str) {
        Logging.e(str, new String(chars));
    }

    public static ViewTranslationCallback getTranslationCallback() {
        return HomeFragment.INSTANCE;
    }

    public static void applyFlag(SharedRegistry sharedRegistry, HeaderModel headerModel) {
        // Records the header model in the registry with the value 1.
        sharedRegistry.put(headerModel, 1);
    }
}
