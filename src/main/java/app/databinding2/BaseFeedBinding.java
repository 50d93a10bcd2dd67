/*
 * Abstract binding base for a feed entry built from four included bindings (user, meta, media and
 * footer), an action row and a comment RecyclerView. The constructor stores the includes first and
 * then copies eleven views out of them into final fields. Nine of those views come from
 * includeUser and its nested bindings, and one each comes from includeMedia and includeFooter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class BaseFeedBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;
    public final ProfileCardBaseBinding includeUser;
    public final BindingBase2 includeMeta;
    public final LinearLayout layoutActions;
    public final RecyclerView recyclerComments;
    public final ConstraintLayout layoutRoot;
    public final TextBaseBinding2 includeMedia;
    public final AvatarImageView imageAvatar;
    public final ImageView iconLike;
    public final TextView textName;
    public final ImageView iconShare;
    public final TextFieldBaseBinding includeFooter;
    public final TextView textTime;
    public final TextView textContent;
    public final TextView textCount;
    public final TextView textLikes;
    public final TextView textComments;
    public final TextView textShares;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseFeedBinding(Object bindingComponent, View root, ProfileCardBaseBinding includeUser, BindingBase2 includeMeta, LinearLayout layoutActions, RecyclerView recyclerComments, TextBaseBinding2 includeMedia, TextFieldBaseBinding includeFooter) {
        super(root, 4, bindingComponent);
        this.includeUser = includeUser;
        this.includeMeta = includeMeta;
        this.layoutActions = layoutActions;
        this.recyclerComments = recyclerComments;
        this.includeMedia = includeMedia;
        this.includeFooter = includeFooter;
        // includeUser, includeMedia and includeFooter must be non-null from here on. includeMeta
        // is only stored and is never dereferenced in this constructor.
        this.layoutRoot = this.includeUser.container;
        this.imageAvatar = this.includeUser.avatarImage;
        this.iconLike = this.includeUser.coverBinding.icon;
        this.iconShare = this.includeUser.statsBinding.imageView;
        this.textName = this.includeUser.actionsBinding.subtitle;
        this.textTime = this.includeUser.nameText;
        this.textContent = this.includeUser.bioText;
        this.textCount = this.includeUser.countText;
        this.textLikes = this.includeUser.timeText;
        // These two fields come from the media and footer includes, while every earlier shortcut
        // comes from includeUser.
        this.textComments = this.includeMedia.label;
        this.textShares = this.includeFooter.shape;
    }
}
