package coroutinex;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Dispatchers.Default and Dispatchers.Main, under the names the callers read them by. */
public final class DispatcherHolder {
    public static final CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
