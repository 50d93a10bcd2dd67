/*
 * Empty marker interface; the direction heuristic base implements it, and bidi wrapping accepts
 * it.
 */
package app.text;

public interface DirectionPolicy {

}
