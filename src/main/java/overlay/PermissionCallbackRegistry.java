package overlay;

import dialog.DialogToggleHandler;

/**
 * Registers callbacks for the overlay permission request result.
 */
public interface PermissionCallbackRegistry {
    /**
     * In both implementations, a caller reusing a key replaces the callback stored earlier.
     */
    void registerCallback(String key, DialogToggleHandler callback);
}
