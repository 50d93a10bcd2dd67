/*
 * A two-argument coroutine body that runs one push-token upload. It stops early when pushes are
 * disabled or the ConfigSource locale is empty. Otherwise it logs the token and calls
 * PushTokenManager.uploadToken, passing itself as the continuation. Its label is 0 on the first
 * run and 1 after being resumed from a suspended upload.
 */
package app.notify5;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.syradex.lib.ralratia.RalraTia;

import logging.Logger;

import app.config3.ConfigSource;

public final class PushTokenTask extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final String token;

    public PushTokenTask(String token, kotlin.coroutines.Continuation<? super PushTokenTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.token = token;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(result);
                PushTokenManager manager = PushTokenManager.INSTANCE;
                if (!PushTokenManager.enabled) {
                    return kotlin.Unit.INSTANCE;
                }

                // Throws IllegalStateException when no ConfigSource is registered, so one must be
                // available before the task runs. The locale check below depends on it.
                Object configSource = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource.class);
                if (configSource == null) {
                    String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), ConfigSource.class, " mrxivjegi").toString();
                    throw new IllegalStateException(message);
                }
                // An empty locale ends the task with an error log and no upload, and pushToken is
                // left as it was.
                if (((ConfigSource) configSource).getLocale().length() == 0) {
                    Logger.error(ReviewConfig.decodeString("hu1jgq1JGQLiptiv"), ReviewConfig.decodeString("hizmgi mh iqtx}"));
                    return kotlin.Unit.INSTANCE;
                }
                String tag = ReviewConfig.decodeString("hu1jgq1JGQLiptiv");
                String prefix = ReviewConfig.decodeString("jgq xsoir ytpsehA");
                Logger.warn(tag, prefix + this.token);
                // The label is set to 1 first so that a suspended upload resumes into case 1. This
                // task is not a ReportContinuation, so uploadToken wraps it in a new one.
                this.label = 1;
                if (PushTokenManager.uploadToken(manager, this.token, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached when the upload resumes this task; no further work follows.
                qp5.mi.u(result);
                break;
            default:
                // Shift each printable character back by four to get the message
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }

                throw new IllegalStateException(new String(chars));
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PushTokenTask(this.token, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PushTokenTask) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
