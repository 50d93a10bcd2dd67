/*
 * Runs once as a coroutine body to fetch remote configuration. It checks that the client info held
 * by ConfigManager is not empty, asks ConfigManager to fetch configs, and logs success. The body
 * never suspends, so invokeSuspend runs straight through and returns Unit. Any exception from the
 * check or the fetch is caught, logged as an error and reported through an AnalyticsTracker event,
 * so a failure never reaches the scope that launched it.
 */
package app.avatar2;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import logging.Logger;
import app.share.util.ShareUtil;
import app.strings.StringTable;
import com.syradex.lib.cloudconfig.core.ConfigManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Not meant to be called; always throws.
    public ConfigLoadCoroutine() {
        super(0);
        throw null;
    }

    /**
     * The arity n goes to SuspendLambda, and create always passes 2 to match the two-argument
     * Function2 shape.
     */
    public ConfigLoadCoroutine(final int n, final Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // The receiver o is ignored because the body captures no state, so each start gets a fresh
        // instance bound only to the caller's continuation.
        return (Continuation<Unit>) (Continuation) new ConfigLoadCoroutine(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Builds a fresh instance and runs its body at once with Unit as the initial result.
        return ((ConfigLoadCoroutine) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed result delivered to the body is rethrown here, before any config work starts.
        ResultKt.throwOnFailure(o);
        try {
            // Decode the obfuscated message.
            char[] cs = new char[29];
            for (int i = 0; i < 29; i++) {
                int c = "tpiewi gepp mrmx qixlsh jmvwx".charAt(i);
                // Only printable ASCII codes 33 to 127 are shifted, so spaces pass through
                // unchanged. Java's % keeps the sign of a negative operand, so the fix-up below is
                // needed: code 33 gives 33 - 37 = -4, then -4 % 94 = -4, then -4 + 94 = 90, and 90
                // + 33 = 123.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            // If this check throws, fetchConfigs is skipped and control goes straight to the catch
            // block.
            ShareUtil.assertNonEmpty(ConfigManager.clientInfo, new String(cs));
            ConfigManager.fetchConfigs();
            final Logger instance = Logger.INSTANCE;
            // The info line is logged only when both the check and the fetch return without
            // throwing.
            Logger.info(StringTable.ReviewConfig.decodeString("QemrZmi{Qship"), StringTable.ReviewConfig.decodeString("ythexiGsrjmk"));
        }
        catch (Exception ex) {
            final Logger instance2 = Logger.INSTANCE;
            final String decodeString = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
            final StringBuilder sb = new StringBuilder();
            sb.append(StringTable.ReviewConfig.decodeString("jixglYthexi ivvsv "));
            sb.append(ex);
            Logger.error(decodeString, sb.toString());
            final AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.ReviewConfig.decodeString("gsrjmkcythexicivvsv"));
            // String.valueOf(ex) uses Throwable.toString, so the parameter still holds the
            // exception class name when its message is null.
            analyticsTracker.putParam(StringTable.ReviewConfig.decodeString("qwk"), String.valueOf(ex));
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        }
        return Unit.INSTANCE;
    }
}
