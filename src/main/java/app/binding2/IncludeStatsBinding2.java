package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by FeedDetailBinding and ContentListBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads imageView from it.
 */
public abstract class IncludeStatsBinding2 extends kg_2 {
    public final ImageView imageView;

    public IncludeStatsBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.imageView = imageView;
    }
}
