package logexport;

import app.logexport.ContextHolder;

/** A name and its value, bound as a row of the about list. */
public final class NameValue extends ContextHolder {
    public NameValue(String name, String value) {
        super(name, value);
    }
}
