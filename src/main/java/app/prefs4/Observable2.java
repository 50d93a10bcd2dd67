/*
 * Empty marker interface; ObservablePrefs is the type shown implementing it.
 */
package app.prefs4;

public interface Observable2 {}
