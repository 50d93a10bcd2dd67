package app.task2;

// A listener who receives callback events from an ScheduledTask.
public interface TaskListener {

    // Called when an ScheduledTask is completed, whether it was successful or not.
    void onComplete();
}
