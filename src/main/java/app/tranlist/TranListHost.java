/*
 * Marker interface; the presenter code casts it to TranListFragment for every use.
 */
package app.tranlist;

public interface TranListHost {
}
