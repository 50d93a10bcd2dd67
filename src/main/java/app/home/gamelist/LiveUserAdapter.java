/*
 * Binds UserDetail entries into UserItemView rows of layout pg9. It gathers avatar, frame, role,
 * gender, level, membership, location and badge values, passes them to UserItemView.setData in one
 * call, and then fills the coin text. Callers fill the public items list, and each row view is
 * tagged with its position. setupBinding registers a TagItemClickLambda, built from the binding
 * and this adapter, through ClickUtils.setThrottledClickListener. One placeholder drawable is
 * created lazily per adapter and shared by all rows.
 */
package app.home.gamelist;

import app.activity.ClickUtils;
import app.config.ResourceConfig;
import app.databinding2.UserItemBinding2;
import app.fragment.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import app.live.gift.GiftDialogOpener;
import app.live.model2.UserDetail;
import app.offline.GarveFenHelper;
import app.ui5.BaseRecyclerAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils;
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.syradex.lite.vibe.app.live.view.UserItemView;

import java.util.ArrayList;

public final class LiveUserAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final ArrayList<UserDetail> items = new ArrayList<>();
    public final Function1<UserDetail, Unit> onItemClick;
    /**
     * PlaceholderDrawableProvider creates this on the first getValue, and the same drawable is
     * then reused. Mode NONE means no locking, so the value must only be read from one thread.
     */
    public final Lazy placeholderDrawable;

    public LiveUserAdapter(Context context, GiftDialogOpener onItemClick) {
        super(context);
        this.context = context;
        this.onItemClick = onItemClick;
        Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlaceholderDrawableProvider(this));
        this.placeholderDrawable = lazyValue;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getLayoutId() {
        return R.layout.pg9;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder bindingViewHolder, int i) {
        UserItemBinding2 userItemBinding = (UserItemBinding2) bindingViewHolder.getBinding();
        if (userItemBinding != null) {
            Integer num = i;
            UserItemView userItemView = userItemBinding.userItemView;
            // This position tag serves the click listener, which is attached once per binding in
            // setupBinding.
            userItemView.setTag(num);
            UserDetail userDetail = this.items.get(i);
            String avatarUrl = userDetail.getAvatarUrl();
            BagResItem avatarFrame = userDetail.getAvatarFrame();
            // A missing avatar frame leaves both the frame URL and the frame type null.
            String rscUrl = avatarFrame != null ? avatarFrame.getRscUrl() : null;
            BagResItem avatarFrame2 = userDetail.getAvatarFrame();
            String rscType = avatarFrame2 != null ? avatarFrame2.getRscType() : null;
            UserItemView.Role.Companion roleCompanion = UserItemView.Role.Companion;
            String role = userDetail.getRole();
            roleCompanion.getClass();
            // The role and gender strings are mapped to UserItemView enums by their companions'
            // fromValue.
            UserItemView.Role userRole = UserItemView.Role.Companion.fromValue(role);
            String nickname = userDetail.getNickname();
            UserItemView.Gender.Companion genderCompanion = UserItemView.Gender.Companion;
            String gender = userDetail.getGender();
            genderCompanion.getClass();
            UserItemView.Gender userGender = UserItemView.Gender.Companion.fromValue(gender);
            String uid = userDetail.getUid();
            int displayLevel = userDetail.getDisplayLevel();
            boolean isVerified = userDetail.isVerified();
            FansInfo memberInfo = userDetail.getMemberInfo();
            // A null member info gives a null member icon.
            String memberIcon = memberInfo != null ? memberInfo.getMemberIcon() : null;
            String location = userDetail.getLocation();
            Drawable drawable = (Drawable) this.placeholderDrawable.getValue();
            IntimacyRelationInfo intimacyRelationInfo = userDetail.getIntimacyRelationInfo();
            String icon;
            // The icon is kept only when one of the markers equals 62.
            iconCheck:
            {
                if (intimacyRelationInfo != null) {
                    icon = intimacyRelationInfo.getIcon();
                    if (icon != null && GarveFenHelper.isInterviewee()) {
                        int[] markers = {8, 0, 9};
                        for (int j = 0; j < 3; j++) {
                            if (62 == markers[j]) {
                                break iconCheck;
                            }
                        }
                    }
                }
                icon = null;
            }
            AppResourceUtils.Companion.getClass();
            // The game badge URL is passed only when the resource config exists, has a
            // gameBadgeUrl and the user is a new game user; if any part is missing, null is
            // passed.
            ResourceConfig resourceConfig = AppResourceUtils.getResourceConfig();
            String newGameBadgeUrl;
            if (resourceConfig == null || (newGameBadgeUrl = resourceConfig.gameBadgeUrl) == null || !userDetail.isNewGameUser()) {
                newGameBadgeUrl = null;
            }
            userItemView.setData(avatarUrl, rscUrl, rscType, userRole, nickname, userGender, uid, displayLevel, isVerified, memberIcon, drawable, location, icon, newGameBadgeUrl);
            int consumeCoins = userDetail.getConsumeCoins();
            TextView textView = userItemView.coinText;
            AppUtils.setGone(textView, true);
            // The consumed coin count is written as plain digits, so 1500 shows as "1500".
            textView.setText(String.valueOf(consumeCoins));
        }
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void setupBinding(ViewDataBinding binding) {
        UserItemBinding2 userItemBinding = (UserItemBinding2) binding;
        if (userItemBinding != null) {
            // Throttling of repeated taps and the item lookup are left to ClickUtils and
            // TagItemClickLambda.
            ClickUtils.setThrottledClickListener(userItemBinding.userItemView, new TagItemClickLambda(userItemBinding, this));
        }
    }
}
