/*
 * Connects an AnimEffectView's callbacks to its dialog. An error shows a short toast, readiness
 * hides the progress bar, and a reset releases the effect view and then closes the dialog.
 */
package app.dialog3;

import android.widget.ProgressBar;

import app.activity.ToastUtils;
import app.ui5.FullBleedDialog;
import app.ui6.ViewUtils;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class EffectCallback implements AnimEffectView.AnimListener {
    public final AnimEffectView effectView;
    public final FullBleedDialog dialog;
    public final ProgressBar progressBar;

    public EffectCallback(ProgressBar progressBar, AnimEffectView animEffectView, FullBleedDialog fullBleedDialog) {
        this.progressBar = progressBar;
        this.effectView = animEffectView;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onError() {
        StringBuilder sb = new StringBuilder();
        // The toast text is built by moving each character in 33..127 back four places in a
        // 94-step cycle, while other characters such as spaces are kept. For example, code 34
        // gives (34 - 37) % 94 = -3, plus 94 is 91, plus 33 is 124.
        for (char c : "tpe} ivvsv".toCharArray()) {
            int code = c;
            if (code <= 127 && code >= 33) {
                code = (code - 37) % 94;
                if (code < 0) {
                    code += 94;
                }
                code += 33;
            }
            sb.append((char) code);
        }
        ToastUtils.showShortToast(sb.toString());
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onReady() {
        ViewUtils.setVisible(progressBar, false);
    }

    @Override
    public final void onReset() {
        effectView.release();
        dialog.dismiss();
    }
}
