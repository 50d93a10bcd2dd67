/*
 * Holds the views of a profile card with four nested bindings. It stores each constructor
 * argument, then copies six inner views out of those nested bindings into flat fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class ProfileCardBinding2 extends kg_2 {

    public static final int DEFAULT_ID = 0;
    public final EmptyViewBaseBinding headerBinding;
    public final View dividerView;
    public final TextView titleView;
    public final View headerDivider;
    public final PreviewBinding footerBinding;
    public final ImageView infoIcon;
    public final ConstraintLayout infoLayout;
    public final TextView footerText;
    public final RootBinding infoBinding;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView infoTitle;
    public final TextView infoSubtitle;
    public final ProgressBinding bottomBinding;
    /**
     * Nine of the arguments become fields directly. headerDivider, infoLayout, infoIcon,
     * infoTitle, infoSubtitle and footerText come only from the nested bindings.
     */
    public ProfileCardBinding2(Object _bindingComponent, View _root,
        View divider, EmptyViewBaseBinding headerBinding, ConstraintLayout rootLayout, ProgressBinding bottomBinding,
        ConstraintLayout contentLayout, RootBinding infoBinding, ImageView iconView, TextView titleView,
        PreviewBinding footerBinding) {
        super(_root, 4, _bindingComponent);
        this.dividerView = divider;
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
        this.bottomBinding = bottomBinding;
        this.contentLayout = contentLayout;
        this.infoBinding = infoBinding;
        this.iconView = iconView;
        this.titleView = titleView;
        this.footerBinding = footerBinding;
        this.headerDivider = headerBinding.baseView;
        this.infoLayout = bottomBinding.rootLayout;
        // These lines reach two levels down, into bottomBinding.avatarBinding and
        // bottomBinding.layoutBinding. Those inner bindings must already be set when this
        // constructor runs, or a NullPointerException is thrown.
        this.infoIcon = bottomBinding.avatarBinding.avatarView;
        this.infoTitle = bottomBinding.layoutBinding.titleView;
        this.infoSubtitle = bottomBinding.subtitleView;
        this.footerText = footerBinding.progressView;
    }
}
