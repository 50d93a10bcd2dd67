package tags;

/** The object a view carries under its own tag id, made the first time the view is asked for it. */
public final class ViewTagHolder {
}
