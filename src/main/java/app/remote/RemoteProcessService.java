/*
 * Binder-side service that runs named Command providers, found through ServiceLoader, and reports
 * their map results to callbacks. fetchMap is the remote entry point: it launches a
 * ProviderInvocationJob on the main dispatcher and answers at once whether the name is known.
 * shouldInvoke chooses where a provider runs from its ThreadScope annotation. It either calls
 * invokeProvider in this process or forwards the call to a MapService. invokeProvider and
 * shouldInvoke are suspend functions written as state machines, keeping their state in
 * ProviderContinuation and OwnerContinuation frames.
 */
package app.remote;

import android.os.Process;
import android.os.RemoteException;

import com.syradex.lib.game.engine.web.process.MainProcessService;

import app.bridge.command.Command;
import app.bridge.command.ScopeTarget;
import app.bridge.command.ThreadScope;

import app.bridge2.MapCallback;
import app.bridge2.MapService;

import app.game3.Logger;

import kotlin.coroutines.Continuation;

import app.utils.CoroutineLauncher;
import coroutinex.DispatcherHolder;
import app.utils.CoroutineScopeKt;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import gamebridge.BridgeHandler;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import kotlin.NoWhenBranchMatchedException;

public final class RemoteProcessService extends ParamsCallbackStub {

    /**
     * Single shared instance; shouldInvoke routes its local calls through it rather than through
     * this.
     */
    public static final RemoteProcessService INSTANCE = new RemoteProcessService();
    /**
     * Provider registry keyed by Command.name(), filled once when the class is initialized.
     */
    public static final HashMap<String, Command> providers = new HashMap<>();

    static {
        for (Command service : ServiceLoader.load(Command.class)) {
            String name = service.name();
            // When two providers report the same name, the first one the ServiceLoader yields is
            // kept.
            if (!providers.containsKey(name)) {
                providers.put(service.name(), service);
            }
        }
    }

    public RemoteProcessService() {
        // Each printable ASCII character is shifted back by 37 within the printable range.
        char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
            int charAt = "gsq2oels}eev2pmf2keqi2irkmri2{if2M[ifzmi{XsQemr".charAt(i);
            // Characters outside 33..127 are copied unchanged; only the printable range is
            // rotated.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        // Binds this object to the interface descriptor built above, so Binder's
        // queryLocalInterface for that descriptor returns it directly within the same process.
        attachInterface(this, new String(chars));
        // Starts with an empty map, which parcel later replaces.
        params = new LinkedHashMap<>();
    }

    @Override
    public final boolean fetchMap(String name, Map<?, ?> params, MapCallback callback) throws RemoteException {

        // Lookup is by exact name; an unknown name is logged and answered with false, and nothing
        // runs.
        Command match = providers.get(name);
        if (match != null) {

            Logger.INSTANCE.i("c4b2a88", "8119fae2a4".concat(name));
            // The job runs asynchronously on the main dispatcher, so true only means a provider
            // was found; the map reaches the callback later.
            CoroutineLauncher.launch(CoroutineScopeKt.create(DispatcherHolder.main), null, null, new ProviderInvocationJob(callback, match, params, null), 3);

            return true;

        } else {

            Logger.INSTANCE.i("c4b2a88", "c076d7f5".concat(name));

            return false;
        }
    }

    /**
     * Runs the named provider in this process and passes its map to callback, returning true; an
     * unknown name returns false. It either finishes directly or returns COROUTINE_SUSPENDED. When
     * it is resumed through ProviderContinuation, it continues at label 1 and delivers the map
     * then.
     */
    public final Object invokeProvider(String name, Map params, BridgeHandler.ResultCallback callback, Continuation continuation) {
        try {
            MapCallback tmpCallback = callback;
            ProviderContinuation wrappedContinuation;
            // Reuse the caller's frame only when it is resuming this call.
            if (continuation instanceof ProviderContinuation
                    && (((ProviderContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                wrappedContinuation = (ProviderContinuation) continuation;
                // Clearing the sign bit restores the saved label, so the switch below resumes at
                // the correct state.
                wrappedContinuation.label -= Integer.MIN_VALUE;
            } else {
                // A new frame starts at label 0 and wraps the caller's continuation, so the final
                // result goes back to the caller.
                wrappedContinuation = new ProviderContinuation(this, continuation);
            }

            Object res = wrappedContinuation.result;
            CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;

            switch (wrappedContinuation.label) {
                case 0:
                    ResultKt.throwOnFailure(res);
                    Command tmpProvider = providers.get(name);
                    if (tmpProvider == null) {
                        Logger.INSTANCE.i("c4b2a88", "3c40f9574" + name);
                        return false;
                    }
                    Logger.INSTANCE.i("c4b2a88", "aabce3d04" + name);
                    // The callback and label are saved before execute, because a suspended
                    // provider resumes this method at state 1 with only the frame to go on.
                    wrappedContinuation.callback = callback;
                    wrappedContinuation.label = 1;
                    res = tmpProvider.execute(params, wrappedContinuation);
                    if (res == result) {
                        // Passing the suspension marker up tells the caller that this call will
                        // finish later.
                        return result;
                    }
                    tmpCallback.onMapResult((Map) res);
                    break;
                case 1:
                    tmpCallback = wrappedContinuation.callback;
                    ResultKt.throwOnFailure(res);
                    tmpCallback.onMapResult((Map) res);
                    break;
                // Labels other than 0 and 1 are never set by this method, so reaching one fails
                // with an IllegalStateException.
                default:
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            // Both completed paths report true; the false for an unknown name has already returned
            // above.
            return true;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Decides where a provider runs and returns whether it was handled. Without a ThreadScope
     * annotation, the scope defaults to CURRENT. A scope with ordinal 0 always runs the provider
     * here through invokeProvider. A scope with ordinal 1 runs it here only inside the main
     * process, and otherwise forwards it to mapService.fetchMap. Labels 1 and 2 record which local
     * call suspended, so the resumed frame can read back its Boolean.
     */
    public final Object shouldInvoke(MapService mapService, String name, Map params, BridgeHandler.ResultCallback callback, Continuation continuation) {
        try {
            OwnerContinuation wrappedContinuation;
            // Reuse the caller's frame only when it is resuming this call.
            if (continuation instanceof OwnerContinuation
                    && (((OwnerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                wrappedContinuation = (OwnerContinuation) continuation;
                wrappedContinuation.label -= Integer.MIN_VALUE;
            } else {
                wrappedContinuation = new OwnerContinuation(this, continuation);
            }

            Object res = wrappedContinuation.result;
            CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
            Boolean tmpBool = null;

            switch (wrappedContinuation.label) {
                case 0:
                    ResultKt.throwOnFailure(res);
                    Command tmpProvider = providers.get(name);
                    if (tmpProvider == null) {
                        return false;
                    }
                    // The provider's class annotations are scanned, and the first ThreadScope
                    // found is used.
                    Annotation[] paramArr = tmpProvider.getClass().getAnnotations();
                    Annotation annotation = null;
                    int n = paramArr.length;

                    for (int index = 0; index < n; index++) {
                        if (paramArr[index] instanceof ThreadScope) {
                            annotation = paramArr[index];
                            break;
                        }
                    }

                    ThreadScope thread = (annotation instanceof ThreadScope) ? (ThreadScope) annotation : null;
                    ScopeTarget scope = thread != null ? thread.value() : ScopeTarget.CURRENT;
                    RemoteProcessService instance = INSTANCE;

                    switch (scope.ordinal()) {
                        case 1:
                            // Compares this process id with the main process id recorded by
                            // MainProcessService to tell whether the provider can run locally.
                            if (Process.myPid() == MainProcessService.mainPid) {
                                wrappedContinuation.label = 1;
                                res = instance.invokeProvider(name, params, callback, wrappedContinuation);
                                if (res == result) {
                                    return result;
                                }
                                tmpBool = (Boolean) res;
                            } else {
                                // Outside the main process with no mapService, nothing runs and
                                // tmpBool stays null, so the method ends up returning false.
                                if (mapService != null) {
                                    // A RemoteException from this call reaches the catch below and
                                    // is rethrown unchanged.
                                    tmpBool = mapService.fetchMap(name, params, callback);
                                }
                            }
                            break;
                        case 0:
                            // Label 2 marks this suspension point separately from the main-process
                            // one, so a resumed frame knows which branch it came from.
                            wrappedContinuation.label = 2;
                            res = instance.invokeProvider(name, params, callback, wrappedContinuation);
                            if (res == result) {
                                return result;
                            }
                            tmpBool = (Boolean) res;
                            break;
                        default:
                            // Reached only if the scope's ordinal is neither 0 nor 1.
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(res);
                    tmpBool = (Boolean) res;
                    break;
                case 2:
                    ResultKt.throwOnFailure(res);
                    tmpBool = (Boolean) res;
                    break;
                default:
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            // tmpBool is null only when the forward was skipped, and that case is reported as
            // false.
            return tmpBool != null ? tmpBool : false;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
