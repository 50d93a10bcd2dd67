/*
 * Click handler that closes the dialog and then either requests a permission or opens the share
 * sheet. It locks the stored view, records an event and dismisses the dialog, then branches on
 * AttributionStore.readFlag and the url. ShareReenableTask makes the view clickable again 600 ms
 * later.
 */
package app.dialog3;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.R;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.prefs.AttributionStore;
import app.request.PermissionRequester;
import app.strings.StringTable;
import app.text.EventSender;
import app.ui5.FullBleedDialog;

public final class ShareClickListener3 implements View.OnClickListener {
    public final View view;
    public final FullBleedDialog dialog;
    public final String url;
    public final Activity activity;
    public final View anchor;
    /**
     * The constructor always sets this to 1365; it is passed to PermissionRequester as the request
     * code.
     */
    public final int requestCode;

    public ShareClickListener3(View view2, FullBleedDialog fullBleedDialog, String str, FragmentActivity activity, View view3) {
        this.view = view2;
        this.dialog = fullBleedDialog;
        this.url = str;
        this.activity = activity;
        this.anchor = view3;
        this.requestCode = 1365;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.view;
        clickedView.setClickable(false);
        String action = StringTable.decodeString("gpmgo");
        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("tivqmwwmsrcviuyiwxctstyt"));
        tracker.putParam(StringTable.decodeString("izirxcegxmsr"), action);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        dialog.dismiss();
        boolean flag = AttributionStore.readFlag();
        Activity activity2 = activity;
        String link;
        // The permission path runs only when the stored flag is false and a url was given; a null
        // url falls through to the share sheet even when the flag is false.
        if (!flag && (link = url) != null) {
            String showAction = StringTable.decodeString("wls{");
            AnalyticsTracker cameraTracker = new AnalyticsTracker(StringTable.decodeString("geqivectivqmwwmsr"));
            // The url is recorded on this second event alongside the show action before the
            // permission request is made.
            EventSender.putTwoMappings("izirxcegxmsr", cameraTracker, showAction, "jvsq", link);
            FlagHelpers.DefaultFlags.applyFlag(cameraTracker, false, 3);
            String message = anchor.getContext().getString(R.string.szx);
            String[] permissions = {StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE")};
            PermissionRequester.request(activity2, message, requestCode, permissions);
        } else {
            NetworkChecker.showShareSheet(activity2);
        }
        // Posted on both branches, so the view is re-enabled 600 ms later either way.
        clickedView.postDelayed(new ShareReenableTask(clickedView), 600L);
    }
}
