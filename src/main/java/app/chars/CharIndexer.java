package app.chars;

/** Reads a character by its index. */
public interface CharIndexer {
    char charAt(int index);
}
