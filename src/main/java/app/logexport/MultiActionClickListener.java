/*
 * One click handler for four targets, chosen by the action code. Code 0 submits a log from a
 * profile form, 1 closes a login guard's dialog, 2 flips a room view model's public flag, and any
 * other code passes the click on to a capture layout's listener. The target is cast to the type
 * its action code expects, so a mismatched pair throws ClassCastException.
 */
package app.logexport;

import android.app.Dialog;
import android.view.View;

import com.luck.picture.lib.camera.view.CaptureLayout;

import app.binding2.ProfileFormBinding;

import app.dialog3.LoginGuardController;

import app.live.ui3.UserModel;

import logging.Logger;

import app.activity.ToastUtils;

import app.account.LongFieldAppender;

import app.core2.GazeReporter;

import app.core2.StatusCallback;

import app.feedback3.ResultFactory;

import app.coroutine.GazeInitializer;

import app.guess.PrivateRoomViewModel;

import app.livedata.BooleanValue;

import app.strings.ReviewConfig;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                ProfileFormBinding binder = (ProfileFormBinding) this.target;
                kotlin.Lazy toastInstance = ToastUtils.instance;
                ToastUtils.showShortToast(ReviewConfig.decodeString("Wirhmrk psk0Tpiewi {emx"));
                // The submit button is disabled before the event is posted, and the binding goes
                // to CallBizInfo, which the StatusCallback wraps.
                binder.submitButton.setEnabled(false);
                // The same decoded id is logged and also used to build the posted event.
                String buttonId = ReviewConfig.decodeString("16");
                kotlin.collections.EmptyList attr = kotlin.collections.EmptyList.INSTANCE;
                CallBizInfo callInfo = new CallBizInfo(binder);
                Logger logger = Logger.INSTANCE;
                LongFieldAppender.append("tswxKe~iMwwyi jiihfegoMhA", buttonId, ReviewConfig.decodeString("KsphirI}iLiptiv"));
                GazeInitializer holder;
                // Before GazeReporter is enabled, no holder is fetched and nothing is posted,
                // though the toast and log have already happened.
                if (GazeReporter.enabled) {
                    GazeInitializer.Companion companion = GazeInitializer.Companion;
                    holder = GazeInitializer.Companion.getInstance();
                } else {
                    holder = null;
                }

                if (holder != null) {
                    GazeInitializer.postEvent(ResultFactory.Companion.create(buttonId, attr), new StatusCallback(callInfo));
                }
                break;

            case 1:
                // A null dialog makes this click do nothing.
                Dialog dialog = ((LoginGuardController) this.target).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                PrivateRoomViewModel roomViewModel = ((UserModel) this.target).roomViewModel;
                if (roomViewModel != null) {
                    BooleanValue roomVM = roomViewModel.publicFlag;
                    Boolean currentValue = roomVM.getValue();
                    // A null or true current value becomes false; only a stored false becomes
                    // true.
                    boolean newValue = currentValue != null && !currentValue.booleanValue();
                    roomVM.setValue(newValue);
                }
                break;
            default:
                // If the capture layout has no listener, the click is ignored.
                oWa.bD listener = ((CaptureLayout) this.target).nc;
                if (listener != null) {
                    listener.onClick();
                }
        }

    }
}
