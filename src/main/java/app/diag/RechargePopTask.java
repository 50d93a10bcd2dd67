/*
 * Runs as a two-argument suspend lambda that receives a coroutine scope. It gets the blue-gem
 * configs through GemRewardChecker.fetchConfig and finds the recharge-pop-times config. If the int
 * given at construction reaches that config's threshold, it reports the count through fetchUser.
 * create copies the count into a new instance and stores the scope; invoke calls create and then
 * starts invokeSuspend.
 */
package app.diag;

import logging.Logger;
import app.lazy.pkgift.PkGalvoVioLazy;
import app.lazy.pkgift.RemoteApi;
import app.muser.UserActionConfig;
import app.muser.UserActionConfigList;
import app.muser.UserActionConfigList2;
import app.muser.UserActionScene;
import app.muser.UserActionType;
import app.outline.StringOutlines;
import app.strings.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.LogOutlines;

public final class RechargePopTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The caller's current count, compared against the config threshold, not the target itself.
     */
    public final int threshold;
    public int label;
    /**
     * Set by create and written back before each suspension so a resumed run can restore it.
     */
    private Object scope;

    public RechargePopTask(int threshold, Continuation<? super RechargePopTask> continuation) {
        super(2, (Continuation)continuation);
        this.threshold = threshold;
    }

    /**
     * Each invocation gets its own instance, so label starts at 0 for every run.
     */
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        RechargePopTask rechargePopTask = new RechargePopTask(threshold, (Continuation) continuation2);
        rechargePopTask.scope = object;
        return (Continuation<Unit>) (Continuation) rechargePopTask;
    }

    public final Object invoke(Object object, Object object2) {
        // Casts the first argument to CoroutineScope before creating the run, and starts it with
        // Unit as the initial result.
        return ((RechargePopTask) (Object) create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Labels: 0 is a fresh start, 1 is after fetchConfig and 2 is after fetchUser.
        Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int n = label;
        CoroutineScope coroutineScope;
        Object object3;

        switch (n) {
            case 0: {
                ResultKt.throwOnFailure(object);
                coroutineScope = (CoroutineScope) scope;
                GemRewardChecker gemRewardChecker = GemRewardChecker.instance;
                scope = coroutineScope;
                label = 1;
                // This lambda is not a ConfigFetchContinuation, so fetchConfig wraps it. When
                // fetchConfig completes, this method runs again with label 1 and the config list.
                object3 = gemRewardChecker.fetchConfig(this);
                if (object3 == object2) return object2;
                break;
            }
            case 1: {
                // The list delivered on resumption goes into object3, so states 0 and 1 both reach
                // the shared search below.
                coroutineScope = (CoroutineScope) scope;
                ResultKt.throwOnFailure(object);
                object3 = object;
                break;
            }
            case 2: {
                coroutineScope = (CoroutineScope) scope;
                ResultKt.throwOnFailure(object);
                // fetchUser has answered; its reply is not inspected.
                return Unit.INSTANCE;
            }
            default: {
                String errorMsg = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                char[] chars = new char[errorMsg.length()];
                for (int i = 0; i < chars.length; i++) {
                    int c = errorMsg.charAt(i);
                    // shift each printable character back within the 94-character range
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        }

        // case 0 & 1 share this logic
        UserActionConfigList configList = (UserActionConfigList) object3;
        // The first entry matching the blue-gem scene and the recharge-pop-times action is used; a
        // null list or null collection means no match.
        UserActionConfig config = null;
        if (configList != null) {
            List<UserActionConfig> configs = configList.getConfigs();
            if (configs != null) {
                Iterator<?> iter = configs.iterator();
                do {
                    if (!iter.hasNext()) {
                        break;
                    }
                    Object cur = iter.next();
                    UserActionConfig uac = (UserActionConfig) cur;
                    if (uac.getScene() == UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS
                            && uac.getAction() == UserActionType.USER_ACTION_RECHARGE_POP_TIMES) {
                        config = (UserActionConfig) cur;
                        break;
                    }
                } while (true);
            }
        }

        if (config != null) {
            // The config's threshold, held as a long so it compares directly with the widened
            // count.
            long threshold2 = config.getThreshold();
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv");
            // Builds the debug line with the target and the current count before the comparison,
            // so it is logged whether or not a report follows.
            StringBuilder builder = new StringBuilder();
            StringOutlines.appendLong("gligo fpyi hmeqsrh tsh gsyrx0 xevkix> ", builder, threshold2, "0 gyvvirx ");
            int current = threshold;
            LogOutlines.appendIntAndDebug(builder, current, logger, tag);
            long currentCount = current;
            // Example: a target of 3 with a count of 5 reports 5, while a count of 2 only logs and
            // ends.
            if (currentCount >= threshold2) {
                RemoteApi api = PkGalvoVioLazy.get();
                UserActionConfigList2 req = new UserActionConfigList2(
                        Collections.singletonList(
                                new UserActionConfig(UserActionType.USER_ACTION_RECHARGE_POP_TIMES,
                                        UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS, currentCount)),
                        okio.ByteString.EMPTY);
                // The scope and label are saved before calling, so a suspended fetchUser resumes
                // into case 2.
                scope = coroutineScope;
                label = 2;
                Object obj2 = api.fetchUser(req, this);
                if (obj2 == object2) return object2;
            }
            return Unit.INSTANCE;
        }

        // No matching config: the run logs and ends without reporting.
        Logger.INSTANCE.debug(StringDecoder.decodeString("KeqiViglevkiI|tivmqirxLiptiv"),
                StringDecoder.decodeString("gsrjmkw rsx gsrxemrw YWIVcEGXMSRcVIGLEVKIcTSTcXMQIW"));
        return Unit.INSTANCE;
    }
}
