package app.callbacks4;

import java.util.LinkedHashSet;

/**
 * The CameraFilter selects the {@link CameraIdentifier}s that meet a specific requirement.
 */
public interface CameraFilter {

    /**
     * Selects the desired {@link CameraIdentifier}s from the given set.
     *
     * @param cameraIdentifiers The input {@link CameraIdentifier} set to filter on.
     * @return the filtered set of {@link CameraIdentifier}s.
     */
    LinkedHashSet<CameraIdentifier> filter(LinkedHashSet<CameraIdentifier> cameraIdentifiers);
}
