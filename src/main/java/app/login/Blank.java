package app.login;

/** The blank text the login flows compare a login kind against (ThirdLoginRequest, ThirdPartyLogin). */
public final class Blank {
    public static final String EMPTY = "";

    private Blank() {
    }
}
