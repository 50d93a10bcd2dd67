/*
 * Looks up an app-declared push receiver through ReceiverFinder, using the action chosen by a
 * numeric type, and keeps the result in static fields. Each typed getter runs the lookup and then
 * returns the cached receiver only if it is an instance of that getter's class. The lookup happens
 * once per process, on whichever call comes first.
 */
package com.netease.nimlib.mixpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;

/**
 * 按推送类型查找并缓存应用内声明的厂商推送广播接收器
 */
public class ReceiverRegistry {

    /**
     * Set only by the first findReceiver call that reaches the lookup. It may stay null if no
     * receiver matched or the type has no action.
     */
    private static BroadcastReceiver cachedReceiver;

    /**
     * Set to true before the action is chosen, so even a type with no action, or a failed lookup,
     * stops any later lookup.
     */
    private static boolean initialized;

    /**
     * Passes type 5. It returns null when the cached receiver is not a MiPushMessageReceiver,
     * including when an earlier call with another type cached a receiver of a different class.
     */
    public static MiPushMessageReceiver getMiPushReceiver(Context context) {
        findReceiver(context, 5, MiPushMessageReceiver.class);
        if (cachedReceiver instanceof MiPushMessageReceiver) {
            MiPushMessageReceiver receiver = (MiPushMessageReceiver) cachedReceiver;
            return receiver;
        }
        return null;
    }

    /**
     * Passes type 7. The cached receiver is returned only if it is a MeiZuPushReceiver.
     */
    public static MeiZuPushReceiver getMeiZuPushReceiver(Context context) {
        findReceiver(context, 7, MeiZuPushReceiver.class);
        if (cachedReceiver instanceof MeiZuPushReceiver) {
            MeiZuPushReceiver receiver = (MeiZuPushReceiver) cachedReceiver;
            return receiver;
        }
        return null;
    }

    /**
     * Passes type 9. The cached receiver is returned only if it is a VivoPushMessageReceiver.
     */
    public static VivoPushMessageReceiver getVivoPushReceiver(Context context) {
        findReceiver(context, 9, VivoPushMessageReceiver.class);
        if (cachedReceiver instanceof VivoPushMessageReceiver) {
            VivoPushMessageReceiver receiver = (VivoPushMessageReceiver) cachedReceiver;
            return receiver;
        }
        return null;
    }

    /**
     * The type picks the action string. Only the first call does any work: for example,
     * getMiPushReceiver followed by getVivoPushReceiver does a single lookup with type 5, and the
     * second call only repeats the instanceof check on that same result.
     */
    private static <T extends BroadcastReceiver> void findReceiver(Context context, int type, Class<T> baseClass) {
        // 只查找一次
        if (initialized) {
            return;
        }

        initialized = true;
        String action = null;
        // Types 5, 6, 7 and 9 each have a case. Any other value leaves action null.
        switch (type) {
            case 5: {
                char[] chars = new char[33];
                for (int i = 0; i < 33; i++) {
                    int charOrigin = "gsq2|mesqm2qmtywl2VIGIMZIcQIWWEKI".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        int shifted = DB.hW(charOrigin, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    chars[i] = (char) charOrigin;
                }
                action = new String(chars);
                break;
            }

            case 6: {
                char[] chars = new char[43];
                for (int i = 0; i < 43; i++) {
                    int charOrigin = "gsq2lye{im2erhvsmh2tywl2mrxirx2VIKMWXVEXMSR".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        int shifted = DB.hW(charOrigin, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    chars[i] = (char) charOrigin;
                }
                action = new String(chars);
                break;
            }

            case 7: {
                char[] chars = new char[35];
                for (int i = 0; i < 35; i++) {
                    int charOrigin = "gsq2qim~y2jp}qi2tywl2mrxirx2QIWWEKI".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        int shifted = DB.hW(charOrigin, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    chars[i] = (char) charOrigin;
                }
                action = new String(chars);
                break;
            }

            case 9: {
                char[] chars = new char[34];
                for (int i = 0; i < 34; i++) {
                    int charOrigin = "gsq2zmzs2tywlgpmirx2egxmsr2VIGIMZI".charAt(i);
                    if (charOrigin <= 127 && charOrigin >= 33) {
                        int shifted = DB.hW(charOrigin, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charOrigin = shifted + 33;
                    }
                    chars[i] = (char) charOrigin;
                }
                action = new String(chars);
                break;
            }
        }

        // With no action for the type, the cache stays as it was while initialized stays true.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // A new ReceiverFinder is built for each lookup, so its own caching does not carry over to
        // other calls.
        cachedReceiver = new ReceiverFinder<T>().find(context, action, baseClass);
    }
}
