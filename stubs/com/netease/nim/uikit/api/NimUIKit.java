// Stand-in for the IM UI kit's entry point com.netease.nim.uikit.api.NimUIKit, which no registry
// serves: keeps the application context, the kit's storage root and the logged-in account, logs in
// through the SDK's AuthService, tells user-info observers of changes and reads avatars from the
// image cache for notifications.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimUIKit {
    private static Context context;
    private static String storageRoot;
    private static String account;
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final ImageLoaderKit imageLoaderKit = new ImageLoaderKit();

    private NimUIKit() {
    }

    public static void init(Context appContext, String root) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        storageRoot = root;
    }

    public static Context getContext() {
        return context;
    }

    public static String getStorageRoot() {
        return storageRoot;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static String getAccount() {
        return account;
    }

    /** Logs in; on success the account becomes the kit's account before the callback hears it. */
    public static AbortableFuture<LoginInfo> login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                setAccount(result != null ? result.getAccount() : info.getAccount());
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return imageLoaderKit;
    }

    /** Hears which accounts' user info changed. */
    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    public static final class UserInfoObservable {
        private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();

        public void registerObserver(UserInfoObserver observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }

        public void notifyUserInfoChanged(List<String> accounts) {
            for (UserInfoObserver observer : observers) {
                observer.onUserInfoChanged(accounts);
            }
        }
    }

    public static final class ImageLoaderKit {
        /** The cached picture of url, or null when it is not in Glide's caches. Blocks: call off the main thread. */
        public Bitmap getNotificationBitmapFromCache(String url) {
            if (context == null || url == null) {
                return null;
            }
            try {
                return Glide.with(context).asBitmap().load(url).onlyRetrieveFromCache(true).submit().get();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
