/*
 * Declares an empty PostedLiveData subclass with no members of its own.
 */
package app.bag3;

import app.ui5.PostedLiveData;

public final class BlankViewModel extends PostedLiveData {
}
