/*
 * Holds an icon view and one included IconModel, and exposes the include's marquee text view
 * directly. The 1 passed up matches that single include.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeTextView;

public abstract class MarqueeBinding extends androidx.databinding.kg_2     {

    public static final int VARIABLE_COUNT;
    public final InfiniteHorizontalMarqueeTextView marqueeText;
    public final ImageView iconView;
    public final IconModel textModel;

    static {
        VARIABLE_COUNT = 0;
    }

    public MarqueeBinding(
        Object bs
        , View view
        , ImageView anchorView
        , IconModel anchorItem ) {
        super(view, 1, bs);
        this.iconView = anchorView;
        this.textModel = anchorItem;
        // Must follow the textModel assignment because it reads that field; a null anchorItem
        // throws NullPointerException here.
        this.marqueeText = textModel.marqueeText;
    }
}
