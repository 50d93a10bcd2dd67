/*
 * Builds and shows the guide dialog as a suspend body. It inflates the layout, makes a centered
 * dialog through DialogFactory, and colors part of the description. It attaches GrantClickListener
 * to the create text and DismissClickListener to the close image, then reports an analytics event
 * and shows the dialog unless the activity is finishing. activity provides the views and the
 * dialog, while parentActivity is used for the permission check and the live start.
 */
package app.guide;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import common.DialogFactory;
import app.dialog3.ReleaseDialogOnDismiss;
import app.fragment.DeviceUtils;
import app.strings.ReviewConfig;
import app.ui5.FullBleedDialog;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import app.di.EventReporter;

public final class ShowDialogTask extends quN.g2 implements qFu.pw_2 {
    public final Activity activity;
    public final Activity parentActivity;

    public ShowDialogTask(Activity activity, Activity parentActivity, kotlin.coroutines.Continuation<? super ShowDialogTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance carries both activities over, so each started body sees the same pair.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowDialogTask(activity, parentActivity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDialogTask) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        Activity activity = this.activity;
        View view = LayoutInflaters.from(activity).inflate(R.layout.omk, null);
        FullBleedDialog dialog = DialogFactory.showCenterDialog(this.activity, view, false, false, false, false, false, false, 0.0F, 508);
        TextView tvCreate = (TextView) view.findViewById(R.id.iwz);
        TextView tvDes = (TextView) view.findViewById(R.id.o2p);
        ImageView iv = (ImageView) view.findViewById(R.id.lju);
        SpannableStringBuilder deText = new SpannableStringBuilder(ReviewConfig.decodeString("Stir pmzi wxvieqmrk lipt\n }sy ievr 54( Hemp}%"));
        // The span runs from length-10 to length-1, so the final character stays uncolored; for a
        // 40-character text it covers indices 30 to 38. Flag 18 is
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        deText.setSpan(new ForegroundColorSpan(Color.parseColor(ReviewConfig.decodeString("'jj959g"))), deText.length() - 10,
                deText.length() - 1, 18);
        tvDes.setText(deText);
        // The create text is passed both as the view to disable and as the view to tag, so a
        // single TextView plays both roles.
        tvCreate.setOnClickListener(new GrantClickListener(tvCreate, tvCreate, this.parentActivity, dialog));
        iv.setOnClickListener(new DismissClickListener(iv, dialog));
        // The same create TextView goes to the dismiss listener, which links it to the tag set on
        // click.
        dialog.setOnDismissListener(new ReleaseDialogOnDismiss(tvCreate, 1));
        // The dialog and its listeners are always built, but when the activity is finishing the
        // event is not reported and show is never called.
        if (!DeviceUtils.isFinishing(activity)) {
            String pageName = ReviewConfig.decodeString("wls{");
            AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("ehzsgexicpmzictstcyt"));
            tracker.put(ReviewConfig.decodeString("izirxcegxmsr"), pageName);
            EventReporter.Companion.report(tracker, false, 3);
            dialog.show();
        }

        return kotlin.Unit.INSTANCE;
    }
}
