/*
 * Hosts a screen driven by a PayViewImpl presenter that is created lazily. On creation it calls
 * close, showError, then hideLoading on the presenter, in that order. Back press calls showLoading
 * after the default handling, and destroy forwards onDestroy.
 */
package app.ui.secondary;

import android.os.Bundle;

import com.syradex.lite.vibe.app.R;

import pay.ui2.EmptyListActivity;

import pay.ui3.BasePayView;
import pay.ui3.PayViewCallback;
import pay.ui3.PayViewImpl;

public class SecondaryHostActivity extends EmptyListActivity implements PayViewCallback<BasePayView> {
    public static final int DEFAULT_VALUE = 0;

    public BasePayView presenter;

    @Override
    public final String getPageKey() {
        BasePayView view = this.presenter;
        // Returns the presenter's order id, or null before a presenter exists.
        return view != null ? view.getOrderId() : null;
    }

    public final void initPresenter() {
        // Built once with this activity in both argument positions; later calls reuse it and call
        // close on it again.
        if (this.presenter == null) {
            this.presenter = new PayViewImpl(this, this);
        }

        BasePayView view = this.presenter;
        this.getIntent();
        view.close();
    }

    @Override
    public final int getEmptyMessageRes() {
        return R.string.szo;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        BasePayView view = this.presenter;
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // initPresenter must run first, since the later calls act only on a non-null presenter.
        this.initPresenter();
        this.hideLoading3();
        BasePayView view = this.presenter;
        if (view != null) {
            view.hideLoading();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BasePayView view = this.presenter;
        if (view != null) {
            view.onDestroy();
        }

    }

    public final void hideLoading3() {
        BasePayView view = this.presenter;
        if (view != null) {
            view.showError();
        }

    }
}
