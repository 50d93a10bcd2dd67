package futures;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import function.Mapper;

/** Lets a plain Mapper run as a future step: its result is handed on as a completed future. */
public final class AsyncFunctionAdapter implements AsyncFunction<Object, Object> {
    private final Mapper<Object, Object> mapper;

    public AsyncFunctionAdapter(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return Futures.immediateFuture(mapper.apply(input));
    }
}
