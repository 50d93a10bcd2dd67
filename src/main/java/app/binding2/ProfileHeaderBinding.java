/*
 * Declares the fields of a user card layout: ten included bindings, many plain views, and
 * shortcuts into views owned by those includes. A subclass passes the views it found to the
 * constructor. The constructor stores them and reads the includes' nested fields to fill the
 * shortcuts, so callers must pass fully built includes. The static bind method turns an already
 * inflated root into this type.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final AvatarBindingBase includeActions;
    public final AvatarBinding6 includeBadge;
    public final ViewBinding2 includeHeader;
    public final GameRankBaseBinding includeMeta;
    public final ListHeaderBinding includeFooter;
    public final IconOnlyBase includeMedia;
    public final IncludeEmptyBinding2 includeEmpty;
    public final IconItemBase includeCommentBar;
    public final IconBase includeTitleBar;
    public final SvgaBinding3 includeVideo;
    public final AvatarImageView ivAvatar;
    public final ImageView ivAvatarBadge;
    public final ImageView ivBanner;
    public final ImageView ivCover;
    public final ImageView ivFollow;
    public final ImageView ivFrame;
    public final ImageView ivIcon;
    public final ImageView ivPlay;
    public final ImageView ivVerified;
    public final ImageView ivMore;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutInfo;
    public final ConstraintLayout layoutRoot;
    public final FlexboxLayout flexTags;
    public final LinearLayout llActions;
    public final LinearLayout llStats;
    public final LinearLayout llTags;
    public final TextBase2 includeLoading;
    public final SVGAImageView svgaBadge;
    public final TextView tvCount;
    public final TextView tvDesc;
    public final TextView tvTag;
    public final TextView tvName;
    public final TextView tvSubtitle;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final View viewDivider;
    public final View viewTop;


    public ProfileHeaderBinding(Object component, View root, ViewBinding2 header, ImageView cover, ListHeaderBinding footer,
                                ConstraintLayout layoutRoot, GameRankBaseBinding meta, FlexboxLayout flexTags, ImageView ivIcon, AvatarBinding6 badge,
                                ImageView ivAvatarBadge, AvatarBindingBase actions, ImageView ivPlay, IconOnlyBase media, IconItemBase commentBar,
                                ImageView ivMore, IconBase titleBar, SvgaBinding3 video, ConstraintLayout layoutContent, TextBase2 loading,
                                IncludeEmptyBinding2 empty, View viewDivider) {
        super(root, 11, component);
        this.includeHeader = header;
        this.ivCover = cover;
        this.includeFooter = footer;
        this.layoutRoot = layoutRoot;
        this.includeMeta = meta;
        this.flexTags = flexTags;
        this.ivIcon = ivIcon;
        this.includeBadge = badge;
        this.ivAvatarBadge = ivAvatarBadge;
        this.includeActions = actions;
        this.ivPlay = ivPlay;
        this.includeMedia = media;
        this.includeCommentBar = commentBar;
        this.ivMore = ivMore;
        this.includeTitleBar = titleBar;
        this.includeVideo = video;
        this.layoutContent = layoutContent;
        this.includeLoading = loading;
        this.includeEmpty = empty;
        this.viewDivider = viewDivider;
        // From here on, each shortcut is read out of an include. So header, footer, meta, badge,
        // actions, media, commentBar, titleBar, video, loading and empty must all be non-null, or
        // construction fails with NullPointerException.
        this.viewTop = header.rootView;
        this.llTags = footer.layoutRoot;
        this.tvTitle = footer.titleView;
        // tvSubtitle and tvCount reach two levels down, through the footer's own count and footer
        // includes, so those nested bindings must exist as well.
        this.tvSubtitle = footer.countBinding.countText;
        this.tvTime = footer.subtitleView;
        this.tvCount = footer.footerBinding.countText;
        this.tvName = footer.nameView;
        this.layoutInfo = meta.rootLayout;
        ImageView iconImage = meta.iconBinding.imageView;
        this.llActions = meta.actionsLayout;
        this.llStats = meta.statsLayout;
        TextView titleText = meta.titleBinding.titleText;
        this.ivAvatar = badge.avatarView;
        this.ivBanner = actions.imageView;
        this.ivFollow = media.imageView;
        this.ivVerified = commentBar.imageView;
        this.ivFrame = titleBar.imageView;
        this.svgaBadge = video.svgaView;
        this.tvDesc = loading.textView;
        this.tvTag = empty.textView;
    }

    public static final int DEFAULT_INDEX = 0;

    /** Binds an inflated root of the user card layout (pds, ProfileBinding2). */
    public static ProfileHeaderBinding bind(View view) {
        // The cast throws ClassCastException if the binding returned for the view is not a
        // ProfileHeaderBinding.
        return (ProfileHeaderBinding) ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pds, null);
    }
}
