package app.bridge.command;

/** The thread a bridge handler asks to run on. */
public enum ThreadMode {
    MAIN,
}
