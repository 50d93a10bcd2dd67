/*
 * Shows GalleryItem values in a RecyclerView as 80dp square tiles. ListAdapter diffs each
 * submitted list: entries match by id and are unchanged only when fully equal. Each holder wraps a
 * GalleryItemView built in code, and binding hands it the item's url and a media type.
 */
package com.syradex.lite.vibe.app.internal.widget.user

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.fragment.AppUtils

class GalleryAdapter : ListAdapter<GalleryItem, GalleryAdapter.GalleryViewHolder>(
    object : DiffUtil.ItemCallback<GalleryItem>() {
        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean = oldItem.id == newItem.id
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = getItem(position)
        // GalleryItem is sealed, so this when needs no else branch, and a new subtype will not
        // compile until it is handled here.
        val mediaType = when(item) {
            is GalleryItem.VideoItem -> item.type
            is GalleryItem.ImageItem -> GalleryItemView.MediaType2.IMAGE
        }
        holder.view.setMedia(item.url, mediaType)
    }

    class GalleryViewHolder(context: Context) : RecyclerView.ViewHolder(
        GalleryItemView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                AppUtils.dipToPxInt(80),
                AppUtils.dipToPxInt(80)
            )
        }
    ) {
        val view: GalleryItemView = itemView as GalleryItemView
    }
}
