package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by HomeFeedBinding. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it.
 */
public abstract class FeedFooterBinding extends kg_2 {

    public FeedFooterBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
