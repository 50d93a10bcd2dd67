package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The coroutine dispatchers, under the names the callers read them by: every main-thread name is
 * Dispatchers.Main, and IO is Dispatchers.IO.
 */
public final class DispatcherProvider {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = main;
    public static final MainCoroutineDispatcher INSTANCE = main;
    public static final MainCoroutineDispatcher context = main;
    public static final MainCoroutineDispatcher CONTEXT = main;
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
