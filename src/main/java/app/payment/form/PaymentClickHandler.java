package app.payment.form;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.pay.PayManager;
import app.pay.PayMarker;
import app.pay.PaySdk;
import app.pay.PayTask;
import app.pay.email.EmailInputActivity;
import app.store.ConfigHolder;
import app.store.DiskCache;
import app.strings.ReviewConfig;
import app.ui9.ResultActivity;

/**
 * Clicks of the pay screens. 0: the email screen's submit, which puts the entered name and email
 * on the parked payment (and caches them for the order, as PayResultHandler reads them), starts
 * that payment and closes the screen. Any other value: a ResultActivity's back button.
 */
public final class PaymentClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PaymentClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            ((ResultActivity) target).onBackPressed();
            return;
        }
        EmailInputActivity activity = (EmailInputActivity) target;
        String name = textOf(activity.nameLayout);
        String email = textOf(activity.emailLayout);
        PayMarker marker = ConfigHolder.INSTANCE.config;
        // Only a payment parked by PayResultHandler is continued; it is taken out so it runs once.
        if (marker instanceof PayTask) {
            ConfigHolder.INSTANCE.config = null;
            PayTask task = (PayTask) marker;
            task.order.setUserName(name);
            task.order.setEmail(email);
            DiskCache cache = DiskCache.getInstance(PaySdk.getApplication());
            cache.write(PayManager.buildKey(task.order, ReviewConfig.decodeString("o}gcreqicoi}")), name);
            cache.write(PayManager.buildKey(task.order, ReviewConfig.decodeString("o}gciqempcoi}")), email);
            Activity payActivity = (Activity) task.activityRef.get();
            task.manager.startPayment(task.payType, payActivity != null ? payActivity : activity, task.order, task.requestCode);
        }
        activity.finish();
    }

    private static String textOf(TextInputLayout layout) {
        EditText edit = layout == null ? null : layout.getEditText();
        return edit == null ? "" : String.valueOf(edit.getText()).trim();
    }
}
