/*
 * Binds an IncomeBeansInfo, a rank and a UserBinder onto a row holding an income TextView, a
 * UserItemView and one included CountTextBinding. Setters and setVariable store the value in an
 * inherited field, set a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and applies only the parts whose bits are set. The info fills the text and,
 * through a single bind call, every field of the UserItemView. The rank and UserBinder are
 * forwarded into the included binding, which executes last.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ContentRowBinding;
import app.live.binding.UserBinder;
import app.live.model2.IncomeBeansInfo;
import offline.VipStatus;
import text.TextBindingAdapter;
import app.ui2.ChatUiUtils;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.syradex.lite.vibe.app.live.view.UserItemView;

public final class LiveUserItemBinding extends ContentRowBinding {
    /**
     * Sized for four mapped slots. Slot 3 receives the included layout, and no extra view ids are
     * mapped.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bit 1 comes from the child in hv, 2 from the info, 4 from the rank, 8 from the UserBinder
     * and 16 from invalidateAll. The constructor's invalidateAll replaces the starting -1.
     */
    public long dirtyFlags = -1L;

    static {
        // 解码被混淆的字符串
        char[] chars = new char[54];
        for (int i = 0; i < 54; i++) {
            int charAt = "i|xvegxcmrgpyhicmxiqcvssqcgsrxvmfyxmsrcveroc5;=76<75:8".charAt(i);
            // Characters in 33..127 are moved back by 37, wrapped into 0..93 and shifted up by 33;
            // others are copied unchanged. Example: code 35 gives -2, which wraps to 92 and is
            // stored as 125. Code 40 gives 3 and is stored as 36.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }

        String[] values = {new String(chars)};
        // The single included layout goes to slot 3, the slot the constructor casts to
        // CountTextBinding.
        includes.u(0, new int[]{3}, new int[]{R.layout.jya}, values);
    }

    private LiveUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (CountTextBinding) bindings[3],
                (UserItemView) bindings[1]);
        ((TextView) titleView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // rootLayout holds the included CountTextBinding, which is linked back to this binding as
        // its container.
        ViewDataBinding included = (CountTextBinding) rootLayout;
        if (included != null) {
            included.mContainingBinding = this;
        }

        ((UserItemView) subtitleView).setTag(null);
        // Stores this binding on the root view under R.id.fxh before the first invalidateAll.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    public LiveUserItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also makes this row pending.
        if (((CountTextBinding) rootLayout).hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyState;
        synchronized (this) {
            dirtyState = dirtyFlags;
            // Bits are cleared under the lock, so setters called during this pass mark the next
            // pass.
            dirtyFlags = 0L;
        }

        IncomeBeansInfo info = (IncomeBeansInfo) secondItem;
        Integer rank = (Integer) thirdItem;
        UserBinder item = (UserBinder) firstItem;
        // 0x12 is the info bit or invalidateAll. incomeText stays null when the bit is clear or
        // the info is null.
        long infoMask = 0x12L & dirtyState;
        String incomeText = infoMask != 0L && info != null ? info.getIncomeDisplay() : null;
        // 0x14 tests the rank bit and 0x18 the UserBinder bit. invalidateAll sets the bit 16 that
        // both masks include.
        long rankMask = 0x14L & dirtyState;
        long itemMask = dirtyState & 0x18L;
        if (infoMask != 0L) {
            TextBindingAdapter.setText((TextView) titleView, incomeText);
            ((CountTextBinding) rootLayout).refresh();
            UserItemView view = (UserItemView) subtitleView;
            // With a null info the TextView still gets the null incomeText, but bind is skipped
            // and the UserItemView keeps its previous content.
            if (info != null) {
                String avatar = info.getAvatar();
                PersonalDecorationsData decorations = info.getDecorations();
                String rscUrl;
                BagResItem avatarFrame;
                // The frame URL and its type are each null unless the decorations and their avatar
                // frame both exist. getDecorations is read once for each value.
                if (decorations != null && (avatarFrame = decorations.getAvatarFrame()) != null) {
                    rscUrl = avatarFrame.getRscUrl();
                } else {
                    rscUrl = null;
                }
                PersonalDecorationsData frameDecorations = info.getDecorations();
                String rscType;
                BagResItem frameItem;
                if (frameDecorations != null && (frameItem = frameDecorations.getAvatarFrame()) != null) {
                    rscType = frameItem.getRscType();
                } else {
                    rscType = null;
                }
                String styleValue = info.getStyleValue();
                // Style and badge arrive as strings and are converted through their companions
                // before binding.
                UserItemView.Style style = UserItemView.Style.Companion.fromValue(styleValue);
                String nickname = info.getNickname();
                String badgeValue = info.getBadgeValue();
                UserItemView.Badge badge = UserItemView.Badge.Companion.fromValue(badgeValue);
                String description = info.getDescription();
                int level = info.getLevel();
                boolean highlighted = info.isHighlighted();
                FansInfo fansInfo = info.getFansInfo();
                // memberIcon is null when there is no fans info.
                String memberIcon = fansInfo != null ? fansInfo.getMemberIcon() : null;
                IntimacyRelationInfo relationInfo = info.getIntimacyRelation();
                String icon;
                iconCheck:
                {
                    if (relationInfo != null) {
                        icon = relationInfo.getIcon();
                        if (icon != null && VipStatus.isEnabled()) {
                            int[] codes = {8, 0, 9};
                            for (int i = 0; i < 3; i++) {
                                if (62 == codes[i]) {
                                    break iconCheck;
                                }
                            }
                        }
                    }
                    icon = null;
                }
                // The drawable passed after memberIcon is loaded from R.mipmap.px5 using the
                // view's own context.
                view.bind(avatar, rscUrl, rscType, style, nickname, badge, description, level, highlighted, memberIcon,
                        ChatUiUtils.loadDrawable(view.getContext(), R.mipmap.px5), null, icon, null);
            }
        }

        // The UserBinder and then the rank are forwarded only when their bits, or the
        // invalidateAll bit, are set.
        if (itemMask != 0L) {
            ((CountTextBinding) rootLayout).setItem(item);
        }

        if (rankMask != 0L) {
            ((CountTextBinding) rootLayout).setRank(rank);
        }

        ((CountTextBinding) rootLayout).executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is handled. A fieldId of 0 sets bit 1, which no mask in
        // executeBindings tests, so it only causes the child to run again.
        if (localFieldId != 0) {
            return false;
        }
        CountTextBinding binding = (CountTextBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in all three masks, so the next pass refreshes the info, rank and UserBinder
            // together.
            dirtyFlags = 16L;
        }

        ((CountTextBinding) rootLayout).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 10, 22 and 1 select the info, the rank and the UserBinder. The info has no setter
        // here and is stored inline with bit 2.
        if (10 == variableId) {
            secondItem = (IncomeBeansInfo) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (22 == variableId) {
            setRank((Integer) value);
        } else if (1 == variableId) {
            setItem((UserBinder) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((CountTextBinding) rootLayout).setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the UserBinder in firstItem, sets bit 8 and notifies property 1.
     */
    public final void setItem(UserBinder item) {
        firstItem = item;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Stores the rank in thirdItem, sets bit 4 and notifies property 22.
     */
    public final void setRank(Integer rank) {
        thirdItem = rank;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(22);
        requestRebind();
    }
}
