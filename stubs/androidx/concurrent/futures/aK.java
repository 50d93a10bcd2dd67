// Renamed pieces of the served androidx.concurrent.futures.CallbackToFutureAdapter, under the
// names the project calls: a resolver whose attach step is dx, and the completer it is handed.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.MoreExecutors;

public final class aK {
    private aK() {
    }

    /** CallbackToFutureAdapter.Resolver with attachCompleter renamed dx. */
    public interface bD<T> extends CallbackToFutureAdapter.Resolver<T> {
        Object dx(g<T> completer);

        @Override
        default Object attachCompleter(CallbackToFutureAdapter.Completer<T> completer) {
            return dx(new g<>(completer));
        }
    }

    /** The completer handed to dx: the served one, and fg, which completes when it is cancelled. */
    public static final class g<T> {
        public final CallbackToFutureAdapter.Completer<T> completer;
        public final ResolvableFuture<Void> fg = ResolvableFuture.create();

        public g(CallbackToFutureAdapter.Completer<T> completer) {
            this.completer = completer;
            completer.addCancellationListener(() -> fg.set(null), MoreExecutors.directExecutor());
        }
    }
}
