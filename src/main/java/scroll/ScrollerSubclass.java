/*
 * Final subclass of ScrollerHolder that adds nothing and only passes the context up.
 */
package scroll;

import android.content.Context;

public final class ScrollerSubclass extends ScrollerHolder {
    public ScrollerSubclass(Context context) {
        super(context);
    }
}
