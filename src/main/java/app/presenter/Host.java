/*
 * Generic marker interface with no members, parameterised by a PresenterView subtype.
 */
package app.presenter;

public interface Host<K extends PresenterView> {}
