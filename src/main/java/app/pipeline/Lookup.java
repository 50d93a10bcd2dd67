package app.pipeline;

/** A lookup that a pipeline stage resolves to a value. */
public interface Lookup {
}
