package app.callbacks4;

/**
 * Marks the cameras that a {@link CameraFilter} can select from.
 */
public interface CameraIdentifier {
}
