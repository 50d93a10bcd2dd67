package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeTextView;

/**
 * The included marquee layout's binding: one endless marquee text view and no observed fields.
 */
public abstract class IconModel extends kg_2 {

    public final InfiniteHorizontalMarqueeTextView marqueeText;

    public IconModel(Object _bindingComponent, View _root, InfiniteHorizontalMarqueeTextView marqueeText) {
        super(_root, 0, _bindingComponent);
        this.marqueeText = marqueeText;
    }
}
