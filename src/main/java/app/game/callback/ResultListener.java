package app.game.callback;

/** Hears how a game's loading or joining ended: success, or failure with a code and message. */
public interface ResultListener {
    void onSuccess();

    void onFailure(int code, String message);
}
