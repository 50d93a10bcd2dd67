/*
 * Empty class that ImageRecycler tests for as one possible type of an ImageView's R.id.i8a tag.
 */
package app.imagerecycle;

public final class TagMarker {
}
