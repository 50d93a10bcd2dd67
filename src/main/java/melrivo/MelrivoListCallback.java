/*
 * Handles the result of the list request for a MelrivoListPresenter. A non-empty list is stored on
 * the presenter, the visible list is rebuilt and state 1 is reported. A null or empty response, or
 * an error, is logged and reported as state 2 with true.
 */
package melrivo;

import strings.StringDecoder;

import com.renvero.yapsdk.yap.network.response.MelrivoListResponse;

import app.core5.Logger;

import app.http4.ResponseCallback;

public final class MelrivoListCallback implements ResponseCallback<MelrivoListResponse> {
    public final MelrivoListPresenter presenter;

    public MelrivoListCallback(MelrivoListPresenter melrivoListPresenter) {
        this.presenter = melrivoListPresenter;
    }

    @Override
    public final void onSuccess(MelrivoListResponse response) {
        MelrivoListPresenter melrivoListPresenter = this.presenter;
        // A null response, a null list and an empty list all take the failure path below, so an
        // empty result never replaces a list the presenter already holds.
        if (response != null && response.getAllList() != null && response.getAllList().size() != 0) {
            melrivoListPresenter.melrivoList = response.getAllList();
            melrivoListPresenter.rebuildList();
            // rebuildList runs before updateState, so the adapter already holds the new entries
            // when state 1 is reported.
            melrivoListPresenter.updateState(1, false);
            return;
        }
        Logger.ActivityHelper activityHelper = melrivoListPresenter.logTag;
        char[] chars = new char[15];
        // Rotates each printable ASCII character within the 94-character printable range
        for (int i = 0; i < 15; i++) {
            int c = "{epxw pmwx rypp".charAt(i);
            if (c <= 127 && c >= 33) {
                // Subtracting 37 can go below zero for the lowest characters. For example, 33
                // gives -4, and Java's % keeps it at -4. Adding 94 gives 90, and adding 33 gives
                // 123, so the result stays in 33..126.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(activityHelper, new String(chars));
        // The empty-list case makes the same updateState(2, true) call as onError, so the state
        // alone does not show which of the two happened.
        melrivoListPresenter.updateState(2, true);
    }

    @Override
    public final void onError(Exception exc) {
        MelrivoListPresenter melrivoListPresenter = this.presenter;
        Logger.ActivityHelper activityHelper = melrivoListPresenter.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("srViwtsrwiJempyvi >"));
        // A null exception logs a fixed text in place of its message instead of throwing.
        sb.append(exc != null ? exc.getMessage() : StringDecoder.decode("rypp"));
        Logger.log(activityHelper, sb.toString());
        melrivoListPresenter.updateState(2, true);
    }
}
