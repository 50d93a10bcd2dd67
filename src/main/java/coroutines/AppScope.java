package coroutines;

import kotlinx.coroutines.CoroutineScope;

/** The application-wide scope ({@link app.utils.AppScope}) under the name its callers read. */
public final class AppScope {
    public static final CoroutineScope INSTANCE = app.utils.AppScope.INSTANCE;

    private AppScope() {
    }
}
