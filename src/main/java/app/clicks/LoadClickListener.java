/*
 * Click handler on a StatusDialog view. It locks the view, shows the fragment's Dialog if one
 * exists, and subscribes to the BaseResourceModel returned by the RoomActionController's
 * observeEvents(). Data goes to OpenFragmentHandler with the StatusDialog as lifecycle owner, and
 * errors go to DismissDialogAction. It sends an analytics event with a 12-character parameter, and
 * a LoadClickResetter unlocks the view after 600 ms.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import app.bag3.RoomActionController;
import app.di.FlagHelpers;
import app.event2.BaseResourceModel;
import app.strings.ReviewConfig;
import app.ui6.DialogHelper;

public final class LoadClickListener implements View.OnClickListener {
    public final View view;
    public final StatusDialog fragment;

    public LoadClickListener(TextView view2, StatusDialog statusDialog) {
        this.view = view2;
        this.fragment = statusDialog;
    }

    @Override
    public final void onClick(View view2) {
        char c;
        View view3 = this.view;
        StatusDialog statusDialog = this.fragment;
        view3.setClickable(false);
        int loadingMode = StatusDialog.DEFAULT_STATE;
        Dialog dialog = statusDialog.getDialogInstance();
        if (dialog != null) {
            dialog.show();
        }
        RoomActionController roomActionController = statusDialog.viewModel;
        if (roomActionController == null) {
            roomActionController = null;
        }
        // The model comes straight from the view model, not from a LiveApi call, and this method
        // starts no collect step on it.
        BaseResourceModel observeEvents = roomActionController.observeEvents();
        observeEvents.dataEvent.observe(statusDialog, new OpenFragmentHandler(statusDialog));
        observeEvents.errorEvent.observe(null, new DismissDialogAction(statusDialog));
        DialogHelper.dismissCallback(observeEvents);
        // Decode the obfuscated event value
        char[] cArr = new char[12];
        // Characters outside '!'..127 are copied; others are shifted down by '%' and wrapped by 94
        // into 33..126.
        for (int i = 0; i < 12; i++) {
            char charAt = "gpmgocgergip".charAt(i);
            if (charAt > 127 || charAt < '!') {
                c = charAt;
            } else {
                int emit = charAt - '%';
                c = (char) ((emit % 94) + (emit < 0 ? 94 : 0) + 33);
            }
            cArr[i] = c;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("qexglcto"));
        tracker.putParam(ReviewConfig.decodeString("x}ti"), new String(cArr));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        view3.postDelayed(new LoadClickResetter(view3), 600);
    }
}
