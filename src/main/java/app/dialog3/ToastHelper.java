/*
 * Shows a short message as a dialog pinned to the top of the current activity. showToast returns
 * early when the text is empty or the tracked activity is not a live AppCompatActivity. Otherwise
 * it builds a FullBleedDialog, pads it below the status bar, and makes it full width and
 * non-focusable. Taps go to ConfirmClickListener, AutoDismissTask dismisses the dialog after its
 * suspending call, and onDestroy of the activity lifecycle dismisses it too.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import app.activity.ActivityTracker2;
import app.activity.DensityUtils;
import app.camera.layout.CameraHelper;
import app.device3.RomDetector;
import app.device3.StatusBarHeight;
import app.logexport.ConfirmClickListener;
import app.text.DisplayCutoutHelper;
import app.ui5.FullBleedDialog;
import app.ui5.LifecycleCallbacks;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;

public final class ToastHelper {

    public static void showToast(String str) {
        // Null or empty text shows nothing.
        if (str == null || str.length() == 0) {
            return;
        }
        Activity activity = ActivityTracker2.currentActivity;
        // A destroyed or finishing activity, or one that is not an AppCompatActivity, cannot host
        // the dialog and its lifecycle scope.
        if (!(activity instanceof AppCompatActivity) || ((AppCompatActivity) activity).isDestroyed() || ((AppCompatActivity) activity).isFinishing()) {
            return;
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        View inflate = LayoutInflaters.from(appCompatActivity).inflate(R.layout.oge, (ViewGroup) null);
        final FullBleedDialog fullBleedDialog = new FullBleedDialog(appCompatActivity, R.style.tcp);
        fullBleedDialog.setContentView(inflate);
        // 48 is Gravity.TOP.
        fullBleedDialog.getWindow().setGravity(48);
        fullBleedDialog.getWindow().setBackgroundDrawableResource(R.color.gku);
        StringBuilder sb = new StringBuilder();
        // Builds the brand marker with the same rule as EffectCallback: each character in 33..127
        // moves back four places in a 94-step cycle.
        for (char c : "iwwirxmep".toCharArray()) {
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
        String sb2 = sb.toString();
        int statusBarHeight;
        // On a matching brand below API level 26 no top padding is used. Otherwise the cached
        // height is used, and a cached value of 0 or less triggers a fresh lookup that is written
        // back to the cache.
        if (RomDetector.brand.contains(sb2) && Build.VERSION.SDK_INT < 26) {
            statusBarHeight = 0;
        } else {
            statusBarHeight = DensityUtils.cachedStatusBarHeight;
            if (statusBarHeight <= 0) {
                // The raw lookup is cached, so a negative result keeps the cache at or below 0 and
                // the next call looks again; the local value is clamped to 0.
                statusBarHeight = Math.max(DensityUtils.cachedStatusBarHeight = StatusBarHeight.getStatusBarHeight(appCompatActivity), 0);
            }
        }
        if (statusBarHeight < 0) {
            statusBarHeight = 0;
        }
        fullBleedDialog.getWindow().getDecorView().setPadding(0, statusBarHeight, 0, 0);
        WindowManager.LayoutParams attributes = fullBleedDialog.getWindow().getAttributes();
        attributes.gravity = 48;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width and a height that fits the
        // content.
        attributes.width = -1;
        attributes.height = -2;
        // 1288 is FLAG_NOT_FOCUSABLE (8) + FLAG_LAYOUT_IN_SCREEN (256) + FLAG_FULLSCREEN (1024);
        // the assignment replaces the window's flags rather than adding to them.
        attributes.flags = 1288;
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutoutHelper.enableCutoutLayout(attributes);
        }
        // Changes to the attributes object reach the window only through this call, so it comes
        // after all edits.
        fullBleedDialog.getWindow().setAttributes(attributes);
        ((TextView) inflate.findViewById(R.id.lyu)).setText(str);
        inflate.setOnClickListener(new ConfirmClickListener(fullBleedDialog, 1));
        fullBleedDialog.show();

        // Dismisses the dialog after a five second delay
        final class AutoDismissTask extends quN.g2 implements qFu.pw_2 {
            /**
             * Coroutine state: 0 before the first run and 1 when resuming after the suspending
             * call.
             */
            public int label;

            public AutoDismissTask(kotlin.coroutines.Continuation<? super AutoDismissTask> completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AutoDismissTask((kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((AutoDismissTask) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Dialog dialog = fullBleedDialog;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Label 0 is the first entry; label 1 continues after the suspending call returned
                // later.
                switch (this.label) {
                    case 0:
                        qp5.mi.u(obj);
                        try {
                            // label is set to 1 before the call, so if the call returns
                            // COROUTINE_SUSPENDED the resumption enters case 1; otherwise
                            // execution goes straight on to the dismissal below.
                            this.label = 1;
                            if (app.utils.It.aK(5000L, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            // isShowing is checked because a tap or onDestroy may already have
                            // closed the dialog.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return kotlin.Unit.INSTANCE;
                    case 1:
                        try {
                            qp5.mi.u(obj);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return kotlin.Unit.INSTANCE;
                    // Any other label is an invalid state and throws IllegalStateException.
                    default:
                        StringBuilder sb = new StringBuilder();
                        for (char c : "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray()) {
                            int code = c;
                            if (code <= 127 && code >= 33) {
                                code = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                                if (code < 0) {
                                    code += 94;
                                }
                                code += 33;
                            }
                            sb.append((char) code);
                        }
                        throw new IllegalStateException(sb.toString());
                }
            }
        }
        qOz.gK.fg(LifecycleKt.getCoroutineScope(appCompatActivity.getLifecycle()), null, null, new AutoDismissTask(null), 3);
        CameraHelper.attachLifecycleForwarder(appCompatActivity.getLifecycle(), new LifecycleCallbacks() {
            @Override
            public final void onCreate() {
            }

            @Override
            public final void onDestroy(LifecycleOwner lifecycleOwner) {
                fullBleedDialog.dismiss();
            }

            @Override
            public final void onPause() {
            }

            @Override
            public final void onResume() {
            }

            @Override
            public final void onStart() {
            }

            @Override
            public final void onStop() {
            }
        });
    }
}
