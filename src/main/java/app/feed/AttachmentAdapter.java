/*
 * Binds one attachment thumbnail per list cell, or a fixed placeholder cell when the item is
 * marked as a footer. For other items it loads the first attachment's image and shows a delete
 * icon. A tap on that icon goes to MultiActionClickListener type 0, which removes the cell's item
 * from this adapter's data and redraws the list.
 */
package app.feed;

import android.content.Context;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.syradex.lite.vibe.app.lib_commons.model.ContentData;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.image3.ImageLoader;

import java.util.ArrayList;

public final class AttachmentAdapter extends BaseBinderAdapter {
    public AttachmentAdapter() {
        super(R.layout.pcu, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        ContentData contentItem = (ContentData) item;
        // Both checks guard the view lookups and calls below; a null item or holder returns before
        // anything on the recycled cell is changed.
        if (contentItem == null || holder == null) {
            return;
        }

        ImageView attIv = (ImageView) holder.getView(R.id.li0);
        ImageView ivDel = (ImageView) holder.getView(R.id.ivDel);

        // Footer cells hide the delete icon so the placeholder can't be removed, and they show a
        // fixed drawable instead of a loaded image.
        if (contentItem.isFooter()) {
            ivDel.setVisibility(8); // GONE
            attIv.setImageResource(R.mipmap.m57);
        } else {
            ArrayList<ContentAttach> itemAttachList = contentItem.getAttachment();
            if (itemAttachList != null) {
                // Only the first attachment of the list is shown in the cell.
                ContentAttach att = itemAttachList.get(0);
                if (att != null) {
                    Context context = holder.itemView.getContext();
                    // Visibility is set explicitly because a recycled cell may come from a footer,
                    // where the icon was hidden.
                    ivDel.setVisibility(0); // VISIBLE

                    String imgUrl = att.getImgUrl();
                    int defaultUrl = R.mipmap.m4q;

                    ImageLoader.loadWithTransforms(context, attIv, imgUrl, 6.0f, defaultUrl, null, null, 224);

                    // Removes this attachment when the delete icon is tapped
                    ivDel.setOnClickListener(new MultiActionClickListener(0, this, holder));
                }
            }
        }
    }
}
