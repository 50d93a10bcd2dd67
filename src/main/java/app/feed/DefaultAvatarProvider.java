package app.feed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.syradex.lite.vibe.app.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds the rank list's default avatar, the placeholder shown while a row's avatar loads (the
 * same picture the fans rank page uses).
 */
public final class DefaultAvatarProvider implements Function0<Drawable> {
    public final RankItemAdapter adapter;

    public DefaultAvatarProvider(RankItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(adapter.context, R.mipmap.px5);
    }
}
