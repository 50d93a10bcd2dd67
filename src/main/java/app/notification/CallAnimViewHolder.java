/*
 * Looks up the icon, title and subtitle views under a root view once, in the constructor, so later
 * code reads fields instead of repeating findViewById.
 */
package app.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class CallAnimViewHolder {
    public final View root;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public CallAnimViewHolder(View root) {
        this.root = root;
        this.icon = (ImageView) root.findViewById(R.id.lex);
        this.titleView = (TextView) root.findViewById(R.id.ijo);
        this.subtitleView = (TextView) root.findViewById(R.id.ijt);
    }
}
