/*
 * Centered bottom dialog that inflates its layout into an ItemFooterBinding, wires two throttled
 * click targets and reports analytics events. getBinding must run before initViews, which reads
 * the stored binding, and initData logs one event through logEvent. openAppSettings launches a
 * settings intent for this app's package. When pendingSettingsReturn is set, onResume checks
 * whether notifications are now enabled, logs and reports the result, and dismisses the dialog if
 * they are.
 */
package app.signin3;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.DatingApplication;

import app.binding2.ItemFooterBinding;

import logging.Logger;
import app.activity.ClickUtils;

import app.fragment.DeviceUtils;

import app.ui5.BaseBottomDialog;

import app.compose.modifier.ModifierLocalUtils;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

public final class NotificationPermissionDialog extends BaseBottomDialog {
    public static final int stableFlag;
    public ItemFooterBinding binding;
    public boolean pendingSettingsReturn;

    static {
        stableFlag = 0;
    }

    /**
     * 17 is Gravity.CENTER, so the window sits in the middle of the screen.
     */
    @Override
    public final int getGravity() {
        return 17;
    }

    @Override
    public final int getWindowHeight() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window height follows its content; the
        // width below uses the same value.
        return -2;
    }

    @Override
    public final int getWindowWidth() {
        return -2;
    }

    @Override
    public final void setupView() {
    }

    /**
     * Builds one AnalyticsTracker under a fixed event name, adds str as its single parameter and
     * hands it to FlagHelpers.Reporter.report.
     */
    public static void logEvent(String str) {
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("w}wxiqcrsxmjmgexmsrctstyt"));
        tracker.putParam(ReviewConfig.decodeString("izirxcegxmsr"), str);
        FlagHelpers.Reporter.report(tracker, false, 3);
    }

    @Override
    public final float getDimAmount() {
        return 0.6F;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public final ViewDataBinding getBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int stable = ItemFooterBinding.stableFlag;
        DataBinderMapperImpl mapper = androidx.databinding.gK.u;
        // The layout is inflated with no parent and attach false, and the result is kept in
        // binding for initViews.
        this.binding = (ItemFooterBinding) ViewDataBinding.hW(layoutInflater, com.syradex.lite.vibe.app.R.layout.pdr, null,
                false, null);
        Handler handler = DeviceUtils.mainHandler;
        // A finishing or unavailable activity causes an immediate dismiss, but the binding is
        // still returned to the caller.
        if (DeviceUtils.isActivityUnavailable(getActivity())) {
            dismiss();
        }
        ItemFooterBinding itemFooterBinding2 = this.binding;
        return itemFooterBinding2 == null ? null : itemFooterBinding2;
    }

    @Override
    public final void initViews() {
        ItemFooterBinding itemFooterBinding = this.binding;
        // Both lookups dereference binding, so a null binding here throws NullPointerException.
        // valueText goes to ConfirmClickHandler and labelText to OpenNotificationSettingsClick,
        // each through the throttled listener.
        ClickUtils.setThrottledClickListener((itemFooterBinding == null ? null : itemFooterBinding).valueText, new ConfirmClickHandler(this));
        ItemFooterBinding itemFooterBinding2 = this.binding;
        ClickUtils.setThrottledClickListener((itemFooterBinding2 == null ? null : itemFooterBinding2).labelText, new OpenNotificationSettingsClick(this));
    }

    @Override
    public final void initData() {
        // decode the obfuscated event name character by character
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int charAt = "wls{".charAt(i);
            // Each character from 33 to 127 is moved down 37 places and wrapped modulo 94 back
            // into 33..126; other characters are kept as they are.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        logEvent(new String(chars));
    }

    public final void openAppSettings() {
        try {
            Context context;
            // If DatingApplication.instance is null, getPackageName throws. That exception, like a
            // failed startActivity, is caught and printed, and the dialog stays open.
            startActivity(new Intent(ReviewConfig.decodeString("erhvsmh2wixxmrkw2ETTPMGEXMSRcHIXEMPWcWIXXMRKW"),
                    Uri.parse(new StringBuilder().append(ReviewConfig.decodeString("tegoeki>"))
                    .append(((context = DatingApplication.instance) == null ? null : context).getPackageName()).toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so a later resume without a new trip to settings
        // does nothing.
        if (this.pendingSettingsReturn) {
            this.pendingSettingsReturn = false;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Reads the live permission state. The result is logged and reported as the text
                // "true" or "false"; true dismisses the dialog, while false keeps it showing.
                boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                Logger logger = Logger.DEFAULT;
                String tag = ReviewConfig.decodeString("RsxmjmgexmsrKymhiHmepsk");
                ModifierLocalUtils.logWithFlag("vitsvxW}wxiqRsxmjmgexmsrTstytVixyvr mwRsxmjmgexmsrIrefpihA", new StringBuilder(),
                        areNotificationsEnabled, logger, tag);
                String result = String.valueOf(areNotificationsEnabled);
                AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("w}wxiqcrsxmjmgexmsrctstytcvixyvr"));
                tracker.putParam(ReviewConfig.decodeString("viwypx"), result);
                FlagHelpers.Reporter.report(tracker, false, 3);
                if (areNotificationsEnabled) {
                    dismiss();
                }
            }
        }
    }
}
