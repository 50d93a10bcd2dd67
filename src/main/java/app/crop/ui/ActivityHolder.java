/*
 * Holds a reference to a crop activity and serves as a ProgressCallback, without declaring any
 * methods of its own.
 */
package app.crop.ui;

import com.yalantis.ucrop.UCropActivity;

import app.crop.callback.ProgressCallback;

public final class ActivityHolder implements ProgressCallback {
    public final UCropActivity activity;

    public ActivityHolder(UCropActivity activity) {
        this.activity = activity;
    }
}
