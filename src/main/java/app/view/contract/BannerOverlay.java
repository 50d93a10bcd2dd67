/*
 * Marker subtype of OverlayView for banner overlays that adds no methods.
 */
package app.view.contract;

public interface BannerOverlay extends OverlayView {
}
