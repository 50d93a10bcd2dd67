/*
 * Centered dialog that inflates a ListItemBinding4, passes itself in as the binding's view model,
 * and wires two throttled click targets. It closes itself when a TargetVisibility event with
 * visible set arrives on the main thread, and onViewReady sends one analytics event through
 * logEvent. The nested Launcher shows it from an activity: it looks up an existing fragment by a
 * tag built from a fixed string. Otherwise it creates a new dialog whose arguments carry the
 * caller's string under a key built the same way.
 */
package app.signin3;

import app.strings.ReviewConfig;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding2.ListItemBinding4;

import app.call.model.TargetVisibility;

import app.activity.ClickUtils;

import app.ui5.BaseBottomDialog;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

import eventbus.Subscribable;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The BindEventBus marker goes with the Subscribable onPayFinish method below.
 */
@events.BindEventBus
public final class PayResultDialog extends BaseBottomDialog {
    public static final int stableFlag;
    public ListItemBinding4 binding;

    static {
        stableFlag = 0;
    }

    /**
     * 17 is Gravity.CENTER; the -2 width and height below are WRAP_CONTENT.
     */
    @Override
    public final int getGravity() {
        return 17;
    }

    @Override
    public final int getWindowHeight() {
        return -2;
    }

    @Override
    public final int getWindowWidth() {
        return -2;
    }

    @Override
    public final void setupView() {
    }

    public static void logEvent(String str) {
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("jviickiqwckymhictstcyt"));
        tracker.putParam(ReviewConfig.decodeString("izirxcegxmsr"), str);
        FlagHelpers.Reporter.report(tracker, false, 3);
    }

    @Override
    public final void initViews() {
        // dismissCallback is set before the click handlers and is given a ShowToastAction bound to
        // this dialog.
        dismissCallback = new ShowToastAction(this);
        ListItemBinding4 listItemBinding4 = this.binding;
        // This dereferences binding, so getBinding must already have stored it. llContainer goes
        // to RechargeGuideClickAction and tvLabel to LoginClickHandler.
        ClickUtils.setThrottledClickListener((listItemBinding4 == null ? null : listItemBinding4).llContainer, new RechargeGuideClickAction(this));
        ListItemBinding4 listItemBinding42 = this.binding;
        ClickUtils.setThrottledClickListener((listItemBinding42 == null ? null : listItemBinding42).tvLabel, new LoginClickHandler(this));
    }

    @Override
    public final void onViewReady() {
        // decode the obfuscated event name character by character
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int charAt = "wls{".charAt(i);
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ViewDataBinding getBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int stable = ListItemBinding4.stableFlag;
        DataBinderMapperImpl mapper = androidx.databinding.gK.u;
        (this.binding = (ListItemBinding4) ViewDataBinding.hW(layoutInflater, com.syradex.lite.vibe.app.R.layout.pdx, null,
                false, null)).setViewModel(this);
        ListItemBinding4 listItemBinding4 = this.binding;
        return listItemBinding4 != null ? listItemBinding4 : null;
    }

    @Subscribable(threadMode = ThreadMode.MAIN)
    public final void onPayFinish(TargetVisibility event) {
        // Only a visible event closes the dialog; an event with visible false is ignored.
        if (event.visible) {
            dismiss();
        }
    }

    public static final class Launcher {
        public static void show(FragmentActivity activity, String str) {
            // Nothing happens for a null, finishing or destroyed activity, so no transaction is
            // built against a dead FragmentManager.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.g transaction = new androidx.fragment.app.g(supportFragmentManager);
                // decode the obfuscated fragment tag character by character
                char[] tagChars = new char[23];
                for (int i = 0; i < 23; i++) {
                    int charAt = "XewoViglevkiKymhiHmepsk".charAt(i);
                    // This is the same character remapping as onViewReady: printable characters
                    // shift down 37 and wrap modulo 94 into 33..126.
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    tagChars[i] = (char) charAt;
                }
                Fragment existing = supportFragmentManager.AY(new String(tagChars));
                // An existing fragment under this tag is handed to kJ instead of adding a second
                // dialog.
                if (existing != null) {
                    transaction.kJ(existing);
                } else {
                    Fragment payResultDialog = new PayResultDialog();
                    Bundle bundle = new Bundle();
                    char[] keyChars = new char[11];
                    for (int i = 0; i < 11; i++) {
                        int charAt = "vi{evhcjvsq".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        keyChars[i] = (char) charAt;
                    }
                    // The caller's str, which may be null, travels to the new dialog as a string
                    // argument under the built key.
                    bundle.putString(new String(keyChars), str);
                    payResultDialog.setArguments(bundle);
                    // The tag is rebuilt from the same string as the lookup, so the add and any
                    // later lookup use matching text.
                    char[] addTagChars = new char[23];
                    for (int i = 0; i < 23; i++) {
                        int charAt = "XewoViglevkiKymhiHmepsk".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        addTagChars[i] = (char) charAt;
                    }
                    transaction.eI(0, payResultDialog, new String(addTagChars), 1);
                }
                // i5(true, true) is called in both branches, after either the existing-fragment
                // step or the new-dialog step.
                transaction.i5(true, true);
            }
        }
    }
}
