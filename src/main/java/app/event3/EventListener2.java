package app.event3;

/**
 * Callbacks of an event listener that reports its type.
 */
public interface EventListener2 {

    public void onStart();
    public void onStop();
    public void onPause();
    public void onResume();

    public EventType getType();

    /**
     * onClose is a separate callback from onStop and onPause.
     */
    public void onClose();
}
