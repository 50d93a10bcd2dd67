/*
 * Hosts a list screen driven by a BaseRunner presenter, which is either injected through
 * setHolder-style binding or created as a TokenBinder that receives this activity twice.
 * initPresenter calls release, and onCreate then calls refresh and stop, in that order. Back
 * presses call start after the default handling, and onDestroy forwards to the presenter.
 */
package app.pay.presenter;

import android.os.Bundle;

import app.session6.BaseRunner;
import app.session6.Holder;
import app.session6.TokenBinder;

import com.syradex.lite.vibe.app.R;

import pay.ui2.EmptyListActivity;

public class PayPresenterActivity extends EmptyListActivity implements Holder<BaseRunner> {
    public static final int defaultValue = 0;
    public BaseRunner presenter;

    public void notifyPresenterReady() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.szp;
    }

    @Override
    public String getErrorMessage() {
        // Null until a presenter exists.
        return presenter != null ? presenter.getName() : null;
    }

    public void initPresenter() {
        // Keeps an already injected presenter and builds a TokenBinder only when none is set.
        if (presenter == null) {
            presenter = new TokenBinder(this, this);
        }
        getIntent();
        presenter.release();
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            presenter.start();
        }
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        notifyPresenterReady();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
