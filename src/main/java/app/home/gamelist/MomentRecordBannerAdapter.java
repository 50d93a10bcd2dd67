/*
 * Banner adapter that pages through PublishMomentRecordContent items, showing a "position/size"
 * counter, a thumbnail and a marker for new items. Local videos get their thumbnail from the video
 * file on disk, and other records from their cover URL, both with radius 12. The showVideoBadge
 * flag, set in the constructor, controls both the thumbnail resize when a holder is created and
 * the type-badge visibility when an item is bound.
 */
package app.home.gamelist;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.AppUtils;
import app.image3.ImageLoader;
import app.math.MatrixHelper;
import app.moment.MomentRecordContentType;
import app.ui6.ViewUtils;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.data.model.moment.PublishMomentRecordContent;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.util.List;

public final class MomentRecordBannerAdapter extends BannerAdapter {
    public final Context context;
    public final List<PublishMomentRecordContent> records;
    public final boolean showVideoBadge;

    public MomentRecordBannerAdapter(FragmentActivity context, List records) {
        super(records);
        this.context = context;
        this.records = records;
        // This is the only assignment of showVideoBadge. With false, onCreateHolder keeps the
        // layout's thumbnail size and onBindView leaves typeBadge as inflated.
        this.showVideoBadge = false;
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        MomentRecordHolder momentRecordHolder = (MomentRecordHolder) holder;
        PublishMomentRecordContent item = (PublishMomentRecordContent) data;
        if (momentRecordHolder != null) {
            TextView positionText = momentRecordHolder.indexText;
            // position is 0-based, so the first of three pages reads "1/3".
            positionText.setText((position + 1) + "/" + size);
            if (item.isLocalVideo()) {
                kotlin.Lazy lazy = ImageLoader.serviceLazy;
                ImageView imageView = momentRecordHolder.thumbnail;
                String videoPath = item.getLocalVideoPath();
                // A null path becomes an empty string because new File(null) would throw
                // NullPointerException.
                if (videoPath == null) {
                    videoPath = "";
                }
                ImageLoader.loadUri(this.context, imageView, Uri.fromFile(new File(videoPath)), Float.valueOf(12.0f));
            } else {
                kotlin.Lazy lazy2 = ImageLoader.serviceLazy;
                ImageLoader.loadWithTransforms(this.context, momentRecordHolder.thumbnail, item.getCoverUrl(), Float.valueOf(12.0f), null, null, null, 240);
            }
            boolean isNew = item.isNew();
            ImageView titleView = momentRecordHolder.titleView;
            // The title view is shown for new records and hidden otherwise, which resets a
            // recycled page.
            AppUtils.setVisible(titleView, isNew);
            if (this.showVideoBadge) {
                ImageView video = momentRecordHolder.typeBadge;
                // The badge is visible only when the record type is
                // MOMENT_RECORD_CONTENT_TYPE_VIDEO.
                AppUtils.setVisible(video, item.getType() == MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_VIDEO);
            }
        }
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflaters.from(this.context).inflate(R.layout.ple, parent, false);
        MomentRecordHolder holder = new MomentRecordHolder(root);
        if (this.showVideoBadge) {
            ImageView imageView = holder.thumbnail;
            // Width and height are rounded from 120dp and 160dp, giving a portrait thumbnail.
            ViewUtils.setSize(imageView, MatrixHelper.roundToInt(AppUtils.dipToPxFloat(120)), MatrixHelper.roundToInt(AppUtils.dipToPxFloat(160)));
        }
        return holder;
    }

    public static final class MomentRecordHolder extends RecyclerView.ViewHolder {
        public final TextView indexText;
        public final ImageView titleView;
        public final ImageView typeBadge;
        public final ImageView thumbnail;

        public MomentRecordHolder(View rootView) {
            super(rootView);
            this.indexText = (TextView) rootView.findViewById(R.id.ir9);
            this.titleView = (ImageView) rootView.findViewById(R.id.lih);
            this.typeBadge = (ImageView) rootView.findViewById(R.id.lf2);
            this.thumbnail = (ImageView) rootView.findViewById(R.id.ivAvatar);
        }
    }
}
