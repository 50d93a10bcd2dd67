/*
 * Inflates the crush bonus layout and exposes its header image and five text views as fields,
 * found once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout pup (generated code): the views of the crush bonus dialog content, found by id.
 */
public final class PupBinding {
    public final ImageView headerImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView footerTextView;
    public final TextView captionView;

    /**
     * Each lookup searches the whole inflated tree, so an id that is missing yields a null field
     * instead of failing here.
     */
    private PupBinding(View root) {
        this.headerImage = root.findViewById(R.id.header_image);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.hintView = root.findViewById(R.id.hint_view);
        this.footerTextView = root.findViewById(R.id.footer_text_view);
        this.captionView = root.findViewById(R.id.caption_view);
    }

    /**
     * The root is not kept, so a caller passing false must reach the view through a field's
     * parents to add it.
     */
    public static PupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PupBinding(root);
    }
}
