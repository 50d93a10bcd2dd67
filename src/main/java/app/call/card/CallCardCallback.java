package app.call.card;

/**
 * The call card a call activity drives (BaseCallActivity.presenter): it shows the incoming card
 * with the peer's account, or the outgoing one, hears the activity's results and is torn down
 * with the activity.
 */
public interface CallCardCallback {
    /** Shows the card of an incoming call from account. */
    void showMessage(String account);

    /** Shows the card of a call this side places. */
    void dismiss();

    /** The activity's result (request code, result code), handed on to the card. */
    void onCardMoved(int requestCode, int resultCode);

    void onDestroy();
}
