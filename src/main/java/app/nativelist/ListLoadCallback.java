/*
 * Handles the reply to the list request for NativeListPresenter. A null reply or an error is
 * logged and leads to updateState(2, true). A reply stores both lists on the presenter's public
 * fields. If either list has items, the adapter is rebuilt and updateState(1, false) is called;
 * otherwise it falls back to updateState(2, true). refreshAdapter reads those same fields, so they
 * are assigned before it runs.
 */
package app.nativelist;

import app.core5.Logger;
import app.http4.ResponseCallback;
import app.strings.ReviewConfig;

import com.renvero.yapsdk.yap.network.response.NBListResponse;

public final class ListLoadCallback implements ResponseCallback<NBListResponse> {
    /**
     * Presenter whose fields this callback writes and whose methods it calls; it is never
     * null-checked, so it must be non-null.
     */
    public final NativeListPresenter presenter;

    public ListLoadCallback(NativeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(NBListResponse nbListResponse) {
        int i = 0;
        NativeListPresenter nativeListPresenter = this.presenter;
        if (nbListResponse == null) {
            Logger.ActivityHelper logTag = nativeListPresenter.logTag;
            // Decode the obfuscated text by rotating printable ASCII characters
            char[] chars = new char[13];
            for (; i < 13; i++) {
                int c = "viwtsrwi rypp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    // Java's % keeps the sign. A code of 33 becomes -4 here, the check below lifts
                    // it to 90, and adding 33 gives 123. A code of 40 gives 3, then 36.
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.error(logTag, new String(chars));
            // A null reply is handled like onError: the same state 2 with the same flag.
            nativeListPresenter.updateState(2, true);
        } else {
            nativeListPresenter.allList = nbListResponse.getAllList();
            nativeListPresenter.popularList = nbListResponse.getPopularList();
            // Null and empty lists count alike, so two empty lists end in the same state as a null
            // reply; one non-empty list is enough to show the screen.
            if (!NativeListPresenter.hasItems(nativeListPresenter.allList) && !NativeListPresenter.hasItems(nativeListPresenter.popularList)) {
                nativeListPresenter.updateState(2, true);
            } else {
                // Runs only after both fields are assigned, because refreshAdapter builds the rows
                // from them.
                nativeListPresenter.refreshAdapter();
                nativeListPresenter.updateState(1, false);
            }
        }
    }

    @Override
    public void onError(Exception ex) {
        NativeListPresenter nativeListPresenter = this.presenter;
        // A null exception still produces a log line, with a fixed replacement text in place of
        // its message.
        Logger.error(nativeListPresenter.logTag, new StringBuilder().append(ReviewConfig.decodeString("srViwtsrwiJempyvi >")).append(ex != null ? ex.getMessage() : ReviewConfig.decodeString("rypp")).toString());
        nativeListPresenter.updateState(2, true);
    }
}
