/*
 * Click handler for a RoomDialogFragment image. It locks the view, shows the fragment's Dialog if
 * one exists, starts a LiveApi startConnect(1, 102) request wrapped as a FlowResourceModel, and
 * sends an analytics event. Results go to ResultHandler and errors go to StartPlayHandler. The
 * flow is collected in the fragment's lifecycle coroutine scope on the default dispatcher. A
 * BannerClickResetter re-enables the view after 600 ms.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleKt;

import app.di.FlagHelpers;
import app.event2.FlowResourceModel;
import app.live.api.LiveApi;
import app.net5.GsonFactory;
import app.ui6.DialogHelper;
import app.utils.CoroutineDispatchers;
import app.util.AppUtils;
import analytics.AnalyticsTracker;
import app.strings.ReviewConfig;

public final class BannerClickListener implements View.OnClickListener {
    public final View view;
    public final RoomDialogFragment fragment;

    public BannerClickListener(ImageView imageView, RoomDialogFragment roomDialogFragment) {
        this.view = imageView;
        this.fragment = roomDialogFragment;
    }

    @Override
    public final void onClick(View view2) {
        char c;
        View view3 = this.view;
        RoomDialogFragment roomDialogFragment = this.fragment;
        view3.setClickable(false);
        int i = RoomDialogFragment.MODE_NONE;
        Dialog dialog = roomDialogFragment.getDialogInstance();
        if (dialog != null) {
            dialog.show();
        }
        FlowResourceModel wrapFlow = AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi.class, true, true).startConnect(1, 102));
        // The data observer uses the fragment as its lifecycle owner, while the error observer is
        // registered with a null owner.
        wrapFlow.dataEvent.observe(roomDialogFragment, new ResultHandler(roomDialogFragment));
        wrapFlow.errorEvent.observe(null, new StartPlayHandler(roomDialogFragment));
        wrapFlow.collectInScope(LifecycleKt.getCoroutineScope(roomDialogFragment.getLifecycle()), CoroutineDispatchers.DEFAULT);
        DialogHelper.dismissCallback(wrapFlow);
        // Decode the obfuscated event value
        char[] cArr = new char[14];
        // Characters below '!' or above 127 are copied as they are; each other character is
        // shifted down by '%' and wrapped by 94, so the result always falls in 33..126.
        for (int i2 = 0; i2 < 14; i2++) {
            char charAt = "gpmgocqexglcto".charAt(i2);
            if (charAt > 127 || charAt < '!') {
                c = charAt;
            } else {
                int emit = charAt - '%';
                c = (char) ((emit % 94) + (emit < 0 ? 94 : 0) + 33);
            }
            cArr[i2] = c;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("erglsvcto"));
        tracker.putParam(ReviewConfig.decodeString("x}ti"), new String(cArr));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        // The 600 ms lock matches every other click listener in this package.
        view3.postDelayed(new BannerClickResetter(view3), 600);
    }
}
