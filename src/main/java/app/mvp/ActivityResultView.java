/*
 * Presenter contract for the profile screen: activity results, a selection, a six-argument submit,
 * and cancel.
 */
package app.mvp;

import android.content.Intent;

import app.base.LifecycleObserver;

public interface ActivityResultView extends LifecycleObserver<ProfileView> {
    void onActivityResult(int p1, int p2, Intent p3);

    void onSelected(String p1);

    void onSubmit(String p1, String p2, String p3, String p4, String p5, boolean p6);

    void onCancel();
}
