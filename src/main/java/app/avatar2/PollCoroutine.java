/*
 * Runs a polling sequence in three suspending steps. It waits one second, then queries a remote
 * boolean feature through the settings' RemoteClient and stores a successful value in
 * AppUtils.isActive. Next, only when a stored preference is true, it calls fetchTranslation and
 * writes the returned ViewFlags.visible to a preference. label records where to resume: 1 after
 * the delay, 2 after the feature query, and 3 after fetchTranslation. At both remote calls only
 * NetException failures are logged, and a failure at the feature query does not stop the later
 * steps.
 */
package app.avatar2;

import app.account.BuilderUtil;
import app.fragment.PrefsStore;
import app.game.AppUtils;
import logging.Logger;
import app.messages.EmptyMessage;
import app.messages.RemoteClient;
import app.messages.TranslationFeature;
import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.strings.StringTable;
import app.events2.AppServices;
import app.view2.ViewFlags;
import com.syradex.lib.wire.publish.NetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import translation.BoolFetch;
import translation.TranslationRequester;

public final class PollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume point: 0 on a fresh start and 1 to 3 after each suspending call. Any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    public int label;

    // Not meant to be called; always throws.
    public PollCoroutine() {
        super(0);
        throw null;
    }

    public PollCoroutine(final int n, final Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PollCoroutine(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PollCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Each suspending call's return value is compared with this sentinel. Returning it tells
        // the caller that the coroutine has parked and will be resumed later through invokeSuspend
        // with the real result.
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        Object switchResult;
        closed: {
            Object featureResult;
            fetched: {
                // The nested checks dispatch on label. 3 skips to handling the fetchTranslation
                // result, 2 to handling the feature result, 1 falls through to the feature query,
                // and 0 starts with the delay.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label == 3) {
                                ResultKt.throwOnFailure(o);
                                switchResult = o;
                                break closed;
                            }
                            // Decode the obfuscated message.
                            char[] cs = new char[47];
                            for (int i = 0; i < 47; i++) {
                                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                            throw new IllegalStateException(new String(cs));
                        }
                        ResultKt.throwOnFailure(o);
                        featureResult = o;
                        break fetched;
                    }
                    ResultKt.throwOnFailure(o);
                } else {
                    ResultKt.throwOnFailure(o);
                    // label is set before the delay, so a resume lands in the label 1 branch and
                    // does not wait again.
                    this.label = 1;
                    // If delay returns without suspending, execution continues straight into the
                    // feature query.
                    if (DelayKt.delay(1000L, this) == suspended) {
                        return suspended;
                    }
                }
                final TranslationRequester settings = AppServices.ServicesHolder.getServices().getSettings();
                // label becomes 2 before the suspending withContext call below, so its result is
                // picked up by the label 2 branch when resumed.
                this.label = 2;
                final RemoteClient remoteClient = settings.remoteClient;
                final EmptyMessage request = new EmptyMessage(0);
                final int rpcReason = settings.rpcReason;
                final CallOptions middle = CallOptions.MIDDLE;
                final Flow<CachedMessage<TranslationFeature>> queryStream = remoteClient.queryStream(request, rpcReason, null, null, middle, new String(new char[0]));
                // BoolFetch collects the query stream on the Q5.aK_4 context. Its Result2 is used
                // either directly here or after a resume with label 2.
                featureResult = BuildersKt.withContext(app.utils.Q5.aK_4, new BoolFetch(queryStream, null), this);
                if (featureResult == suspended) {
                    return suspended;
                }
            }
            // Success and Failure are tested separately, so a Result2 that is neither changes
            // nothing and the run moves on to the preference check.
            final Result2 featureState = (Result2) featureResult;
            if (featureState instanceof Success) {
                final boolean booleanValue = (Boolean) ((Success) featureState).value;
                final Logger instance = Logger.INSTANCE;
                final String tag = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
                BuilderUtil.appendAndLog("leziXverwpexmsrJyrgxmsr wyggiww ", new StringBuilder(), booleanValue, tag);
                // AppUtils.isActive changes only on success. On failure it keeps whatever value it
                // held before.
                AppUtils.isActive = booleanValue;
            }
            if (featureState instanceof Failure) {
                final Throwable error = ((Failure) featureState).error;
                // Failures other than NetException are dropped without logging. In either case the
                // preference check below still runs.
                if (error instanceof NetException) {
                    final NetException ex = (NetException) error;
                    final Logger instance = Logger.INSTANCE;
                    final String decodeString = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringTable.ReviewConfig.decodeString("leziXverwpexmsrJyrgxmsr ivvsv> "));
                    sb.append(ex);
                    Logger.error(decodeString, sb.toString());
                }
            }
            final PrefsStore prefsStore = PrefsStore.instance;
            // Decode the obfuscated key.
            char[] cs = new char[19];
            for (int i = 0; i < 19; i++) {
                int c = "mqcxverwpexicwxexyw".charAt(i);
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
            final String key = new String(cs);
            final Boolean defaultValue = Boolean.FALSE;
            // The preference defaults to FALSE. When it is absent or false, the run ends here
            // without the third call.
            if (!PrefsStore.getBooleanOrDefault(key, defaultValue)) {
                return Unit.INSTANCE;
            }
            final TranslationRequester settings = AppServices.ServicesHolder.getServices().getSettings();
            // label becomes 3 before fetchTranslation, so a resume lands in the branch that takes
            // the result directly as switchResult.
            this.label = 3;
            switchResult = settings.fetchTranslation(1, false, this);
            if (switchResult == suspended) {
                return suspended;
            }
        }
        // Reached either straight from fetchTranslation or after a resume with label 3.
        final Result2 switchState = (Result2) switchResult;
        if (switchState instanceof Success) {
            final ViewFlags viewFlags = (ViewFlags) ((Success) switchState).value;
            final Logger instance = Logger.INSTANCE;
            final String decodeString = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
            final StringBuilder sb = new StringBuilder();
            sb.append(StringTable.ReviewConfig.decodeString("gpswiXverwpexmsr wyggiww "));
            sb.append(viewFlags);
            Logger.info(decodeString, sb.toString());
            final PrefsStore prefsStore = PrefsStore.instance;
            final String key = StringTable.ReviewConfig.decodeString("mqcxverwpexicwxexyw");
            final boolean visible = viewFlags.visible;
            // Only the visible field of the returned ViewFlags is stored. The rest of the result
            // is used only in the log line above.
            PrefsStore.putBoolean2(key, visible);
        }
        if (switchState instanceof Failure) {
            final Throwable error = ((Failure) switchState).error;
            // As with the feature query, only NetException failures are logged, and the coroutine
            // completes with Unit either way.
            if (error instanceof NetException) {
                final NetException ex = (NetException) error;
                final Logger instance = Logger.INSTANCE;
                final String decodeString = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
                final StringBuilder sb = new StringBuilder();
                sb.append(StringTable.ReviewConfig.decodeString("stivexiXverwpexiW{mxgl ivvsv> "));
                sb.append(ex);
                Logger.error(decodeString, sb.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
