/*
 * Binds a UserProfile2 into a UserItemView row and wires the row's action button. convert collects
 * the avatar, the avatar frame's URL and type, role, gender, level, member icon and a placeholder
 * drawable from the item. It passes them to the view in a single bind call. The action button then
 * gets a new ItemSelectClickListener holding this binder and the item, which forwards the uid to
 * onSelectCallback.
 */
package app.home.gamelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.live.model2.UserProfile2;
import app.offline.GarveFenHelper;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.syradex.lite.vibe.app.live.view.UserItemView;

public final class UserItemBinder extends AdapterBase.BaseBinderAdapter {
    /**
     * Its value is fetched on every bind and cast to Drawable before being passed to the view.
     */
    public final qp5.eI avatarDrawable;
    public final Context context;
    /**
     * Optional. When it is null, taps on the action button still disable and re-enable it, but
     * nothing else is notified.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSelectCallback;

    public UserItemBinder(FragmentActivity context) {
        super(R.layout.plh, null);
        this.context = context;
        this.avatarDrawable = qp5.gK.u(qp5.fR_2.NONE, new ImagePlaceholderLambda2(this));
    }

    @Override
    public final void convert(AdapterBase.BaseViewHolder baseViewHolder, Object data) {
        UserProfile2 item = (UserProfile2) data;
        UserItemView view = (UserItemView) baseViewHolder.getView(R.id.oat);
        // When the view lookup returns null the row is not bound, but the action button listener
        // is still attached below.
        if (view != null) {
            String avatarUrl = item.getAvatarUrl();
            BagResItem bagResItem = item.getAvatarFrame();
            String url = bagResItem != null ? bagResItem.getRscUrl() : null;
            BagResItem bagResItem2 = item.getAvatarFrame();
            String type = bagResItem2 != null ? bagResItem2.getRscType() : null;
            // Raw role and gender values are mapped to UserItemView enums through their
            // companions' fromValue.
            UserItemView.Role role = UserItemView.Role.Companion.fromValue(item.getRole());
            String nickname = item.getNickname();
            UserItemView.Gender gender = UserItemView.Gender.Companion.fromValue(item.getGender());
            String uid = item.getUid();
            int level = item.getEffectiveLevel();
            boolean special = item.isSpecialType();
            Drawable drawable = (Drawable) this.avatarDrawable.getValue();
            FansInfo fansInfo = item.getMemberInfo();
            String memberUrl = fansInfo != null ? fansInfo.getMemberIcon() : null;
            IntimacyRelationInfo relationInfo = item.getIntimacyRelationInfo();
            String intimacyIcon = null;
            if (relationInfo != null) {
                String icon = relationInfo.getIcon();
                if (icon != null && GarveFenHelper.isEnabled()) {
                    boolean found = false;
                    for (int i : new int[]{8, 0, 9}) {
                        if (62 == i) {
                            found = true;
                        }
                    }
                    if (found) {
                        intimacyIcon = icon;
                    }
                }
            }
            view.bind(avatarUrl, url, type, role, nickname, gender, uid, level, special, memberUrl, drawable, null, intimacyIcon, null);
        }
        View actionButton = baseViewHolder.getView(R.id.ism);
        // A new listener replaces the previous one on each bind, so a recycled row reports its
        // current item's uid.
        actionButton.setOnClickListener(new ItemSelectClickListener(actionButton, this, item));
    }
}
