package app.bridge.command;

/** Where a bridge provider runs: in the calling process, or only in the main process. */
public enum ScopeTarget {
    CURRENT,
    MAIN,
}
