// Stand-in for the IM SDK's entry point (the SDK is not served in a usable version). The SDK runs
// in this process (there is no IM server; see com.netease.nimlib.local): config keeps the context,
// options and login, initSDK makes the SDK ready and logs in with the configured account, and
// getService hands out the services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.local.LocalAuthService;
import com.netease.nimlib.local.LocalChatRoomObservers;
import com.netease.nimlib.local.LocalChatRoomService;
import com.netease.nimlib.local.LocalMiscService;
import com.netease.nimlib.local.LocalMsgService;
import com.netease.nimlib.local.LocalObservers;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.nos.NosService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    /** The version of the SDK that the app was built against, as the stand-in reports it. */
    private static final String SDK_VERSION = "stand-in";

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        LocalObservers observers = new LocalObservers();
        services.put(MsgService.class, new LocalMsgService());
        services.put(MsgServiceObserve.class, observers);
        services.put(AuthService.class, new LocalAuthService());
        services.put(AuthServiceObserver.class, observers);
        services.put(ChatRoomService.class, new LocalChatRoomService());
        services.put(ChatRoomServiceObserver.class, new LocalChatRoomObservers());
        services.put(MiscService.class, new LocalMiscService());
        services.put(NosService.class, new NosService() {
        });
    }

    private NIMClient() {
    }

    /** info, when given, is the login to restore at initSDK. */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        SdkContext.config(context, info, options);
    }

    public static void initSDK() {
        if (SdkContext.isReady()) {
            return;
        }
        SdkContext.setReady(true);
        LoginInfo info = SdkContext.getLoginInfo();
        if (info != null) {
            ((LocalAuthService) services.get(AuthService.class)).login(info);
        }
    }

    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalArgumentException("no service of the IM SDK stand-in: " + type.getName());
        }
        return type.cast(service);
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static void updateStrings(NimStrings strings) {
        SdkContext.setStrings(strings);
    }
}
