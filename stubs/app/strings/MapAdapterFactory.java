// ConstraintLayout-compose's layout data of a child (constraintlayout-compose is not served): the id
// and the tag that a child's modifier gives it, under the name that the project's layout code reads.
package app.strings;

public interface MapAdapterFactory {
    /** The child's id; null when its modifier gives none. */
    Object getValue();

    /** The child's tag; null when its modifier gives none. */
    String getLabel();
}
