/*
 * Reacts to a CompoundButton toggle in one of two ways, chosen by mode. Mode 0 passes the new
 * state to a PrivateCallFragment through notifyCheckChanged and records an analytics event with
 * the user id, fields of the current call record, the anchor role and the checked flag. Any other
 * mode stores the flag as the original-image choice on a PicturePreviewActivity.
 */
package app.call6;

import android.widget.CompoundButton;

import com.luck.picture.lib.PicturePreviewActivity;

import analytics.AnalyticsTracker;
import app.callstate.CallRecord;
import app.di.FlagHelpers;
import app.strings.StringTable;
import app.user.UserRepository;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public CheckChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
     Object target = this.target;
     // target is cast to the type matching mode, so a wrong pairing throws ClassCastException on
     // the first toggle.
     switch (mode) {
         case 0 : {
             PrivateCallFragment privCall = (PrivateCallFragment)target;
             privCall.notifyCheckChanged(StringTable.decodeString("zmhis"), StringTable.decodeString("wls{Qewo"), isChecked);
             AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("geppmrkcqewocgpmgo"));
             String uidKey = StringTable.decodeString("ymh");
             tracker.putParam(uidKey, UserRepository.getUid());
             String contactKey = StringTable.decodeString("xevkixMh");
             CallRecord record = privCall.callRecord;
             // With no call record, the contact and phone parameters are sent as null.
             tracker.putParam(contactKey, record != null ? record.contactName : null);
             // anchorRoleLazy must yield a Number; its int value is sent as a decimal string.
             tracker.putParam(StringTable.decodeString("vspi"), String.valueOf(((Number) privCall.anchorRoleLazy.getValue()).intValue()));
             String phoneKey = StringTable.decodeString("glexcmh");
             record = privCall.callRecord;
             tracker.putParam(phoneKey, record != null ? record.phoneNumber : null);
             tracker.putParam(StringTable.decodeString("mwWls{"), String.valueOf(isChecked));
             // The tracker goes to applyFlag only after every parameter is added.
             FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
         } break;
         default : {
             PicturePreviewActivity previewActivity = (PicturePreviewActivity)target;
             int previewFlag = PicturePreviewActivity.TI;
             // Writes straight into the activity's config object, so the preview reflects the
             // toggle at once.
             previewActivity.u.isCheckOriginalImage = isChecked;
         } break;
     }
  } 
}
