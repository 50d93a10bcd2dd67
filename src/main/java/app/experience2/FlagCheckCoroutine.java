/*
 * Decides whether a StartupViewModel becomes ready. It reads a boolean preference whose key is
 * built at run time, with true as the default. When that preference is true, or when the
 * suspending checkEligible call yields true, it sets both the model's ready flag and
 * LaunchState.ready. A false eligibility result leaves both untouched. The state field tells a
 * first run (0) apart from a resumption that carries checkEligible's result (1).
 */
package app.experience2;

import app.fragment.ActivityChecker.PrefsStore;
import app.launch.LaunchState;

import app.utils.Cs;

import kotlin.Unit;

public final class FlagCheckCoroutine extends quN.g2 implements qFu.pw_2 {
    public final StartupViewModel host;
    /**
     * 0 on a first run and 1 when resuming after checkEligible suspended; any other value throws
     * IllegalStateException.
     */
    public int state;

    public FlagCheckCoroutine(StartupViewModel startupViewModel,
            kotlin.coroutines.Continuation<? super FlagCheckCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = startupViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj,
            kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FlagCheckCoroutine(host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((FlagCheckCoroutine) (Object) create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // Read once before branching because both the first-run and the resumed paths update the
        // same model.
        StartupViewModel startupViewModel = host;
        if (i != 0) {
            if (i == 1) {
                qp5.mi.u(obj);
                // On resumption, obj is the Boolean that checkEligible produced; false ends the
                // run with no flags changed.
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                // The model flag and the static LaunchState.ready are always set together, so code
                // reading either sees the same readiness.
                startupViewModel.setReady(true);
                LaunchState.ready = true;
                return Unit.INSTANCE;
            } else {
                // Decodes the message by rotating printable ASCII characters
                char[] chars = new char[47];
                for (int j = 0; j < 47; j++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int rotated = c % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        c = rotated + 33;
                    }
                    chars[j] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            qp5.mi.u(obj);
            // Decodes the preference key by rotating printable ASCII characters
            char[] chars = new char[24];
            for (int j = 0; j < 24; j++) {
                int c = "jmvwxcvizmi{cwmrgic7c4c5".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                chars[j] = (char) c;
            }
            String key = new String(chars);
            // Because the default is TRUE, a missing preference counts as set: the model becomes
            // ready at once and checkEligible is never called.
            if (PrefsStore.getBoolean(key, Boolean.TRUE)) {
                startupViewModel.setReady(true);
                LaunchState.ready = true;
                return Unit.INSTANCE;
            }
            // Set before the call so that, if checkEligible suspends, the resumed body takes the i
            // == 1 branch and applies the same readiness rule to the delivered result.
            this.state = 1;
            obj = startupViewModel.checkEligible(this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Reached when checkEligible returns its Boolean without suspending; this mirrors the
            // i == 1 branch, and the two must stay in step.
            if (!((Boolean) obj).booleanValue()) {
                return Unit.INSTANCE;
            }
            startupViewModel.setReady(true);
            LaunchState.ready = true;
            return Unit.INSTANCE;
        }
    }
}
