package dpw;

/** A list item that tells which of an adapter's row layouts shows it. */
public interface eI {
    int getItemType();
}
