package app.core4;

/**
 * Marker interface with no members; its type parameter is bounded by Controller.
 */
public interface Receiver<K extends Controller> {
}
