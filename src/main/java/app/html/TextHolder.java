/*
 * A mutable holder for one string that stays null until a caller assigns it.
 */
package app.html;

public final class TextHolder {
    public String text = null;

    public TextHolder() {
        this(0);
    }

    public TextHolder(int i) {

    }
}
