/*
 * Wraps a target object and an integer kind so that many unrelated deferred tasks can share one
 * Runnable class. run() casts the target to the type that the kind expects and performs one
 * operation on it. The caller must pair each kind with a target of the matching type, or the cast
 * fails with ClassCastException. Any throwable from a task, checked or not, leaves run() unchanged
 * through rethrow. Kind 7 differs from the rest: it keeps taking queued requests until its thread
 * is interrupted.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageCaptureException;
import androidx.compose.material.ripple.RippleHostView;
import androidx.recyclerview.widget.RecyclerView;

import app.account3.HalfPaymentCheck;
import app.activity.ActivityState;
import app.activity.ActivityTracker2;
import logging.Logger;
import app.bonus2.MediaPicker;
import app.callbacks4.ImageCaptureController;
import app.chat7.GiftPanelFragment;
import app.logging.AppDebug;
import app.diag.PaymentLauncher;
import app.experience.WebPayActivity;
import app.filter.AppLogger;
import app.live.mic2.RoomMicPanel;
import app.live.ui4.LiveVideoController;
import app.scheduler.QueuedRequest;
import app.scheduler.RequestDispatcher;
import app.scheduler.SendLoop;
import app.strings.StringDecoder;
import app.utils.Coroutines;

import com.google.common.io.CharSource;
import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment;
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.luck.picture.lib.camera.CustomCameraView;
import com.netease.nimlib.apm.d;
import com.netease.nimlib.c_2;

import java.io.BufferedReader;

// Runs one of several deferred actions on the target, chosen by the action index.
public final class OL implements Runnable {

    /**
     * Selects the task. Values 0 to 14 pick a case, and any other value falls to the default,
     * which finishes the target as an Activity.
     */
    public final int u;
    /**
     * The object each task acts on; its required type depends on u.
     */
    public final Object i5;

    /**
     * The arguments arrive as (target, kind) and are stored in reverse of the field order.
     */
    public OL(Object target, int kind) {
        this.u = kind;
        this.i5 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.u) {
                case 0:
                    ((Q5) this.i5).u();
                    return;
                case 1:
                    ImageCaptureController.SaveCallback saveCallback = (ImageCaptureController.SaveCallback) this.i5;
                    ((CustomCameraView.aK) saveCallback).u(new ImageCaptureException(1, "Cannot save capture result to specified location", null));
                    return;
                case 2:
                    RippleHostView.pw((RippleHostView) this.i5);
                    return;
                case 3:
                    throw null;
                case 4:
                    ((WebPayActivity) this.i5).finishOnResume = true;
                    return;
                case 5:
                    com.facebook.internal.aK.cN((com.facebook.internal.aK) this.i5);
                    return;
                case 6:
                    CharSource.u((BufferedReader) this.i5);
                    return;
                case 7:
                    RequestDispatcher dispatcher = (RequestDispatcher) this.i5;
                    // Each pass takes one request from the dispatcher's queue and hands it to
                    // Coroutines.launch with a SendLoop. The loop exits only when
                    // Thread.interrupted() sees an interrupt, and that check also clears the
                    // thread's interrupt flag.
                    while (!Thread.interrupted()) {
                        QueuedRequest request = dispatcher.queue.take();
                        Coroutines.launch(dispatcher, null, null, new SendLoop(dispatcher, request, null), 3);
                        AppLogger.debug(StringDecoder.decode("XewoGsrwyqiv"), StringDecoder.decode("lerhpi xewo,mh>") + request.sequence + StringDecoder.decode("- mr gsvsyxmri"));
                    }
                    AppLogger.info(StringDecoder.decode("XewoGsrwyqiv"), StringDecoder.decode("XewoGsrwyqiv mr irh%"));
                    return;
                case 8:
                    PayDialogFragment dialog = (PayDialogFragment) this.i5;
                    HalfPaymentCheck findCondition = HalfPaymentCheck.INSTANCE;
                    // Looks for the top activity that matches HalfPaymentCheck. If none is found,
                    // the task ends without starting a payment.
                    Activity findTopActivity = ActivityTracker2.findTopActivity(findCondition);
                    if (findTopActivity != null) {
                        Logger.INSTANCE.debug(StringDecoder.decode("|lw1psk"), StringDecoder.decode("wls{ te} gsmr mxA") + findTopActivity);
                        EventScene payScene = dialog.paymentParam.getPayScene();
                        String targetUid = dialog.paymentParam.getTargetUid();
                        // The fifth argument is true unless the pay scene is MeGems. The order
                        // type comes from the dialog's orderParam; the remaining flags and strings
                        // are fixed.
                        PaymentLauncher.startPayment(findTopActivity, new PayExtraInfo(false, "", 0, ActivityState.getRechargeActType(), dialog.paymentParam.getPayScene() != EventScene.MeGems, false, "", false, true, false, false, null, dialog.orderParam.type, false, "", "", false, ""), payScene, targetUid);
                        return;
                    }
                    return;
                case 9:
                    ((MediaPicker) this.i5).release();
                    return;
                case 10:
                    RoomMicPanel micPanel = (RoomMicPanel) this.i5;
                    RecyclerView recyclerView = micPanel.micRecycler;
                    // Null-safe chain: the task does nothing if the recycler or its layout manager
                    // is missing, or if position 1 has no laid-out view.
                    RecyclerView.pw_2 layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                    View findViewByPosition = layoutManager != null ? layoutManager.findViewByPosition(1) : null;
                    if (findViewByPosition != null) {
                        // Posting to the found view defers the follow-up until that view's message
                        // queue runs it, rather than running it inline here.
                        findViewByPosition.post(new app.callbacks4.DispatchRunnable(6, micPanel, findViewByPosition));
                        return;
                    }
                    return;
                case 11:
                    ((LiveVideoController) this.i5).clearVideoViews();
                    return;
                case 12:
                    ((GiftPanelFragment) this.i5).selectGiftById();
                    return;
                case 13:
                    d.u((d) this.i5);
                    return;
                case 14:
                    c_2.u((Context) this.i5);
                    return;
                default:
                    // Reached for any kind outside 0 to 14. The class name is logged only when
                    // AppDebug.enabled is set.
                    Activity activity = (Activity) this.i5;
                    activity.finish();
                    if (AppDebug.enabled) {
                        Log.d(AppDebug.tag, "Finished " + activity.getClass());
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unwrapped, so callers see the task's real exception
            // type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through run().
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at runtime. The
        // RuntimeException return type only lets the call site write throw; the method never
        // returns normally.
        throw (T) thrown;
    }
}
