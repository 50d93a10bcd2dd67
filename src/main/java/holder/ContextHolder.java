package holder;

import android.app.Activity;

/**
 * What one payment runs in: the activity that started it and the listener (a PayCallback, or
 * null) that its presenter reports the result to.
 */
public final class ContextHolder {
    public Activity activity;
    public Object listener;
}
