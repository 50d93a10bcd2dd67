/*
 * Declares an empty PostedLiveData subclass typed to Object, adding no members.
 */
package app.bag3;

import app.ui5.PostedLiveData;

public final class PlaceholderViewModel extends PostedLiveData<Object> {
}
