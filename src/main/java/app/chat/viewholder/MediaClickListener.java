/*
 * Handles a tap on a media thumbnail. It first disables the view, and unless TrackingState reports
 * a pause, it converts every ContentData in the adapter's list to PreviewMediaData. It then
 * reports an analytics event with the first item's uid and the tapped item's media type, and opens
 * MediaPreviewActivity at the tapped index. In both cases ClickReenableTask makes the view
 * clickable again 600 ms later, which throttles repeated taps.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import analytics.AnalyticsTracker;

import app.live.room.ui.MediaPreviewActivity;

import codec.StringCodec;

import app.collections.ListJoiner;

import com.syradex.lite.vibe.app.lib_commons.model.ContentData;
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import common.TrackerHelper;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import app.di.EventReporter;

import app.chat.viewholder.ContentThumbnailAdapter;

import app.core2.TrackingState;

public final class MediaClickListener implements View.OnClickListener {
    public final View clickedView;
    public final ContentThumbnailAdapter contentGroup;
    public final ImageView tagImage;

    public MediaClickListener(ImageView imageView, ContentThumbnailAdapter contentThumbnailAdapter, ImageView imageView2) {
        this.clickedView = imageView;
        this.contentGroup = contentThumbnailAdapter;
        this.tagImage = imageView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.clickedView;
        // Clicks are turned off first so that a quick second tap cannot open another preview; they
        // are turned back on by the delayed post at the end.
        view2.setClickable(false);
        // While the paused flag is set, only a log line is written and no preview opens.
        if (TrackingState.InstanceHolder.get().paused.get()) {
            Logger logger = Logger.INSTANCE;
            Logger.info(StringCodec.decode("QwkZmi{LsphivYwivMrjsvqexmsr"), StringCodec.decode("vikmwxivIzirx mwTvmzexiGepp vixyvr gpmgo"));
        } else {
            ArrayList arrayList = new ArrayList();
            ContentThumbnailAdapter contentThumbnailAdapter = this.contentGroup;
            Iterator<ContentData> it = contentThumbnailAdapter.contents.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().toPreviewMediaData());
            }
            Object tag = this.tagImage.getTag();
            // The tapped position comes from the tag image's tag, and a missing or non-Integer tag
            // falls back to 0. The index must lie within the contents list, since arrayList.get
            // throws otherwise.
            Integer num = tag instanceof Integer ? (Integer) tag : null;
            int intValue = num == null ? 0 : num.intValue();
            ContentData first = ListJoiner.first(contentThumbnailAdapter.contents);
            String uid = first == null ? null : first.getUid();
            // A null first item or a null uid becomes the empty string, so both the tracker and
            // the preview get a non-null uid.
            if (uid == null) {
                uid = "";
            }
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringCodec.decode("ywivctvscepfyqctvizmi{"));
            analyticsTracker.putParam(TrackerHelper.putAndGetKey("xevkixcymh", analyticsTracker, uid, "epfyqcx}ti"), ((PreviewMediaData) arrayList.get(intValue)).getMediaType());
            analyticsTracker.putParam(StringCodec.decode("jvsq"), StringCodec.decode("qiwweki"));
            EventReporter.INSTANCE.report(analyticsTracker, false, 3);
            MediaPreviewActivity.Companion.start$default(contentThumbnailAdapter.context, intValue, arrayList, false, uid, Boolean.FALSE, false, StringCodec.decode("jvsqcqiwweki"), 24);
        }
        // This runs on both branches and restores clickability after 600 ms.
        view2.postDelayed(new ClickReenableTask(view2), 600L);
    }
}
