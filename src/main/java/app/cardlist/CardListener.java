/*
 * Marker type with no methods; CardListPresenter casts instances of it to concrete activity
 * classes.
 */
package app.cardlist;

public interface CardListener {
}
