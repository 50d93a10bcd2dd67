/*
 * Binds the outbound-call entry row in the chat toolbar. It looks up the row, icon, avatar and
 * name views, attaches a pulse animation on the icon to the lifecycle, and sends row taps to the
 * given listener. Callers then switch the row's enabled state, the pulse and its visibility. Every
 * method tolerates a missing toolbar or row, because each lookup yields null when chatToolBarView
 * is null.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.syradex.lite.vibe.app.lib_commons.model.OutboundCallConfig;

import app.camera2.AnimationState;
import app.outbound.CallEntryClickListener;
import app.util4.AppUtils;
import app.ui6.ViewUtils;

public final class OutboundViewHolder {
    /** 外呼入口行 */
    public final View root;
    public final ImageView avatar;
    public final TextView nameText;
    /**
     * Animation on the entry icon; null when the toolbar or icon view is missing, which turns
     * setActive into a no-op.
     */
    public AnimationState clickListener;

    public OutboundViewHolder(@Nullable View chatToolBarView, @NonNull androidx.lifecycle.Lifecycle lifecycle, @NonNull CallEntryClickListener onCallClick) {
        this.root = chatToolBarView != null ? chatToolBarView.findViewById(R.id.fm6) : null;
        View iconView = chatToolBarView != null ? (ImageView) chatToolBarView.findViewById(R.id.lm9) : null;
        ImageView imageView = chatToolBarView != null ? (ImageView) chatToolBarView.findViewById(R.id.lh3) : null;
        this.avatar = imageView;
        this.nameText = chatToolBarView != null ? (TextView) chatToolBarView.findViewById(R.id.imj) : null;
        if (iconView != null) {
            AnimationState animationState = new AnimationState(iconView);
            // The same object is registered as a lifecycle observer and stored as the icon's tag,
            // so code that holds only the view can reach this animation.
            lifecycle.addObserver(animationState);
            iconView.setTag(animationState);
            this.clickListener = animationState;
        }
        View view = this.root;
        if (view != null) {
            view.setOnClickListener(onCallClick);
        }
    }

    /** Enables or disables the call entry row; a disabled row takes no taps. */
    public final void setCallEnabled(boolean enabled) {
        if (this.root != null) {
            this.root.setEnabled(enabled);
        }
    }

    /** Runs (true) or pauses (false) the entry icon's pulse. */
    public final void setActive(boolean active) {
        if (this.clickListener == null) {
            return;
        }
        if (active) {
            this.clickListener.onResume();
        } else {
            this.clickListener.onPause();
        }
    }

    /**
     * 根据 z 与外呼配置更新入口行；配置开启外呼时传入 false
     * root == null => return
     */
    public final void setOutboundVisible(boolean z) {
        if (this.root == null) {
            return;
        }
        AnchorConfigData anchorConfig = AppUtils.anchorConfig;
        OutboundCallConfig outboundCallConfig;
        boolean outboundEnabled = anchorConfig != null && (outboundCallConfig = anchorConfig.getOutboundCallConfig()) != null
                && outboundCallConfig.getEnableOutboundCall();
        // Passes true to setGone only when z is true and outbound calling is off. For example,
        // z=true with enableOutboundCall=false gives true, z=true with it on gives false, and
        // z=false always gives false. A missing anchor config or call config counts as off.
        ViewUtils.setGone(this.root, z && !outboundEnabled);
    }

}
