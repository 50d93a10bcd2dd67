package card;

/**
 * The kinds of free card a user can hold (the app's side of the server's free-card type); code is
 * the number the server's type carries.
 */
public enum FreeCardType {
    FREE_CARD_TYPE_NONE(0),
    FREE_CARD_TYPE_CALL(1),
    FREE_CARD_TYPE_FAKE_VIDEO(2);

    public final int code;

    FreeCardType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
