package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.UserStatusView;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

import bindingadapters.CommonBindingAdapters;
import strings.StringCipher;
import app.follow3.FollowListAdapter;

/**
 * Binds a UserInfo (variable 10), an Integer count (11) and a FollowListAdapter style (1) onto a
 * user row. The row has a rounded avatar with the style's placeholder, a UserStatusView fed the
 * user status, and an intimacy relation icon. Three included bindings each receive the user, the
 * style and the count as level. Setters and hv OR input bits into dirtyFlags. executeBindings then
 * adds derived bits for whether the count is zero and whether relation info is present. It shows
 * the icon only when the count is zero, the relation info exists and that info has a white icon.
 * Children are invalidated, given the lifecycle owner and flushed together with this binding.
 */
public final class UserStatusBinding extends AbstractUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    
    static {
        String[] includedLayoutNames = {
            StringCipher.decode("i|xvegxcmrgpyhicmxiqcjspps{ckmvpwc{eppc596:794;87"),
            StringCipher.decode("i|xvegxcmrgpyhicmxiqcjspps{ckmvpwc{eppc8:<=:589<"),
            StringCipher.decode("i|xvegxcmrgpyhicmxiqcjspps{ckmvpwc{eppc568=<57:=:")};
        
        // Three included layouts occupy view slots 5, 6 and 7, matching the UserTextBinding,
        // UserImageBinding and UserLevelImageBinding casts in the constructor.
        sIncludes.u(1, new int[]{5, 6, 7}, 
            new int[]{R.layout.jns, R.layout.jny, R.layout.jnx}, includedLayoutNames);
        
        sViewsWithIds = new SparseIntArray();
        // The view in slot 8 carries no binding tag and is found by R.id.lnn.
        sViewsWithIds.put(R.id.lnn, 8);
    }

    public final UserStatusView item_collect_point_number;

    /**
     * Input bits are 0x1, 0x2 and 0x4 for changes from the three included bindings, 0x8 for the
     * user, 0x10 for the count, 0x20 for the style and 0x40 for a full refresh. executeBindings
     * adds derived bits: 0x80 or 0x100 (count non-zero or zero), 0x200 or 0x400 (icon condition
     * false or true), and 0x800 or 0x1000 (relation info absent or present).
     */
    public long dirtyFlags = -1;

    public UserStatusBinding(View _bindingView, DataBindingComponent bindingComponent) {
        // Nine view slots are mapped: 0 and 1 are the ConstraintLayouts, 2 and 4 are ImageViews, 3
        // is the UserStatusView, 5 to 7 are the included bindings and 8 is the view found by id.
        this(_bindingView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _bindingView, 9, sIncludes, sViewsWithIds));
    }

    private UserStatusBinding(View _bindingView, DataBindingComponent bindingComponent, Object[] _views) {
        super(bindingComponent, _bindingView, (ImageView) _views[2], (UserImageBinding) _views[6], 
            (ImageView) _views[4], (UserLevelImageBinding) _views[7], (View) _views[8], 
            (UserTextBinding) _views[5]);
        
        this.avatarImageView.setTag(null);

        // Linking each included binding back routes its rebind requests through this binding.
        if (this.includedBinding != null) {
            includedBinding.mContainingBinding = this;
        }
        this.statusBloomIamgeView.setTag(null);

        if (this.includedBinding2 != null) {
            includedBinding2.mContainingBinding = this;
        }
        ((ConstraintLayout) _views[0]).setTag(null);
        ((ConstraintLayout) _views[1]).setTag(null);
        // The UserStatusView is not passed to the base constructor, so it is kept in a field here.
        // executeBindings feeds it the user status.
        item_collect_point_number = (UserStatusView) _views[3];
        item_collect_point_number.setTag(null);

        if (this.itemStatusIcon != null) {
            itemStatusIcon.mContainingBinding = this;
        }

        _bindingView.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work counts as pending if this binding has bits set or if any of the three included
            // bindings does.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemStatusIcon.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding2.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40, dropping any other bits. 0x40 is part of every input mask
            // executeBindings tests (0x68, 0x48, 0x58, 0x60 and 0x50), so every group runs on the
            // next pass.
            dirtyFlags = 0x40L;
        }

        itemStatusIcon.invalidateAll();
        includedBinding.invalidateAll();
        includedBinding2.invalidateAll();

        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemStatusIcon.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        includedBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (10 == variableId) {
            // The user is stored without a change listener, so only a new call marks it dirty;
            // edits inside the UserInfo object are not seen.
            userInfo = (UserInfo) value;

            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(10);

            requestRebind();
        } else if (11 == variableId) {

            setCount((Integer) value);
        } else if (1 == variableId) {

            setStyle((FollowListAdapter) value);
        } else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hv(int fieldId, int localFieldId,
            Object object) {
        // Field 0 is the UserLevelImageBinding, field 1 the UserTextBinding and field 2 the
        // UserImageBinding. Each sets its own bit only for localFieldId 0 and otherwise returns
        // false.
        switch(fieldId) {
            case 0 :
                UserLevelImageBinding levelImageBinding = (UserLevelImageBinding) object;
                return onLevelImageBindingUserLevelIcon(localFieldId);
            case 1 :
                UserTextBinding nameTextBinding = (UserTextBinding) object;
                return onNameTextBindingName(localFieldId);
            case 2 :
                UserImageBinding avatarImageBinding = (UserImageBinding) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onLevelImageBindingUserLevelIcon(int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onNameTextBindingName(int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * A null count is allowed; executeBindings unboxes it as 0.
     */
    public final void setCount(Integer count) {
        super.count = count;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);

        requestRebind();
    }

    /**
     * A null style makes the avatar placeholder 0 and is still passed to the children as their
     * presenter.
     */
    public final void setStyle(FollowListAdapter style) {
        super.style = style;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under one lock, so changes made during the pass set
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserInfo userInfo = this.userInfo;
        Integer picResId = count;
        FollowListAdapter style = this.style;

        boolean whiteIconVisible = true;
        String userInfoAvatarUrl;
        IntimacyRelationInfo userInfoIntimacyRelationInfo;
        int style_placeholderImage;
        boolean userInfoIntimacyRelationInfoNull;
        int userInfoUserStatus;

        // 0x68 is the user, the style or a full refresh. The avatar needs both the user's URL and
        // the style's placeholder.
        if ((dirtyFlags & 0x68L) != 0L) {
            userInfoAvatarUrl = userInfo != null ? userInfo.getAvatarUrl() : null;
            style_placeholderImage = style != null ? style.placeholderImage : 0;
            // 0x48 (user or full refresh) alone decides whether the relation info and user status
            // are read; otherwise they stay null and 0.
            long userInfoDirtyFlags = dirtyFlags & 0x48L;
            if (userInfoDirtyFlags != 0L) {
                if (userInfo != null) {
                    userInfoIntimacyRelationInfo = userInfo.getIntimacyRelationInfo();
                    userInfoUserStatus = userInfo.getUserStatus();
                } else {
                    userInfoIntimacyRelationInfo = null;
                    userInfoUserStatus = 0;
                }
                // This is true when the relation info is present. It picks derived bit 0x1000
                // (present) or 0x800 (absent).
                userInfoIntimacyRelationInfoNull = userInfoIntimacyRelationInfo != null;
                if (userInfoDirtyFlags != 0L) {
                    if (userInfoIntimacyRelationInfoNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                userInfoIntimacyRelationInfo = null;
                userInfoIntimacyRelationInfoNull = false;
                userInfoUserStatus = 0;
            }
        } else {
            userInfoAvatarUrl = null;
            userInfoIntimacyRelationInfo = null;
            style_placeholderImage = 0;
            userInfoIntimacyRelationInfoNull = false;
            userInfoUserStatus = 0;
        }

        // 0x58 (user, count or full refresh) re-evaluates whether the count is zero. safeUnbox
        // turns a null count into 0, so a null count also sets 0x100; a non-zero count sets 0x80.
        long countDirtyFlags = dirtyFlags & 0x58L;
        boolean picResIdZero;
        if (countDirtyFlags != 0L) {
            picResIdZero = ViewDataBinding.safeUnbox(picResId) == 0;
            if (countDirtyFlags != 0L) {
                if (picResIdZero) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            picResIdZero = false;
        }
        // When the count is zero, the relation info is needed even if only the count changed, so
        // it is read from the user again here. For example, flags of 0x10 with a count of 0 skip
        // the 0x48 block above but reach this one.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (userInfo != null) {

                userInfoIntimacyRelationInfo = userInfo.getIntimacyRelationInfo();
            }
            userInfoIntimacyRelationInfoNull = userInfoIntimacyRelationInfo != null;
            if ((dirtyFlags & 0x48L) != 0L) {
                if (userInfoIntimacyRelationInfoNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // The icon condition is true only for a zero count with relation info present, which gives
        // 0x400; otherwise 0x200 is set.
        long zeroWithIntimacyDirtyFlags = dirtyFlags & 0x58L;
        boolean picResIdZeroWithIntimacy;
        if (zeroWithIntimacyDirtyFlags != 0L) {
            if (picResIdZero) {
                picResIdZeroWithIntimacy = userInfoIntimacyRelationInfoNull;
            } else {
                picResIdZeroWithIntimacy = false;
            }
            if (zeroWithIntimacyDirtyFlags != 0L) {
                if (picResIdZeroWithIntimacy) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            picResIdZeroWithIntimacy = false;
        }

        String intimacyRelationInfoWhiteIcon;
        // 0x1400 means either the relation info is present or the condition held, so the white
        // icon URL is read. Visibility survives only if 0x400 is set and the URL is non-null.
        if ((dirtyFlags & 0x1400L) != 0L) {
            if (userInfo != null) {

                userInfoIntimacyRelationInfo = userInfo.getIntimacyRelationInfo();
            }
            if (userInfoIntimacyRelationInfo != null) {

                intimacyRelationInfoWhiteIcon = userInfoIntimacyRelationInfo.getWhiteIcon();
            } else {
                intimacyRelationInfoWhiteIcon = null;
            }
            if ((0x400L & dirtyFlags) == 0L || intimacyRelationInfoWhiteIcon == null) {
                whiteIconVisible = false;
            }
        } else {
            intimacyRelationInfoWhiteIcon = null;
            whiteIconVisible = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x58L;
        // The icon is hidden when no user, count or full-refresh bit is set, or when the condition
        // is false.
        if (visibilityDirtyFlags == 0L || !picResIdZeroWithIntimacy) {
            whiteIconVisible = false;
        }
        long userInfoDirtyFlags = dirtyFlags & 0x48L;
        // Without the user bit or relation info, the URL is dropped; it is applied only in the
        // user group below.
        if (userInfoDirtyFlags == 0L || !userInfoIntimacyRelationInfoNull) {
            intimacyRelationInfoWhiteIcon = null;
        }

        // Example: setting a user (0x8) that has relation info, with a count of 0, yields 0x1000,
        // 0x100 and 0x400. With a non-null white icon, the icon is loaded and shown. If the count
        // then becomes 1 (0x10), 0x80 and 0x200 are set, and the icon is hidden without being
        // reloaded.
        if ((dirtyFlags & 0x68L) != 0L) {

            CommonBindingAdapters.loadRoundedImage(avatarImageView, userInfoAvatarUrl, 12.0F, style_placeholderImage);
        }
        // 0x60 is the style or a full refresh. All three children get the same style as their
        // presenter.
        if ((dirtyFlags & 0x60L) != 0L) {

            includedBinding.setPresenter(style);

            includedBinding2.setPresenter(style);

            itemStatusIcon.setPresenter(style);
        }
        // The user group also feeds the status number and loads the relation icon URL.
        if (userInfoDirtyFlags != 0L) {

            includedBinding.setUserInfo(userInfo);

            CommonBindingAdapters.loadImage(statusBloomIamgeView, intimacyRelationInfoWhiteIcon, null);

            includedBinding2.setUserInfo(userInfo);

            item_collect_point_number.setData(userInfoUserStatus);

            itemStatusIcon.setUserInfo(userInfo);
        }
        // 0x50 is the count or a full refresh. The count is passed to each child as its level.
        if ((dirtyFlags & 0x50L) != 0L) {

            includedBinding.setLevel(picResId);

            includedBinding2.setLevel(picResId);

            itemStatusIcon.setLevel(picResId);
        }
        if (visibilityDirtyFlags != 0L) {

            CommonBindingAdapters.setVisible(statusBloomIamgeView, whiteIconVisible);
        }
        // The children are flushed on every pass, in this fixed order.
        itemStatusIcon.executePendingBindings();
        includedBinding.executePendingBindings();
        includedBinding2.executePendingBindings();
    }
}
