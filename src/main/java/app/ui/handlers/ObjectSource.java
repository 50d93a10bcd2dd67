/*
 * A PostedLiveData holding plain Object values, with no added behaviour.
 */
package app.ui.handlers;

import app.ui5.PostedLiveData;

public final class ObjectSource extends PostedLiveData<Object> {

    public ObjectSource() {
    }
}
