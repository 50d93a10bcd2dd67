/*
 * Holds one string resource id, which defaults to R.string.ncf when the holder is built without an
 * argument.
 */
package app.model6;

import com.syradex.lite.vibe.app.R;

public final class TextResource {
    public final int resId;

    public TextResource() {
        this(R.string.ncf);
    }

    public TextResource(int resId) {
        this.resId = resId;
    }
}
