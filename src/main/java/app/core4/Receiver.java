package app.core4;

/**
 * A view that is handed its presenter; the type parameter is bounded by Controller.
 */
public interface Receiver<K extends Controller> {
    void setPresenter(K presenter);
}
