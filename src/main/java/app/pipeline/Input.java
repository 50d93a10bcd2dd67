package app.pipeline;

/** An input that a pipeline stage is asked whether it handles. */
public interface Input {
}
