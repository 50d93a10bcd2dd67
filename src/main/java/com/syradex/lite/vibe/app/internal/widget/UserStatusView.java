/*
 * Shows a user's status as a caption with either a small icon or an animation. setData turns an
 * int status into a UserStatus2 value and picks the caption and icon. Four of the values go
 * through showStatus, which shows the icon and hides the animation, while Live shows the animation
 * instead. The binding is inflated once in the three-argument constructor and read by both
 * methods.
 */
package com.syradex.lite.vibe.app.internal.widget;

import app.activity.AppResources;
import logging.Logger;
import app.binding2.LottieItemBinding2;
import app.bootstrap2.UserStatus2;
import app.fragment.AppUtils;
import app.strings.ReviewConfig;
import app.ui6.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.kg_2;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import unnamed.GlideOptionsFactory;

public final class UserStatusView extends FrameLayoutWrapper {
    public LottieItemBinding2 binding;

    public UserStatusView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void showStatus(int textResId, int iconResId) {
        this.binding.captionView.setText(AppResources.getStringById(textResId));
        this.binding.placeholderView.setImageResource(iconResId);
        // R.string.nd_ is the caption passed for Party, which gets a 12 dp icon; every other
        // caption uses 6 dp.
        if (textResId == R.string.nd_) {
            // The float is truncated to an int, so 6 dp at a density of 2.625 gives 15.75 px,
            // which becomes 15.
            int dipToPxFloat = (int) AppUtils.dipToPxFloat(12);
            ViewUtils.setSize(this.binding.placeholderView, dipToPxFloat, (int) AppUtils.dipToPxFloat(12));
        } else {
            int dipToPxFloat2 = (int) AppUtils.dipToPxFloat(6);
            ViewUtils.setSize(this.binding.placeholderView, dipToPxFloat2, (int) AppUtils.dipToPxFloat(6));
        }
        ViewUtils.setVisible(this.binding.placeholderView);
        ViewUtils.setGone(this.binding.animationView);
    }

    public final LottieItemBinding2 getBinding() {
        return this.binding;
    }

    public final void setBinding(LottieItemBinding2 lottieItemBinding2) {
        this.binding = lottieItemBinding2;
    }

    public final void setData(int status) {
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("YwivWxexywZmi{");
        GlideOptionsFactory.appendAndLog("ywivWxexywA", new StringBuilder(), status, logger, tag);
        UserStatus2 userStatus = UserProperties.Companion_3.getUserStatus(status);
        // A status that matches none of the listed cases hits default and leaves the caption, icon
        // and animation as they were.
        switch (userStatus) {
            case Online:
                showStatus(R.string.n_0, R.mipmap.mjv);
                break;
            case Offline:
                showStatus(R.string.nd3, R.mipmap.mtj);
                break;
            case Busy:
                showStatus(R.string.n5e, R.mipmap.mk4);
                break;
            case Live:
                // Live does not call showStatus, so the hidden icon keeps whatever size an earlier
                // status gave it.
                this.binding.captionView.setText(AppResources.getStringById(R.string.n8d));
                ViewUtils.setGone(this.binding.placeholderView);
                ViewUtils.setVisible(this.binding.animationView);
                this.binding.animationView.eI();
                break;
            case Party:
                showStatus(R.string.nd_, R.mipmap.mtk);
                break;
            default:
                break;
        }
    }

    public UserStatusView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = (LottieItemBinding2) kg_2.hW(LayoutInflaters.from(context), R.layout.pr1, this, true, null);
    }
}
