/*
 * Binds UserProfile entries into card rows of layout phe showing the avatar, gift icon and count,
 * nickname, an age label and a cash-level badge. Callers fill the public items list, and
 * onBindItem tags rootLayout with the row position. setupBinding uses a RewardDialogFragment,
 * built from the root view, the binding and this adapter, as the row's click listener. How the age
 * label looks depends on two static UserProfile checks, matchesKeyQ and matchesKeyJ, which apply
 * to every row alike.
 */
package app.home.gamelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;

import java.util.ArrayList;
import java.util.List;

import app.activity.LevelConfigs;
import app.databinding2.AbstractCardBinding;
import app.fragment.AppUtils;
import kotlin.jvm.functions.Function1;
import app.image3.ImageLoader;
import kotlin.Lazy;
import kotlin.Unit;
import app.live.gift.ChatMessageSender;
import app.live.model2.UserProfile;
import app.ui2.ChatUiUtils;
import app.ui5.BaseRecyclerAdapter;

public final class LevelAdapter extends BaseRecyclerAdapter {
    public final Context context;
    /**
     * Read by position in onBindItem; the position tag on rootLayout indexes into it.
     */
    public final ArrayList<UserProfile> items = new ArrayList<>();
    public final Function1<String, Unit> onItemClick;

    public LevelAdapter(Context context, ChatMessageSender onItemClick) {
        super(context);
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getLayoutId() {
        return R.layout.phe;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder bindingViewHolder, int i) {
        AbstractCardBinding abstractCardBinding = (AbstractCardBinding) bindingViewHolder.getBinding();
        if (abstractCardBinding != null) {
            Integer num = i;
            View view = abstractCardBinding.rootLayout;
            // This position tag serves the click listener, which is created once per binding in
            // setupBinding rather than once per item.
            view.setTag(num);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The first row gets a 16 dp top gap. Other rows are reset to 0, so recycled views
            // drop it.
            if (i == 0) {
                layoutParams.topMargin = (int) AppUtils.dipScale(16);
            } else {
                layoutParams.topMargin = 0;
            }
            view.setLayoutParams(layoutParams);
            UserProfile userProfile = this.items.get(i);
            Lazy lazy = ImageLoader.serviceLazy;
            ImageLoader.loadUrlWithDefaults(this.context, abstractCardBinding.thumbView, userProfile.getAvatarUrl(), 0.0f, R.mipmap.px5, 40);
            ImageLoader.loadWithFallbackDefaults(this.context, abstractCardBinding.iconView, userProfile.getGiftIconUrl(), null, null, null, null, 120);
            // The gift count gets an "x" prefix, so 12 shows as "x12".
            String str = "x" + userProfile.getGiftNums();
            TextView textView2 = abstractCardBinding.labelView;
            textView2.setText(str);
            abstractCardBinding.secondaryText.setText(userProfile.getNickname());
            // An age of 0 or less gives an empty label.
            String ageText = userProfile.getAge() > 0 ? String.valueOf(userProfile.getAge()) : new String(new char[0]);
            TextView textView3 = abstractCardBinding.primaryText;
            textView3.setText(ageText);
            // The label is shown (0) when the age is positive or either static check holds, and
            // otherwise removed (8, GONE). So an age of 0 under matchesKeyQ still shows the label,
            // with no text.
            textView3.setVisibility((userProfile.getAge() > 0 || UserProfile.matchesKeyQ() || UserProfile.matchesKeyJ()) ? 0 : 8);
            // matchesKeyQ takes priority over matchesKeyJ when both hold. Background and start
            // drawable are set only if the drawable loads, and the last branch clears both so a
            // recycled row loses its earlier style.
            if (UserProfile.matchesKeyQ()) {
                Drawable loadDrawable2 = ChatUiUtils.loadDrawable(this.context, R.mipmap.mha);
                if (loadDrawable2 != null) {
                    textView3.setBackgroundResource(R.drawable.djw);
                    textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(loadDrawable2, null, null, null);
                }
            } else if (UserProfile.matchesKeyJ()) {
                Drawable loadDrawable3 = ChatUiUtils.loadDrawable(this.context, R.mipmap.mh_);
                if (loadDrawable3 != null) {
                    textView3.setBackgroundResource(R.drawable.dj0);
                    textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(loadDrawable3, null, null, null);
                }
            } else {
                textView3.setBackgroundResource(0);
                textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            List<LevelConfig> list = LevelConfigs.levelConfigs;
            // The badge icon is picked by LevelConfigs from the user's cash level; false is passed
            // as the third argument.
            LevelConfigs.loadLevelIcon(userProfile.getCashLevel(), abstractCardBinding.badgeImage, false);
        }
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void setupBinding(ViewDataBinding binding) {
        AbstractCardBinding abstractCardBinding = (AbstractCardBinding) binding;
        if (abstractCardBinding != null) {
            abstractCardBinding.rootLayout.setOnClickListener(new RewardDialogFragment(abstractCardBinding.rootLayout, abstractCardBinding, this));
        }
    }

    // Not meant to be used; always throws.
    public LevelAdapter() {
        super(null);
        throw null;
    }
}
