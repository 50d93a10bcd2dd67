package app.queue;

/** What changed in a persisted payload queue, as its listeners are told (PayloadQueue.onEvent). */
public enum ChangeType {
    Add,
    Remove,
    RemoveAll,
    Update,
    UpdateAll
}
