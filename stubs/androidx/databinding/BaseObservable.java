package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the base
 * observable under its plain name; the work is done by {@link g}.
 */
public class BaseObservable extends g {
}
