package app.json;

/** Report parameters written as a JSON text. */
public class ParamMap extends json.ParamMap {
    public String toJson() {
        return toJsonString();
    }
}
