/*
 * State marker wrapping one EmptyState, fixed at construction.
 */
package app.chat;

public final class EmptyWrapper implements StateMarker {

    public final EmptyState state;

    public EmptyWrapper(EmptyState emptyState) {
        this.state = emptyState;
    }
}
