/*
 * Marker subtype of OverlayView for dialog overlays that adds no methods.
 */
package app.view.contract;

public interface DialogOverlay extends OverlayView {
}
