/*
 * A centered notice dialog, 288 dp wide and wrap-content high. It cannot be cancelled by back
 * press or by outside touch. Its only wired control is the confirm button, which CallRole handles.
 */
package app.ui.dialog3;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.ui5.BaseBottomDialog;

import app.fragment.AppUtils;

public final class NoticeDialog extends BaseBottomDialog {

    public static final int DEFAULT_FLAG = 0;


    @Override
    public final void setupView() {
        setCancelable(false);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.oga;
    }

    @Override
    public final void initViews() {
        // Both null checks let a layout without a root view or tvConfirm load silently, leaving no
        // click handler.
        if (this.rootView != null) {
            TextView confirmButton = this.rootView.findViewById(R.id.tvConfirm);

            if (confirmButton != null) {

                confirmButton.setOnClickListener(new CallRole());

            }
        }

    }

    @Override
    public final int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWindowWidth() {
        return (int) AppUtils.dipToPx(288);
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return false;
    }

}
