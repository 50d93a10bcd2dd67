/*
 * Implements three suspend functions as explicit state machines that share one static cache of
 * blue-gem action configs. fetchConfig asks the remote API for configs of the give-blue-gems scene
 * and keeps a successful list in cachedResult, so later calls return at once. checkStayMinutes and
 * claimTabGemsReward each get that list through fetchConfig and pick the first config with their
 * action type. They then report the action through fetchUser, grantStayReward doing this for the
 * stay-minutes case. Each state machine stores a label in its continuation and uses the label's
 * sign bit to tell a resumption from a fresh call.
 */
package app.diag;

import logging.Logger;
import app.config6.DefaultConfig;
import app.device.KeyValueStore;
import app.lazy.pkgift.PkGalvoVioLazy;
import app.lazy.pkgift.RemoteApi;
import app.muser.UserActionConfig;
import app.muser.UserActionConfigList;
import app.muser.UserActionConfigList2;
import app.muser.UserActionScene;
import app.muser.UserActionSceneList;
import app.muser.UserActionType;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.DelayKt;

/** Checks and reports the user actions that give blue-gem rewards. */
public final class GemRewardChecker {

    /**
     * Shared instance that the continuation classes and RechargePopTask call into.
     */
    public static final GemRewardChecker instance = new GemRewardChecker();

    /**
     * The shown code assigns this only after a Success reply. While it is non-null, fetchConfig
     * returns it without a network call.
     */
    public static UserActionConfigList cachedResult;

    /** Check stay-minutes reward once. */
    public final Object checkStayMinutes(Continuation<? super Unit> continuation) {
        // Continuation for checkStayMinutes; minutesThreshold carries the configured minutes
        // across the delay suspension into state 3.
        final class CheckStayContinuation extends ContinuationImpl {
            public int label;
            public long minutesThreshold;
            public Object result;
            public GemRewardChecker owner;

            public CheckStayContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit makes the re-entered call reuse this object rather than
                // wrap it as a new caller continuation.
                label |= Integer.MIN_VALUE;
                return GemRewardChecker.this.checkStayMinutes(this);
            }
        }
        CheckStayContinuation sm;
        // A continuation of this type with the sign bit set is a resumption, so the bit is cleared
        // and the object reused. Anything else is a caller's continuation and gets a fresh state
        // machine wrapping it.
        if ((Object) continuation instanceof CheckStayContinuation) {
            sm = (CheckStayContinuation) (Object) continuation;
            if ((sm.label & Integer.MIN_VALUE) != 0) {
                sm.label -= Integer.MIN_VALUE;
            } else {
                sm = new CheckStayContinuation(continuation);
            }
        } else {
            sm = new CheckStayContinuation(continuation);
        }

        Object result = sm.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Labels: 0 is a fresh start, 1 is after fetchConfig, 2 is after an immediate report, 3 is
        // after the delay and 4 is after the report that follows the delay.
        switch (sm.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                sm.owner = this;
                sm.label = 1;
                // fetchConfig returns the config list, null on failure, or the suspension marker,
                // in which case this method resumes later with label 1.
                result = fetchConfig(sm);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            // Resumed after the delay; it reports the configured minutes, not a fresh measurement,
            // the same as the no-suspension path below.
            case 3: {
                long minutes = sm.minutesThreshold;
                GemRewardChecker owner = sm.owner;
                ResultKt.throwOnFailure(result);
                Logger.INSTANCE.debug(
                        StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                        StringDecoder.decodeString("hipe} ") + minutes + StringDecoder.decodeString(" qmrw irh0 wxevx vitsvx%"));
                sm.owner = owner;
                sm.label = 4;
                if (grantStayReward(minutes, sm) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 4:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            // Unknown label. The message is built by the shift arithmetic: a code of 33 gives -4,
            // Java's % keeps the sign, so 94 is added to give 90 and the character becomes 123.
            default: {
                // shift each printable character back within the 94-character range
                char[] msgChars = new char[47];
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
                    msgChars[i] = (char) c;
                }
                String msg = new String(msgChars);
                throw new IllegalStateException(msg);
            }
        }

        // Reached from state 0 when fetchConfig did not suspend, or from state 1 after it resumed;
        // result holds the list or null.
        GemRewardChecker owner = sm.owner;
        UserActionConfigList list = (UserActionConfigList) result;
        UserActionConfig config = null;
        // A null list or null config collection leaves config null; the first entry matching both
        // scene and action wins.
        if (list != null) {
            List configs = list.getConfigs();
            if (configs != null) {
                for (Object item : (Iterable) configs) {
                    UserActionConfig uac = (UserActionConfig) item;
                    if (uac.getScene() == UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS
                            && uac.getAction() == UserActionType.USER_ACTION_APP_STAY_MINUTES) {
                        config = (UserActionConfig) item;
                        break;
                    }
                }
            }
        }
        // Without a stay-minutes config nothing is reported or scheduled.
        if (config == null) {
            Logger.INSTANCE.debug(
                    StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                    StringDecoder.decodeString("gsrjmkw rsx gsrxemrw YWIVcEGXMSRcETTcWXE]cQMRYXIW"));
            return Unit.INSTANCE;
        }
        long required = config.getThreshold();
        // The stored value is subtracted from the current time in milliseconds to give the elapsed
        // time.
        long elapsedMs = System.currentTimeMillis() - DefaultConfig.INSTANCE.loadLongSecond();
        // Integer division truncates. Example: 119999 ms is 1 minute, and 180000 ms is 3 minutes.
        long stayMinutes = elapsedMs / 1000L / 60L;
        // Once the threshold is reached, the measured minutes are reported rather than the
        // threshold.
        if (stayMinutes >= required) {
            sm.owner = owner;
            sm.label = 2;
            if (grantStayReward(stayMinutes, sm) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
        Logger.INSTANCE.debug(
                StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                StringDecoder.decodeString("hipe} ") + required + StringDecoder.decodeString(" qmrw wxevx"));
        sm.owner = owner;
        sm.minutesThreshold = required;
        sm.label = 3;
        // This branch runs only when the elapsed minutes are below the threshold, so the delay is
        // positive. Example: threshold 5 and 180000 ms elapsed give a delay of 300000 - 180000 =
        // 120000 ms.
        if (DelayKt.delay(60L * required * 1000L - elapsedMs, sm) == suspended) {
            return suspended;
        }
        // Runs only if delay returned without suspending; this mirrors state 3 and reports the
        // threshold value.
        Logger.INSTANCE.debug(
                StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                StringDecoder.decodeString("hipe} ") + required + StringDecoder.decodeString(" qmrw irh0 wxevx vitsvx%"));
        sm.owner = owner;
        sm.label = 4;
        if (grantStayReward(required, sm) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /** Fetches the blue-gem action configs, caching a successful result. */
    public final Serializable fetchConfig(Continuation continuation) {
        // The same reuse-or-wrap check as the other state machines, using ConfigFetchContinuation
        // and its state field.
        ConfigFetchContinuation sm;
        if (continuation instanceof ConfigFetchContinuation) {
            sm = (ConfigFetchContinuation) continuation;
            if ((sm.state & Integer.MIN_VALUE) != 0) {
                sm.state -= Integer.MIN_VALUE;
            } else {
                sm = new ConfigFetchContinuation(this, continuation);
            }
        } else {
            sm = new ConfigFetchContinuation(this, continuation);
        }

        Object result = sm.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (sm.state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // A cache hit returns without suspending, so callers take their no-suspension path
                // straight away.
                if (cachedResult != null) {
                    return cachedResult;
                }
                RemoteApi api = PkGalvoVioLazy.get();
                // Only the give-blue-gems scene is requested, so the returned list should hold
                // only that scene's configs.
                UserActionSceneList scenes = new UserActionSceneList(
                        Collections.singletonList(UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS), okio.ByteString.EMPTY);
                sm.state = 1;
                // fetchDetails yields a Result2 or the suspension marker; on resumption, state 1
                // picks up the Result2.
                result = api.fetchDetails(scenes, sm);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default: {
                char[] msgChars = new char[47];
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
                    msgChars[i] = (char) c;
                }
                String msg = new String(msgChars);
                throw new IllegalStateException(msg);
            }
        }

        Result2 res = (Result2) result;
        // A Failure is logged and null is returned, leaving the cache unchanged; callers treat
        // null as having no matching config.
        if (res instanceof Failure) {
            Logger.error(StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                    StringDecoder.decodeString("kixYwivEgxmsrGsrjmk ivvsv ") + ((Failure) res).error.getMessage());
            return null;
        }
        // A Success replaces the cache. A result that is neither Success nor Failure falls through
        // and returns whatever the cache holds.
        if (res instanceof Success) {
            Logger.INSTANCE.debug(StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                    StringDecoder.decodeString("kixYwivEgxmsrGsrjmk wyggiww ") + ((Success) res).value);
            cachedResult = (UserActionConfigList) ((Success) res).value;
        }
        return cachedResult;
    }

    /** Reports the app-stay-minutes action to the server. */
    public static final Object grantStayReward(long minutes, Continuation continuation) {
        // Sends a single config with the stay-minutes action, the blue-gem scene and the given
        // minutes as its value. The caller's continuation is passed straight to fetchUser, so the
        // caller's own state machine resumes after the reply. The reply value is discarded.
        Logger.INSTANCE.debug(StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                StringDecoder.decodeString("vitsvx ywiv egxmsr YWIVcEGXMSRcETTcWXE]cQMRYXIW"));
        Object result = PkGalvoVioLazy.get().fetchUser(
                new UserActionConfigList2(Collections.singletonList(
                        new UserActionConfig(
                                UserActionType.USER_ACTION_APP_STAY_MINUTES,
                                UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS,
                                minutes)), okio.ByteString.EMPTY),
                continuation);
        // Only the suspension marker is forwarded; any completed reply becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** Grant reward when user first taps the game tab. */
    public final Object claimTabGemsReward(Continuation<? super Unit> continuation) {
        // Continuation for claimTabGemsReward; owner is kept across both suspensions.
        final class CheckTabGemsContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            public GemRewardChecker owner;

            public CheckTabGemsContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return GemRewardChecker.this.claimTabGemsReward(this);
            }
        }
        // The same reuse-or-wrap check as checkStayMinutes: a set sign bit means resumption.
        CheckTabGemsContinuation sm;
        if ((Object) continuation instanceof CheckTabGemsContinuation) {
            sm = (CheckTabGemsContinuation) (Object) continuation;
            if ((sm.label & Integer.MIN_VALUE) != 0) {
                sm.label -= Integer.MIN_VALUE;
            } else {
                sm = new CheckTabGemsContinuation(continuation);
            }
        } else {
            sm = new CheckTabGemsContinuation(continuation);
        }

        Object result = sm.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Labels: 0 is a fresh start, 1 is after fetchConfig and 2 is after fetchUser.
        switch (sm.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                KeyValueStore store = DefaultConfig.INSTANCE;
                // The store key is rebuilt from an encoded literal with the same shift used for
                // error messages.
                char[] keyChars = new char[24];
                for (int i = 0; i < 24; i++) {
                    int c = "jmvwxcxmqicstirckeqicxef".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    keyChars[i] = (char) c;
                }
                String firstTabKey = new String(keyChars);
                // The flag defaults to true when absent, so the first call goes on. Once it has
                // been stored as false, every call returns here without fetching.
                if (!store.getMmkv().getBoolean(firstTabKey, true)) {
                    return Unit.INSTANCE;
                }
                sm.owner = this;
                sm.label = 1;
                result = fetchConfig(sm);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default: {
                char[] msgChars = new char[47];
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
                    msgChars[i] = (char) c;
                }
                String msg = new String(msgChars);
                throw new IllegalStateException(msg);
            }
        }

        // the config has just been fetched; report the action if it is configured
        if (sm.label == 1) {
            // Runs both when fetchConfig returned directly and when it resumed with label 1.
            GemRewardChecker owner = sm.owner;
            UserActionConfigList list = (UserActionConfigList) result;
            UserActionConfig config = null;
            if (list != null) {
                List configs = list.getConfigs();
                if (configs != null) {
                    for (Object item : (Iterable) configs) {
                        UserActionConfig uac = (UserActionConfig) item;
                        if (uac.getScene() == UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS
                                && uac.getAction() == UserActionType.USER_ACTION_FIRST_GAME_TAB_CLICK) {
                            config = (UserActionConfig) item;
                            break;
                        }
                    }
                }
            }
            // A missing config only logs; control still reaches the flag update below, so the flag
            // is cleared anyway.
            if (config == null) {
                Logger.INSTANCE.debug(
                        StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                        StringDecoder.decodeString("gsrjmkw rsx gsrxemrw YWIVcEGXMSRcJMVWXcKEQIcXEFcGPMGO"));
            } else {
                Logger.INSTANCE.debug(
                        StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                        StringDecoder.decodeString("vitsvx ywiv egxmsr YWIVcEGXMSRcJMVWXcKEQIcXEFcGPMGO"));
                RemoteApi api = PkGalvoVioLazy.get();
                // Reports the first-tab-click action with a fixed value of 1.
                UserActionConfigList2 request = new UserActionConfigList2(Collections.singletonList(
                        new UserActionConfig(
                                UserActionType.USER_ACTION_FIRST_GAME_TAB_CLICK,
                                UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS,
                                1L)), okio.ByteString.EMPTY);
                // The label is set to 2 before calling, so a direct return also runs the label-2
                // block next.
                sm.owner = owner;
                sm.label = 2;
                result = api.fetchUser(request, sm);
                if (result == suspended) {
                    return suspended;
                }
            }
        }
        // Reached after the fetchUser reply, direct or resumed. A null reply only logs, using the
        // same message as a missing config.
        if (sm.label == 2) {
            Result2 res = (Result2) result;
            if (res == null) {
                Logger.INSTANCE.debug(
                        StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                        StringDecoder.decodeString("gsrjmkw rsx gsrxemrw YWIVcEGXMSRcJMVWXcKEQIcXEFcGPMGO"));
            }
        }

        // The flag is written false on every path that gets here, including a missing config and a
        // null reply. Only an exception from throwOnFailure leaves it true.
        char[] keyChars = new char[24];
        for (int i = 0; i < 24; i++) {
            int c = "jmvwxcxmqicstirckeqicxef".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            keyChars[i] = (char) c;
        }
        String tabFlagKey = new String(keyChars);
        DefaultConfig.INSTANCE.put(Boolean.FALSE, tabFlagKey);
        return Unit.INSTANCE;
    }
}
