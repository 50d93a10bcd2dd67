package consent;

/**
 * The user's answer to the attribution consent question. key is the form stored with a
 * ConsentState and sent with its params (read back by matching it); judgement: the answer's name
 * in lower case, as no other form is shown.
 */
public enum ConsentStatus {
    GRANTED("granted"),
    DECLINED("declined"),
    NOT_ANSWERED("not_answered");

    public final String key;

    ConsentStatus(String key) {
        this.key = key;
    }
}
