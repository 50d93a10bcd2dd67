/*
 * Abstract binding that groups three nested bindings (icon, panel and subtitle) with a title label
 * and an avatar image. The super call passes 3, matching the three local field ids that
 * MainContentBindingImpl dispatches in hv.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class MultiPartBinding extends kg_2 {

    public final IconBinding2 icon;
    public final PanelBinding panel;
    public final TitleBinding3 subtitle;
    public final TextView titleLabel;
    public final ImageView avatar;

    public MultiPartBinding(Object bindingComponent, View root, PanelBinding panel,
            ImageView avatar, IconBinding2 icon, TextView titleLabel, TitleBinding3 subtitle,
            TextView unreadCount) {
        super(root, 3, bindingComponent);
        this.panel = panel;
        this.avatar = avatar;
        this.icon = icon;
        this.titleLabel = titleLabel;
        this.subtitle = subtitle;
    }
}
