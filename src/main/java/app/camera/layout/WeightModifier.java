/*
 * Marker interface over Jj.agE; it declares no members of its own.
 */
package app.camera.layout;

public interface WeightModifier extends Jj.agE {
}
