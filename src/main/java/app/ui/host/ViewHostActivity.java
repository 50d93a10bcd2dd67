/*
 * Hosts a screen whose behaviour lives in a SessionBinder presenter, created lazily and kept in
 * the presenter field. Lifecycle events are forwarded to it in a fixed order. On creation it calls
 * release, then refresh, then stop. On back press it calls start after the default handling, and
 * on destroy it calls onDestroy. launch opens the screen for request code 10001 with a non-empty
 * string stored as an extra.
 */
package app.ui.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.binder.BaseHandler;
import app.binder.Owner;
import app.binder.SessionBinder;

import com.syradex.lite.vibe.app.R;

import pay.ui2.EmptyListActivity;

public class ViewHostActivity extends EmptyListActivity implements Owner<BaseHandler> {
    public BaseHandler presenter;

    public static void launch(Activity activity, String value) {
        // Does nothing when the value is null or empty or the activity is null.
        if (!TextUtils.isEmpty(value) && activity != null) {
            Intent intent = new Intent(activity, ViewHostActivity.class);
            // Shift each printable character back to rebuild the extra key.
            char[] key = new char[7];
            for (int i = 0; i < 7; i++) {
                int c = "svhivMh".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                key[i] = (char) c;
            }
            intent.putExtra(new String(key), value);
            activity.startActivityForResult(intent, 10001);
        }
    }

    @Override
    public final String getErrorMessage() {
        BaseHandler handler = this.presenter;
        // Returns the presenter's name, or null before initPresenter has created one.
        return handler != null ? handler.getName() : null;
    }

    public final void initPresenter() {
        // The null check makes repeated calls reuse the same SessionBinder, which receives this
        // activity in both argument positions.
        if (this.presenter == null) {
            this.presenter = new SessionBinder(this, this);
        }

        BaseHandler handler = this.presenter;
        this.getIntent();
        handler.release();
    }

    @Override
    public final int getEmptyMessageRes() {
        return R.string.sz8;
    }

    @Override
    public final void onBackPressed() {
        // The presenter is told to start only after the default back handling has run.
        super.onBackPressed();
        BaseHandler handler = this.presenter;
        if (handler != null) {
            handler.start();
        }

    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // initPresenter runs first, so hideLoading2 and stop find a non-null presenter.
        this.initPresenter();
        this.hideLoading2();
        BaseHandler handler = this.presenter;
        if (handler != null) {
            handler.stop();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BaseHandler handler = this.presenter;
        if (handler != null) {
            handler.onDestroy();
        }

    }

    public final void hideLoading2() {
        BaseHandler handler = this.presenter;
        if (handler != null) {
            handler.refresh();
        }

    }
}
