/*
 * Fills a row from one PKRoomGalvoVioInfo through three ImageViews found by id, first the avatar
 * and its frame, then the rank badge. When the item has no user, the row shows a placeholder
 * avatar, hides the frame and makes the badge invisible. The constructor flag picks which of two
 * icon sets the badge uses, each with one icon for rank 1, one for rank 2 and one for every other
 * rank.
 */
package galvovio;

import android.content.Context;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.lib_commons.model.live.PKRoomGalvoVioInfo;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;

import app.image3.ImageLoader;

import app.utils.StringUtils;

import app.ui6.ViewUtils;

/**
 * Binds one PKRoomGalvoVioInfo row: the avatar, an optional avatar frame and a rank badge. Rows
 * are recycled, so every branch below sets each view's image or visibility.
 */
public final class GalvoVioDelegate extends BaseBinderAdapter {
    /**
     * Fixed when the delegate is built; it only chooses the icon set used for the rank badge.
     */
    public final boolean useAltIcons;

    public GalvoVioDelegate(boolean useAltIcons) {
        super(R.layout.pfz, null);
        this.useAltIcons = useAltIcons;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        String avatarUrl;
        String avatarBox;
        int i;
        PKRoomGalvoVioInfo rankInfo = (PKRoomGalvoVioInfo) item;
        // A null holder or item leaves the row exactly as it was bound before.
        if (holder == null || rankInfo == null) {
            return;
        }
        ImageView avatarImage = (ImageView) holder.getView(R.id.i2g);
        ImageView rankIcon = (ImageView) holder.getView(R.id.i2j);
        ImageView avatarBoxIcon = (ImageView) holder.getView(R.id.i2m);
        if (rankInfo.getUserInfo() == null) {
            avatarImage.setImageResource(R.mipmap.moj);
            // The frame is hidden here so that a recycled row does not keep a previous user's
            // frame.
            ViewUtils.gone(avatarBoxIcon);
        } else {
            Context context = avatarImage.getContext();
            UserProperties userInfo = rankInfo.getUserInfo();
            String avatarBoxUrl = null;
            if (userInfo == null) {
                avatarUrl = null;
            } else {
                avatarUrl = userInfo.getAvatarUrl();
            }
            ImageLoader.loadUrlWithDefaults(context, avatarImage, avatarUrl, 0.0F, R.mipmap.px5, 40);
            UserInfo userInfo2 = rankInfo.getUserInfo();
            if (userInfo2 != null) {
                avatarBox = userInfo2.getAvatarBox();
            } else {
                avatarBox = null;
            }
            // The frame is shown only for a non-null avatar-box string that StringUtils.isBlank
            // does not count as blank; any other value hides it.
            if (avatarBox != null && !StringUtils.isBlank(avatarBox)) {
                ViewUtils.visible(avatarBoxIcon);
                Context context2 = avatarBoxIcon.getContext();
                // The frame URL is read again from getUserInfo rather than reusing the value
                // checked above.
                UserInfo userInfo3 = rankInfo.getUserInfo();
                if (userInfo3 != null) {
                    avatarBoxUrl = userInfo3.getAvatarBox();
                }
                ImageLoader.loadWithFallbackDefaults(context2, avatarBoxIcon, avatarBoxUrl, null, null, null, null, 120);
            } else {
                ViewUtils.gone(avatarBoxIcon);
            }
        }
        if (rankInfo.getUserInfo() == null) {
            // Invisible rather than gone, so the badge still takes up its space when there is no
            // user.
            ViewUtils.invisible(rankIcon);
        } else {
            ViewUtils.visible(rankIcon);
            if (this.useAltIcons) {
                // Rank 1 sets its icon and returns; rank 2 gets the second icon, and every other
                // value, including 0 or negative ranks, gets the third, so the alternate set with
                // rank 3 gives moi.
                int rank = rankInfo.getRank();
                if (rank == 1) {
                    rankIcon.setImageResource(R.mipmap.moh);
                    return;
                } else if (rank != 2) {
                    i = R.mipmap.moi;
                } else {
                    i = R.mipmap.moc;
                }
            } else {
                int rank = rankInfo.getRank();
                if (rank == 1) {
                    rankIcon.setImageResource(R.mipmap.mt0);
                    return;
                } else if (rank != 2) {
                    i = R.mipmap.mo2;
                } else {
                    i = R.mipmap.mtw;
                }
            }
            // Applies the icon chosen for any rank other than 1, in either icon set.
            rankIcon.setImageResource(i);
        }
    }
}
