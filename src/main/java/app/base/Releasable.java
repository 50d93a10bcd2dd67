package app.base;

/** A presenter or host that holds screens and tasks until its owner lets it go. */
public interface Releasable {
    /** Drops what it holds; called as its screen is destroyed. */
    void release();
}
