/*
 * A PostedLiveData of Object with no members of its own.
 */
package app.bag3;

import app.ui5.PostedLiveData;

public final class ScopeHolder extends PostedLiveData<Object> {
}
