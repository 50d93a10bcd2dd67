/*
 * View contract with loading, error, title, back and code display callbacks.
 */
package app.mvp;

import app.base.Attachable;

public interface ProfileView extends Attachable<ActivityResultView> {
    void showLoading();

    void showError(String message);

    void showTitle(String title);

    void hideLoading();

    void onBack();

    void showCode(int code);
}
