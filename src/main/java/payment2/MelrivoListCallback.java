/*
 * Checks whether one chosen NativeListData entry is available, using a Melrivo list reply. The
 * full list is cached in ListCache. onMatched is reported with the entry when an enabled Melrivo
 * has the same code and PaymentRouter supports it for the cache key. A null or empty reply, or an
 * error, reports onMissing; a list with no match calls AppHelper.showMessage and then onMissing.
 * Reporting is skipped when there is no listener.
 */
package payment2;

import app.core5.Logger;
import app.http4.ResponseCallback;
import app.sdk.payment.PaymentRouter;
import app.tranlist.TranListListener;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Melrivo;
import com.renvero.yapsdk.yap.network.response.MelrivoListResponse;

public final class MelrivoListCallback implements ResponseCallback<MelrivoListResponse> {
    /**
     * Key passed to PaymentRouter.supportsOption; the Melrivo cache itself takes no key.
     */
    public final String cacheKey;
    public final AppHelper.CompletionListener listener;
    /**
     * Entry whose code is searched for; it must be non-null once a reply has items.
     */
    public final NativeListData nativeList;
    public final Context context;

    public MelrivoListCallback(Application application, NativeListData nativeListData, String str, TranListListener completionListener) {
        this.nativeList = nativeListData;
        this.cacheKey = str;
        this.listener = completionListener;
        this.context = application;
    }

    @Override
    public final void onSuccess(MelrivoListResponse MelrivoListResponse) {
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[28];
        for (int i = 0; i < 28; i++) {
            int c = "gligo[epxw srViwtsrwiWyggiww".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.info(AppHelper.logTag, new String(chars));
        AppHelper.CompletionListener completionListener = this.listener;
        // An empty reply returns before caching, so the Melrivo cache keeps its previous contents.
        if (MelrivoListResponse == null || MelrivoListResponse.getAllList() == null || MelrivoListResponse.getAllList().size() == 0) {
            if (completionListener != null) {
                ((TranListListener) completionListener).onMissing();
            }
            return;
        }
        // Cached before matching, so the whole list is kept whether or not a match is found.
        ListCache.putMelrivoList(MelrivoListResponse.getAllList());
        for (Melrivo melrivo : MelrivoListResponse.getAllList()) {
            // A match needs all three conditions: the entry is enabled, the code is equal, and
            // PaymentRouter supports the code under TranOption.MELRIVO for this key. An enabled
            // entry with the right code but no support falls through to the message and onMissing.
            if (melrivo.isEnable() && TextUtils.equals(this.nativeList.code, melrivo.getCode()) && PaymentRouter.supportsOption(this.cacheKey, TranOption.MELRIVO, melrivo.getCode())) {
                if (completionListener != null) {
                    ((TranListListener) completionListener).onMatched(this.nativeList);
                }
                return;
            }
        }
        // Reached only when the loop found no match.
        AppHelper.showMessage(this.context);
        if (completionListener != null) {
            ((TranListListener) completionListener).onMissing();
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[28];
        for (int i = 0; i < 28; i++) {
            int c = "gligo[epxw srViwtsrwiJempyvi".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.info(AppHelper.logTag, new String(chars));
        // Errors leave the cache as it was and show no message, only onMissing.
        if (this.listener != null) {
            ((TranListListener) this.listener).onMissing();
        }
    }
}
