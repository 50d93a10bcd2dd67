package app.trace;

/** Marks stack frames that the app adds itself; frames of this class name are dropped from traces. */
public final class Frame {
    private Frame() {
    }
}
