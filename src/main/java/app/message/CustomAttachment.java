package app.message;

import app.params.ParamMap;

/** Custom message of type 12: keeps its data map as it came and gives it back unchanged. */
public final class CustomAttachment extends AppState {
    private final ParamMap data = new ParamMap();

    public CustomAttachment() {
        super(12);
    }

    @Override
    public void decodeFields(ParamMap map) {
        data.clear();
        if (map != null) {
            data.putAll(map);
        }
    }

    @Override
    public ParamMap toMap() {
        ParamMap copy = new ParamMap();
        copy.putAll(data);
        return copy;
    }

    @Override
    public String getAttachType() {
        return "";
    }
}
