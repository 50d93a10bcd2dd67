package safety;

import java.util.Set;

import guard.ErrorGuard;

/** The crash shield of {@link ErrorGuard} under the name its callers use: one shared record. */
public final class CrashGuard {
    public static final Set<Object> crashingObjects = ErrorGuard.crashingObjects;

    private CrashGuard() {
    }

    public static void handleThrowable(Object owner, Throwable error) {
        ErrorGuard.handleThrowable(owner, error);
    }
}
