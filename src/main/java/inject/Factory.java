package inject;

/** Marks a class that builds one repository from the app config through its static create method. */
public interface Factory {
}
