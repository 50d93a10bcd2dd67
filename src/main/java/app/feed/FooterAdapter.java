/*
 * Binds content entries into a cover cell that doubles as a footer tile. A footer entry shows only
 * the footer icon and a fixed background. Any other entry shows an action icon with a throttled
 * click handler and loads its cover from the first attachment. A local entry's file is decoded and
 * handed to Glide, while a remote entry's image URL goes through ImageLoader. isFirstFooter lets
 * callers check whether position 0 holds a footer.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.syradex.lite.vibe.app.lib_commons.model.ContentData;

import java.util.ArrayList;
import java.util.Collection;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.activity.ClickUtils;
import content.ContentItemCallback;
import kotlin.Lazy;
import core.VoidResult;
import kotlin.jvm.functions.Function1;
import app.image3.ImageLoader;
import imagecache.CachePolicy;
import imageoptions.LoadOptions;
import app.ui6.ViewUtils;

public final class FooterAdapter extends BaseBinderAdapter {
   /**
    * Set once from the constructor argument; ContentClickHandler is given this adapter and the
    * entry rather than the listener itself.
    */
   public final Function1<ContentData, VoidResult> listener;

   public FooterAdapter(ContentItemCallback listener) {
      super(R.layout.plw, null);
      this.listener = listener;
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      ContentData data = (ContentData) item;
      // A null entry or holder binds nothing, and the recycled views keep whatever they showed
      // before.
      if (data != null && holder != null) {
         ImageView cover = (ImageView) holder.getView(R.id.li0);
         ImageView footerIcon = (ImageView) holder.getView(R.id.ldx);
         ImageView actionIcon = (ImageView) holder.getView(R.id.lbf);
         // The two icons are toggled as a pair, so exactly one of them is visible for any entry.
         ViewUtils.setVisible(footerIcon, data.isFooter());
         ViewUtils.setVisible(actionIcon, !data.isFooter());
         ClickUtils.setThrottledClickListener(actionIcon, new ContentClickHandler(this, data));
         if (data.isFooter()) {
            cover.setBackgroundResource(R.drawable.dnt);
         } else {
            Collection attachment = data.getAttachment();
            // Covers load only for a non-empty attachment list, which keeps the later get(0) in
            // range; an entry with no attachments leaves the cover untouched.
            if (attachment != null && !attachment.isEmpty()) {
               boolean local = data.isLocal();
               String localPath = null;
               if (local) {
                  RequestManager requestManager = Glide.with(this.mContext);
                  ArrayList<ContentAttach> attachments = data.getAttachment();
                  if (attachments != null) {
                     ContentAttach attach = attachments.get(0);
                     if (attach != null) {
                        localPath = attach.getLocalPath();
                     }
                  }
                  // The first attachment's local file is decoded to a bitmap here, and Glide then
                  // receives that bitmap as its model instead of a path.
                  Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                  RequestBuilder builder = requestManager.as(Drawable.class).load(bitmap);
                  CachePolicy policy = CachePolicy.DEFAULT;
                  builder.apply((LoadOptions) new LoadOptions().cachePolicy(policy)).into(cover);
               } else {
                  Lazy loaderLazy = ImageLoader.serviceLazy;
                  Context context = this.mContext;
                  ArrayList<ContentAttach> attachments = data.getAttachment();
                  ContentAttach attach;
                  String imgUrl;
                  if (attachments != null && (attach = attachments.get(0)) != null) {
                     imgUrl = attach.getImgUrl();
                  } else {
                     imgUrl = null;
                  }
                  // A remote cover uses the first attachment's image URL with px4 as placeholder,
                  // and a null first attachment passes a null URL.
                  ImageLoader.load(context, cover, imgUrl, R.mipmap.px4, null, null, null, 112);
               }
            }
         }
      }
   }

   /**
    * True only when position 0 holds a non-null entry that is a footer.
    */
   public final boolean isFirstFooter() {
      ContentData first = (ContentData) getItem(0);
      return first != null && first.isFooter();
   }
}
