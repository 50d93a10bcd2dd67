/*
 * Builds the application's shared coroutine scopes once, in the static initializer. appScope
 * combines mainDispatcher, the element from createEmptyState and a logging exception element.
 * uiScope and ioScope are derived from appScope with only the dispatcher swapped, so they keep its
 * other context elements.
 */
package app.coroutine2;

import logging.Logger;

import app.game.MotionUtilsKt;

import app.strings.StringDecoder;

import app.utils.ConfirmAction;
import app.utils.ConfirmAction.Key;
import kotlinx.coroutines.CoroutineDispatcher;
import app.utils.CoroutineScopeKt;
import app.utils.Dispatchers;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.utils.Cs;

public final class AppScopes {
    public static final MainCoroutineDispatcher defaultDispatcher = Dispatchers.PRIMARY;
    public static final Cs appScope;
    public static final CoroutineDispatcher ioDispatcher;
    public static final Cs ioScope;

    public static final CoroutineDispatcher mainDispatcher = Dispatchers.DEFAULT;
    public static final Cs uiScope;

    static {
        // This is the base context for appScope; later plus calls replace any element that has the
        // same key and add the rest.
        final CoroutineContext coroutineContext = mainDispatcher.plus(MotionUtilsKt.createEmptyState());
        // Key by its simple name: ConfirmAction.Key in an expression would name the Key field inherited
        // from CoroutineExceptionHandler.
        final Key handlerKey = Key.INSTANCE;
        // Logs exceptions that reach the application scope.
        final class ExceptionLogger extends AbstractCoroutineContextElement implements ConfirmAction
        {
            /**
             * The handler is called with the failing context and the throwable. It only logs,
             * through Logger.info, with a tag and a message that ends with the throwable's string
             * form.
             */
            @Override
            public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
                final Logger logger = Logger.INSTANCE;
                Logger.info(
                    StringDecoder.decodeString("HexmrkGsvsyxmriWgsti"),
                    StringDecoder.decodeString("Kpsfep GsvsyxmriWgsti gexgl i|g0 qwk ") + t
                );
            }

            /**
             * The key passed to the superclass is the key under which this element is stored and
             * looked up in a coroutine context.
             */
            public ExceptionLogger(final CoroutineContext.Key key) {
                super(key);
            }
        }
        appScope = CoroutineScopeKt.createScope(coroutineContext.plus(new ExceptionLogger(
            handlerKey
        )));
        // This puts defaultDispatcher in place of appScope's dispatcher and keeps the handler and
        // the other elements.
        uiScope = CoroutineScopeKt.plusContext(appScope, defaultDispatcher);
        // This is a view of mainDispatcher that runs at most 3 tasks at once. The null second
        // argument gives it no name.
        ioDispatcher = mainDispatcher.limitedParallelism(3, null);
        // This reads ioDispatcher, so it has to stay after the assignment above.
        ioScope = CoroutineScopeKt.plusContext(appScope, AppScopes.ioDispatcher);
    }
}
