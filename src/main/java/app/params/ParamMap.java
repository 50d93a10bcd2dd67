package app.params;

/** The parameters of a custom message attachment. */
public class ParamMap extends params.ParamMap {
}
