package app.session7;

/** Where a data point rule's value goes in a payload: the envelope, or the data object. */
public enum AppEntry {
    Envelope,
    Data
}
