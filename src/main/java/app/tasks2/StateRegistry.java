package app.tasks2;

/** The registry of camera states; its observers hear each camera whose state changed. */
public interface StateRegistry {
    interface Observer {
        void onStateChanged(Object camera);
    }
}
