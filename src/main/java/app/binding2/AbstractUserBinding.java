/*
 * Holds the views of a bound user row: three directly passed views (an icon, a badge image and a
 * view stored as divider) and three included bindings for an image, a level image and a text.
 * userInfo, itemHolder and rankValue are mutable and are not set by the constructor, so they stay
 * null until a caller assigns them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.follow3.UserEvents;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public abstract class AbstractUserBinding extends kg_2 {
    public UserInfo userInfo;
    public final ImageView iconView;
    public final UserImageBinding containerBinding1;
    public final ImageView badgeView;
    public final UserLevelImageBinding containerBinding2;
    public final View divider;
    public final UserTextBinding containerBinding3;
    public UserEvents itemHolder;
    public Integer rankValue;

    public AbstractUserBinding(Object component, View view, ImageView imageView, UserImageBinding image, ImageView levelIcon, UserLevelImageBinding level, View titleView, UserTextBinding user) {
        super(view, 3, component);
        this.iconView = imageView;
        this.containerBinding1 = image;
        this.badgeView = levelIcon;
        this.containerBinding2 = level;
        // The titleView parameter is stored as divider.
        this.divider = titleView;
        this.containerBinding3 = user;
        // Reads the included root views; a missing include fails here
        ImageView userImage = image.image;
        ImageView levelImage = level.image;
        TextView userText = user.text;
    }
}
