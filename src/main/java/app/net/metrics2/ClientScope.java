package app.net.metrics2;

import app.strings.ReviewConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.utils.Ax_2;
import app.utils.Q5;

public final class ClientScope {
    public static final List<String> entries;

    static {
        new AtomicInteger(0);
        // Built once at class load from three decoded strings; an exception thrown while decoding
        // fails class initialization, and ClientScope cannot be used after that.
        entries = CollectionsKt.listOf(new String[]{ReviewConfig.decodeString("{{{2ksskpi2gsq"), ReviewConfig.decodeString("{{{2qmgvswsjx2gsq"), ReviewConfig.decodeString("{{{2ettpi2gsq")});
        AbstractCoroutineContextElement dispatcher = Q5.fg;
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;

        // Exception handler that ignores every uncaught coroutine exception.
        final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            @Override
            public final void handleException(CoroutineContext context, Throwable exception) {}

            /**
             * Registered under CoroutineExceptionHandler.Key, so when added with plus it replaces
             * any handler the dispatcher context already holds.
             */
            public SilentExceptionHandler(CoroutineContext.Key<?> handlerKey) {
                super(handlerKey);
            }
        }
        // Coroutines run in this context end silently on failure, because the handler drops every
        // exception.
        Ax_2.u(dispatcher.plus(new SilentExceptionHandler(key)));
    }
}
