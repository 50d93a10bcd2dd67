/*
 * State marker wrapping one ContentState, fixed at construction.
 */
package app.chat;

public final class ContentHolder implements StateMarker {

    public final ContentState state;

    public ContentHolder(ContentState contentState) {
        this.state = contentState;
    }
}
