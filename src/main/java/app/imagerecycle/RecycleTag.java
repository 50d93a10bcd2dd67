/*
 * ImageRecycler.recycleImage clears an ImageView only when the view's R.id.i8a tag is an instance
 * of this empty class.
 */
package app.imagerecycle;

public final class RecycleTag {
}
