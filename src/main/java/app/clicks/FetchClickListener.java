/*
 * Click handler on an AnchorProfileDialog view. It locks the view, shows the fragment's Dialog if
 * one exists, and calls LiveApi.acceptConnect with the dialog's source tag and the value 1. The
 * request is collected in the CountdownTimer view model's scope, not the fragment's. Data goes to
 * AnchorActionHandler and errors go to HandleResultAction. An analytics event is sent, and a
 * FetchClickResetter unlocks the view after 600 ms.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsTracker;
import app.bag3.CountdownTimer;
import app.di.FlagHelpers;
import app.event2.FlowResourceModel;
import app.live.api.LiveApi;
import app.net5.GsonFactory;
import app.strings.ReviewConfig;
import app.ui6.DialogHelper;
import app.utils.CoroutineDispatchers;
import app.util.AppUtils;

public final class FetchClickListener implements View.OnClickListener {
    public final View view;
    public final AnchorProfileDialog fragment;

    public FetchClickListener(TextView view2, AnchorProfileDialog anchorProfileDialog) {
        this.view = view2;
        this.fragment = anchorProfileDialog;
    }

    @Override
    public final void onClick(View view2) {
        char c;
        View view3 = this.view;
        AnchorProfileDialog anchorProfileDialog = this.fragment;
        view3.setClickable(false);
        int i = AnchorProfileDialog.MODE_NONE;
        Dialog dialog = anchorProfileDialog.getDialogInstance();
        if (dialog != null) {
            dialog.show();
        }
        CountdownTimer countdownTimer = anchorProfileDialog.viewModel;
        if (countdownTimer == null) {
            countdownTimer = null;
        }
        // The current value of sourceTag is cast to String and passed unchanged as the first
        // argument of acceptConnect.
        String anchorTag = (String) anchorProfileDialog.sourceTag.getValue();
        // Calling getClass() on a null viewModel throws NullPointerException here, before any
        // request is built.
        countdownTimer.getClass();
        // The second argument is what sets this listener apart from FetchPageClickListener, which
        // sends 2 for the same call.
        int i2 = 1;
        FlowResourceModel wrapFlow = AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi.class, true, true).acceptConnect(anchorTag, i2));
        wrapFlow.collectInScope(ViewModelKt.getViewModelScope(countdownTimer), CoroutineDispatchers.DEFAULT);
        wrapFlow.dataEvent.observe(anchorProfileDialog, new AnchorActionHandler(anchorProfileDialog));
        wrapFlow.errorEvent.observe(null, new HandleResultAction(anchorProfileDialog));
        DialogHelper.dismissCallback(wrapFlow);
        // Decode the obfuscated event value
        char[] cArr = new char[12];
        // Characters outside '!'..127 are kept; the rest are shifted down by '%' and wrapped by 94
        // into 33..126.
        for (int i3 = 0; i3 < 12; i3++) {
            char charAt = "gpmgoceggitx".charAt(i3);
            if (charAt > 127 || charAt < '!') {
                c = charAt;
            } else {
                int emit = charAt - '%';
                c = (char) ((emit % 94) + (emit < 0 ? 94 : 0) + 33);
            }
            cArr[i3] = c;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("Mrzmxicto"));
        tracker.putParam(ReviewConfig.decodeString("x}ti"), new String(cArr));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        view3.postDelayed(new FetchClickResetter(view3), 600);
    }
}
