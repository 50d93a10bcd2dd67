/*
 * State marker wrapping one LoadingState, fixed at construction.
 */
package app.chat;

public final class LoadingWrapper implements StateMarker {

    public final LoadingState state;

    public LoadingWrapper(LoadingState loadingState) {
        this.state = loadingState;
    }
}
