package app.binding2;

/**
 * Holder of the presenter type that the user bindings take as their "presenter" variable.
 */
public final class StyleHolder {
    private StyleHolder() {
    }

    /** Presenter of a user row's style; the bindings keep it and call nothing on it. */
    public interface Style {
    }
}
