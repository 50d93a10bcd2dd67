/*
 * Creates an OverScroller from the given context at construction and keeps it in a public final
 * field.
 */
package scroll;

import android.content.Context;
import android.widget.OverScroller;

public class ScrollerHolder extends ScrollBase {
    public final OverScroller scroller;

    public ScrollerHolder(Context context) {
        this.scroller = new OverScroller(context);
    }
}
