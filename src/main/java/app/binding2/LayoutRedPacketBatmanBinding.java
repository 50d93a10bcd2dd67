/*
 * Looks up the layout's six views by id once and keeps them in final fields, so callers pass the
 * layout's root view to bind and then read the fields directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout om0 (generated code): the gift bag dialog's texts and artwork.
 */
public final class LayoutRedPacketBatmanBinding {
    public final ImageView artworkImage;
    public final TextView titleText;
    public final TextView primaryText;
    public final TextView subtitleText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * Each lookup searches root and its descendants; an id not found there leaves that field null.
     */
    private LayoutRedPacketBatmanBinding(View root) {
        this.artworkImage = root.findViewById(R.id.artwork_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.primaryText = root.findViewById(R.id.primary_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.secondaryText = root.findViewById(R.id.secondary_text);
        this.tertiaryText = root.findViewById(R.id.tertiary_text);
    }

    /**
     * Each call builds a new holder and searches the views again.
     */
    public static LayoutRedPacketBatmanBinding bind(View root) {
        return new LayoutRedPacketBatmanBinding(root);
    }
}
