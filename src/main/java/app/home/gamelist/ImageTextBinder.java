/*
 * Binds one emoji row by setting its name text and loading its static image URL into the row's
 * image view. A placeholder mipmap is passed for when no image is shown.
 */
package app.home.gamelist;

import android.widget.ImageView;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.image3.ImageLoader;
import app.live.model2.Emoji;

import com.syradex.lite.vibe.app.R;

public final class ImageTextBinder extends BaseBinderAdapter {
    public ImageTextBinder() {
        super(R.layout.pli, null);
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, Object obj) {
        Emoji emoji = (Emoji) obj;
        viewHolder.setText(R.id.ig1, emoji.getName());
        ImageLoader.loadUrlWithDefaults(this.context, (ImageView) viewHolder.getView(R.id.lar), emoji.getStaticUrl(), 0.0f, R.mipmap.m4i, 40);
    }
}
