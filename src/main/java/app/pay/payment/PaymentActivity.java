/*
 * Hosts a list screen driven by a Controller presenter, which is either injected through
 * setPresenter or created on demand as a PluginBinder. onCreate runs initPresenter (which calls
 * load), then release, then refresh. Back presses call init after the default handling, and
 * onDestroy forwards to the presenter. start launches this screen for result with the order id
 * under a key built by a character shift. Results for request 10001 either release the presenter
 * or finish the screen.
 */
package app.pay.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.core4.Controller;
import app.core4.PluginBinder;
import app.core4.Receiver;

import com.syradex.lite.vibe.app.R;

import pay.ui2.EmptyListActivity;

public class PaymentActivity extends EmptyListActivity implements Receiver<Controller> {
    public Controller presenter;

    public void notifyPresenterReady() {
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.svu;
    }

    @Override
    public String getErrorMessage() {
        // Returns null until a presenter exists.
        return presenter != null ? presenter.getTitle() : null;
    }

    public void initPresenter() {
        // A presenter injected through setPresenter before this call is kept rather than replaced.
        if (presenter == null) {
            presenter = new PluginBinder(this);
        }
        getIntent();
        presenter.load();
    }

    @Override
    public void setPresenter(Controller presenter) {
        this.presenter = presenter;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 is handled. Result 20001 releases the presenter, 20002 finishes this
        // screen, and any other result code does nothing.
        if (requestCode != 10001) {
            return;
        }
        if (resultCode == 20001) {
            if (presenter != null) {
                presenter.release();
            }
        } else if (resultCode == 20002) {
            finish();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            presenter.init();
        }
    }

    public static void start(Activity activity, String orderId) {
        // A null activity or an empty or null order id makes start return without launching
        // anything.
        if (TextUtils.isEmpty(orderId) || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PaymentActivity.class);
        // 按字符偏移解码参数键名
        char[] chars = new char[7];
        // Same shift as elsewhere: codes 33..127 lose 37, are reduced modulo 94 with negatives
        // wrapped, and gain 33.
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
            chars[i] = (char) c;
        }
        intent.putExtra(new String(chars), orderId);
        // The caller's onActivityResult receives request code 10003, not the 10001 this class
        // handles.
        activity.startActivityForResult(intent, 10003);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // The order matters: initPresenter guarantees a presenter before release and refresh are
        // called on it.
        notifyPresenterReady();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
