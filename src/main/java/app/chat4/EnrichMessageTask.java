/*
 * Runs a coroutine that copies two remote-extension fields of an incoming IM message onto the user
 * record for the message's session and saves the record back. It loads the user with
 * UserInfoRepository.loadUser keyed by the session id and sets msgGroup and cashLevel where those
 * keys are present. It then calls saveUser. Both repository calls may suspend, so label tracks
 * progress: 0 before loading, 1 while loading, 2 while saving. An Exception from loading, copying
 * or saving is caught and logged at debug level rather than passed to the caller.
 */
package app.chat4;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import logging.Logger;
import app.block.UserInfoRepository;

import keys.KeyProvider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnrichMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The message whose session id and remote extension drive the update; it is set at
     * construction and handed to every copy made by create.
     */
    public final IMMessage $message;

    public EnrichMessageTask(IMMessage $message, Continuation<? super EnrichMessageTask> $completion) {
        super(2, (Continuation) $completion);
        this.$message = $message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each invocation runs on a new instance that carries the same message, so label state is
        // never shared between runs.
        return (Continuation<Unit>) (Continuation) new EnrichMessageTask(this.$message, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnrichMessageTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        IMMessage message = this.$message;
        // Two labelled blocks: breaking out of done skips the log and returns Unit, while breaking
        // out of failed carries the caught exception in e to the debug log.
        done: {
            Exception e;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 means saveUser suspended and has resumed; a failure it reports
                        // is caught and logged, and a success ends the coroutine.
                        if (label == 2) {
                            try {
                                ResultKt.throwOnFailure($result);
                                break done;
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                        }
                        // Rotate the printable ASCII characters of the encoded message.
                        char[] cs = new char[47];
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
                            cs[i] = (char) charAt;
                        }
                        String s = new String(cs);
                        // A label other than 0, 1 or 2 is an IllegalStateException, which sits
                        // outside the catch blocks and so propagates.
                        throw new IllegalStateException(s);
                    }
                    // Label 1 means loadUser suspended and has resumed: $result now holds the
                    // loaded user (or a failure, which is logged), and control falls through to
                    // the copy step.
                    try {
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    try {
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        String sessionId = message.getSessionId();
                        // The label is stored before the call so that a resume after suspension
                        // takes the label-1 branch.
                        this.label = 1;
                        // If loadUser returns without suspending, $result already holds the user
                        // and control reaches the copy step directly, the same as on the resume
                        // path.
                        $result = UserInfoRepository.loadUser(userInfoRepository, sessionId, this);
                        if ($result == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                }
                try {
                    UserInfo userInfo = (UserInfo) $result;
                    // A null user means there is nothing to update: nothing is saved and nothing
                    // is logged.
                    if (userInfo != null) {
                        // A null remote-extension map would throw NullPointerException here, and
                        // the catch below turns it into the debug log.
                        Object msgGroup = message.getRemoteExtension().get(KeyProvider.KeyMsgGroup.getKey());
                        if (msgGroup != null) {
                            // Values are stored through toString, so an extension value of any
                            // type becomes a string on the user record.
                            userInfo.setMsgGroup(msgGroup.toString());
                        }
                        Object cashLevel = message.getRemoteExtension().get(KeyProvider.KeyCashLevel.getKey());
                        if (cashLevel != null) {
                            userInfo.setCashLevel(cashLevel.toString());
                        }
                        UserInfoRepository userInfoRepository2 = UserInfoRepository.instance;
                        this.label = 2;
                        if (userInfoRepository2.saveUser(userInfo, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Reached only through a break out of failed; the message joins a fixed text with the
            // exception's string form.
            Logger.LoggerInstance.debug(ReviewConfig.decode("hu1rmq"), ReviewConfig.decode("I|gitxmsr>") + e);
        }
        return Unit.INSTANCE;
    }
}
