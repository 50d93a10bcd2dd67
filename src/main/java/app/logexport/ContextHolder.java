package app.logexport;

/** One row of the about list: a name and the text shown for it. */
public class ContextHolder {
    public final String name;
    public final String text;

    public ContextHolder(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
