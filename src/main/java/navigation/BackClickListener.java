package navigation;

import android.app.Activity;
import android.view.View;

/** A page's back button: the tap closes the activity (the kind is the caller's own tag). */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
