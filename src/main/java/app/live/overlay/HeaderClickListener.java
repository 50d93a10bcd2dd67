/*
 * One click listener shared by two header views, with its behaviour picked by the class id given
 * at construction. Id 0 forwards a fans-rank profile's user id, and any other id forwards the
 * vertical marquee's current item.
 */
package app.live.overlay;

import android.view.View;

import com.syradex.lite.vibe.app.live.view.FansRankHeaderView;
import com.syradex.lite.vibe.app.live.view.VerticalMarqueeView;

import app.live.model2.UserProfile5;

import kotlin.jvm.functions.Function1;

public final class HeaderClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$1;
    public final View f$0;

    public HeaderClickListener(View view, int i, Object obj) {
        this.$r8$classId = i;
        this.f$1 = obj;
        this.f$0 = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        if (i == 0) {
            UserProfile5 profile = (UserProfile5) this.f$1;
            FansRankHeaderView headerView = (FansRankHeaderView) this.f$0;
            String userId = profile.getUserId();
            // No call is made when the profile has no user id or when the header has no
            // onItemClick set.
            if (userId != null) {
                Function1 onItemClick = headerView.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(userId);
                }
            }
        } else {
            ((Function1) this.f$1).invoke(((VerticalMarqueeView) this.f$0).currentItem);
        }
    }
}
