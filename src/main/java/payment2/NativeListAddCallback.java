/*
 * Checks whether one chosen NativeListData entry is available, using an NB list reply. A non-empty
 * all list is stored in ListCache under the cache key together with the popular list. The all list
 * is then searched for an enabled entry with the same code. A match reports onMatched. A null or
 * empty reply, or an error, reports onMissing. No match shows AppHelper's message and then reports
 * onMissing. No PaymentRouter check is made here.
 */
package payment2;

import app.core5.Logger;
import app.http4.ResponseCallback;
import app.tranlist.TranListListener;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

public final class NativeListAddCallback implements ResponseCallback<NBListResponse> {
    /**
     * Tag for both ListCache entries; an empty key makes ListCache skip storing, but the match
     * search still runs.
     */
    public final String cacheKey;
    public final Context context;
    public final AppHelper.CompletionListener listener;
    public final NativeListData nativeList;

    public NativeListAddCallback(Application application, NativeListData nativeListData, String str, TranListListener completionListener) {
        this.cacheKey = str;
        this.nativeList = nativeListData;
        this.listener = completionListener;
        this.context = application;
    }

    @Override
    public final void onSuccess(NBListResponse nbListResponse) {
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int c = "gligoRF srViwtsrwiWyggiww".charAt(i);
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
        if (nbListResponse == null || nbListResponse.getAllList() == null || nbListResponse.getAllList().size() == 0) {
            if (completionListener != null) {
                ((TranListListener) completionListener).onMissing();
            }
            return;
        }
        // Both lists are stored before the search, so ListCache holds them whether or not a match
        // is found.
        ListCache.putAllList(this.cacheKey, nbListResponse.getAllList());
        ListCache.putPopularList(this.cacheKey, nbListResponse.getPopularList());
        // Only the all list is searched; the first enabled entry with the same code ends the
        // method.
        for (NBModel nBModel : nbListResponse.getAllList()) {
            if (nBModel.isEnable() && TextUtils.equals(this.nativeList.code, nBModel.getCode())) {
                if (completionListener != null) {
                    ((TranListListener) completionListener).onMatched(this.nativeList);
                }
                return;
            }
        }
        AppHelper.showMessage(this.context);
        if (completionListener != null) {
            ((TranListListener) completionListener).onMissing();
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int c = "gligoRF srViwtsrwiJempyvi".charAt(i);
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
