/*
 * Declares one no-argument refresh() operation with no result for implementers to supply.
 */
package app.anim;

public interface Refreshable {
   void refresh();
}
