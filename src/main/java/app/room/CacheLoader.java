package app.room;

import android.app.Activity;
import android.view.View;

/**
 * Click of a screen's back button (3: the pay web screen): the click acts as a back press, so the
 * screen hands its result back as it does for the system back key.
 */
public final class CacheLoader implements View.OnClickListener {
    public final Activity target;
    public final int kind;

    public CacheLoader(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackPressed();
    }
}
