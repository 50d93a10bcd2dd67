package app.call.ui;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import app.call7.CallViewModel;
import app.callstate.CallRecord;
import app.report2.ReportSender;
import app.strings.ReviewConfig;

/**
 * Click handler that locks the button, sends the hangup event, sends a count report and unlocks the
 * button after 600 ms.
 */
public final class CallButtonClickListener implements View.OnClickListener {
    public final View button;
    public final CallStatusFragment fragment;

    public CallButtonClickListener(ImageView button, CallStatusFragment fragment) {
        this.button = button;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        // The button is disabled first so that repeated taps cannot send the hangup event and the
        // report twice before it is re-enabled.
        button.setClickable(false);
        CallStatusFragment callStatusFragment = this.fragment;
        callStatusFragment.notifyEvent(ReviewConfig.decodeString("epp"), ReviewConfig.decodeString("lerkyt"), Boolean.TRUE);
        CallRecord callRecord = callStatusFragment.callRecord;
        String publicId;
        // Each missing record or field falls back to a decoded default instead of null.
        if (callRecord == null || (publicId = callRecord.contactName) == null) {
            publicId = ReviewConfig.decodeString("");
        }
        CallRecord callRecord2 = callStatusFragment.callRecord;
        CallExtraInfo extraInfo;
        String meetMatchTag;
        if (callRecord2 == null || (extraInfo = callRecord2.extraInfo) == null || (meetMatchTag = extraInfo.getMeetMatchTag()) == null) {
            meetMatchTag = ReviewConfig.decodeString("");
        }
        CallViewModel callViewModel = callStatusFragment.viewModel;
        // String.valueOf on a null Float gives "null", so a missing view model reports the text
        // "null".
        String signalStrength = String.valueOf(callViewModel != null ? Float.valueOf(callViewModel.signalStrength) : null);
        CallRecord callRecord3 = callStatusFragment.callRecord;
        CallExtraInfo extraInfo2;
        String callTagId;
        if (callRecord3 == null || (extraInfo2 = callRecord3.extraInfo) == null || (callTagId = extraInfo2.getCallTagId()) == null) {
            callTagId = ReviewConfig.decodeString("");
        }
        CallRecord callRecord4 = callStatusFragment.callRecord;
        String phoneNumber;
        if (callRecord4 == null || (phoneNumber = callRecord4.phoneNumber) == null) {
            phoneNumber = ReviewConfig.decodeString("");
        }
        ReportSender.sendCountReport(signalStrength, meetMatchTag, ReviewConfig.decodeString("gpswi"), publicId, callTagId, phoneNumber);
        // Clicks are restored 600 ms later on the button's own message queue.
        button.postDelayed(new ClickableResetRunnable(button), 600L);
    }
}
