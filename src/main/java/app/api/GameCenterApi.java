package app.api;

import app.country.LoginActivity;

/**
 * Session view exposing the user id, app key and name, plus result callbacks.
 */
public interface GameCenterApi {
    void attachActivity(LoginActivity activity);

    void refresh();

    void addResultCallback(ResultCallback callback);

    void release();

    String getUserId();

    String getAppKey();

    String getUserName();

    /** The OAuth client id that Google sign-in asks its ID token for. */
    String getGoogleClientId();
}
