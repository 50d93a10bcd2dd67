package futures;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Lets a plain function run as a future step: its result is handed on as a completed future. */
public final class FunctionAdapter implements AsyncFunction<Object, Object> {
    private final Function<Object, Object> function;

    public FunctionAdapter(Function function) {
        this.function = function;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return Futures.immediateFuture(function.apply(input));
    }
}
