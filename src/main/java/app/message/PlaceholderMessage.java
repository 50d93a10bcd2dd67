/*
 * An empty message that holds only the type code passed to its constructor: it writes an empty
 * map, ignores decoded input and has an empty attach type.
 */
package app.message;

import app.params.ParamMap;

public final class PlaceholderMessage extends AppState {
    @Override
    public final void decodeFields(ParamMap params) {
    }

    @Override
    public final ParamMap toMap() {
        return new ParamMap();
    }

    @Override
    public final String getAttachType() {
        return "";
    }

    public PlaceholderMessage(int type) {
        super(type);
    }


}
