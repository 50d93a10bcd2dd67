/*
 * Marker type for the list screen; the presenter casts it to concrete activities.
 */
package app.nativelist;

public interface NativeListView {
}
