// Stand-in for the attribution SDK's profile load failure (com.kochava.core, not served): what a
// wait for the persisted profile throws when it was never started, timed out or was interrupted.
// Unchecked: the profile getters declare it, and their callers (the jobs, the engine) do not catch it.
package com.kochava.core.profile.internal;

public class ProfileLoadException extends RuntimeException {
    public ProfileLoadException(String message) {
        super(message);
    }

    public ProfileLoadException(Throwable cause) {
        super(cause);
    }
}
