/*
 * State marker wrapping one ContentState, fixed at construction.
 */
package app.chat;

public final class ContentWrapper implements StateMarker {

    public final ContentState state;

    public ContentWrapper(ContentState contentState) {
        this.state = contentState;
    }
}
