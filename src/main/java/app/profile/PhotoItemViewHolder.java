/*
 * View holder for one photo list item. It looks up nine child views by id once, at construction,
 * and keeps them in final fields. It also has a mutable state field of type LoadState that callers
 * assign.
 */
package app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class PhotoItemViewHolder {
    public final ConstraintLayout actionLayout;
    public final ImageView badgeImage;
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView footerText;
    public final ImageView thumbnailImage;
    public final TextView subtitleText;
    /**
     * The constructor does not set this field, so it is null until a caller assigns it.
     */
    public LoadState state;
    public final TextView titleText;

    /**
     * A null view leaves every field null instead of throwing. For a non-null view, an id missing
     * from the layout gives null for that field, and a view of the wrong type at an id fails with
     * ClassCastException.
     */
    public PhotoItemViewHolder(View view) {
        ConstraintLayout cardLayout = view != null ? (ConstraintLayout) view.findViewById(R.id.fqd) : null;
        container = cardLayout;

        ConstraintLayout contentLayout = view != null ? (ConstraintLayout) view.findViewById(R.id.fna) : null;
        this.contentLayout = contentLayout;

        TextView titleText = view != null ? (TextView) view.findViewById(R.id.ix2) : null;
        this.titleText = titleText;

        ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.ft1) : null;
        thumbnailImage = imageView;

        TextView subtitleText = view != null ? (TextView) view.findViewById(R.id.ix6) : null;
        this.subtitleText = subtitleText;

        ConstraintLayout actionLayout = view != null ? (ConstraintLayout) view.findViewById(R.id.fkx) : null;
        this.actionLayout = actionLayout;

        TextView footerText = view != null ? (TextView) view.findViewById(R.id.igt) : null;
        this.footerText = footerText;

        ImageView badgeImage = view != null ? (ImageView) view.findViewById(R.id.ffg) : null;
        this.badgeImage = badgeImage;

        TextView countText = view != null ? (TextView) view.findViewById(R.id.igo) : null;
        this.countText = countText;
    }
}
