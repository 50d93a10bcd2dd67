package app.message;

import java.io.UnsupportedEncodingException;

/**
 * Base of the custom message attachments whose fields are read from and written to an
 * app.params.ParamMap. CustomAttachParser hands every attachment the data map it parsed; this base
 * passes it on as such a map.
 */
public abstract class AppState extends TypedAttachment {
    public AppState(int type) {
        super(type);
    }

    @Override
    public final void decodeFields(json.ParamMap map) throws UnsupportedEncodingException {
        app.params.ParamMap params = new app.params.ParamMap();
        if (map != null) {
            params.putAll(map);
        }
        decodeFields(params);
    }

    public abstract void decodeFields(app.params.ParamMap map) throws UnsupportedEncodingException;

    @Override
    public abstract app.params.ParamMap toMap();
}
