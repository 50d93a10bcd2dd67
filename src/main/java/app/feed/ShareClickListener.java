/*
 * Handles a tap on the game list's footer. It starts WebPayActivity on its default page through
 * the adapter's context with a decoded string argument. It then logs an analytics event with two
 * decoded key-value pairs and applies a flag to the tracker. The footer is unclickable for 600 ms
 * until ShareReenableTask restores it.
 */
package app.feed;

import android.view.View;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.experience.WebPayActivity;
import app.strings.StringTable;
import eventpairs.PairWriter;

public final class ShareClickListener implements android.view.View.OnClickListener {
    public final View view;
    public final GameListAdapter adapter;

    public ShareClickListener(View view, GameListAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);

        WebPayActivity.Launcher.start(
                this.adapter.context,
                WebPayActivity.defaultPage,
                false,
                StringTable.decode("wytivc{mr"),
                null,
                null
        );

        String act = StringTable.decode("gpmgo");
        String page = StringTable.decode("wyggiww");
        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decode("keqicxefcqsvickeqi"));
        PairWriter.putTwo("izirxcegxmsr", tracker, act, "viwypx", page);

        FlagHelpers.INSTANCE.applyFlag(tracker, false, 3);

        view.postDelayed(new ShareReenableTask(view), 600L);
    }
}
