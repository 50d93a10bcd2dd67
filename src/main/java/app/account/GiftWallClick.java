/*
 * For kind 0, shows the account options activity's cache size in a toast and starts ClearCacheTask
 * on the io dispatcher; for any other kind, finishes the gift wall activity held in activity.
 */
package app.account;

import android.view.View;

import app.account.view.AccountOptionsActivity;

import app.activity.ToastUtils;

import app.ui5.BaseActivity;

import app.utils.CoroutineDispatchers;
import app.utils.Coroutines;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.activity.user.UserGiftWallActivity;

public final class GiftWallClick implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public GiftWallClick(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    AccountOptionsActivity activity = (AccountOptionsActivity) this.activity;
                    // The toast reads cacheSize before the task is launched, so it shows the value
                    // held at click time.
                    ToastUtils.show(activity.getString(R.string.cache_cleared, activity.cacheSize));
                    // The launch returns at once; the task itself runs on the io dispatcher after
                    // the toast.
                    Coroutines.launch(androidx.lifecycle.p7.u(activity.getLifecycle()), CoroutineDispatchers.io, null, new ClearCacheTask(activity, null), 2);
                    return;
                }
            default:
                {
                    // Any kind other than 0 requires a UserGiftWallActivity; a different activity
                    // type throws ClassCastException here.
                    BaseActivity activity = (UserGiftWallActivity) this.activity;
                    activity.finish();
                    return;
                }
        }
    }
}
