/*
 * Glide request listener that PhotoWallAdapter attaches to the operation-tag image of a user cell.
 * A failed load returns false and does nothing else. A successful load hands the drawable, the
 * view and the user to a ServiceConnector posted on the view.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.supervisor.ServiceConnector;
import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class AvatarImageListener implements dg2.fR_2<Drawable> {

    // 目标视图
    public final ImageView imageView;
    // 关联用户信息
    public final UserInfo userInfo;

    public AvatarImageListener(ImageView view, UserInfo info) {
        this.imageView = view;
        this.userInfo = info;
    }

    @Override
    public boolean aK(GlideException glideException, Object o, com.bumptech.glide.request.target.Target<Drawable> target, boolean z) {
        return false;
    }

    @Override
    public boolean u(Object o, Object obj, com.bumptech.glide.load.DataSource source, boolean z) {
        // Returning true reports the resource as handled here, so the posted ServiceConnector is
        // what acts on the drawable.
        final Drawable drawable = (Drawable) o;
        final View target = imageView;
        final UserInfo info = userInfo;
        target.post(new ServiceConnector(this, drawable, target, info, 1));
        return true;
    }
}
