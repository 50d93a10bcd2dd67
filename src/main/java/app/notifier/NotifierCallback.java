package app.notifier;

/**
 * Walks a chain of indices: the neighbour of an index, or -1 when there is none; the chained forms
 * give a neighbour only when that neighbour has one of its own in the same direction.
 */
public interface NotifierCallback {
    int next(int i);

    int previous(int i);

    int nextIfChained(int i);

    int previousIfChained(int i);
}
