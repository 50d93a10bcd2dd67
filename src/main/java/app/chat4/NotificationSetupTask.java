/*
 * Runs at startup to prepare push notifications and then start the EventListener2 service. When
 * PushTokenManager.enabled is set, it creates the notification channel on API 26 and later if the
 * channel does not yet exist, then requests a push token. Otherwise it logs an error. It then
 * starts the EventListener2 service when a user id is set. The body has no suspension point, so it
 * runs straight through and keeps no label.
 */
package app.chat4;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.anim.Keyframe;

import logging.Logger;
import app.autofill.AudioHelper;
import app.event3.EventListener2;
import app.notification.Logger2;
import app.notification.Logger3;
import app.notify5.AppLazies;
import app.notify5.PushTokenManager;
import app.user.UserRepository;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public NotificationSetupTask() {
        super(0);
        throw null;
    }

    public NotificationSetupTask(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new NotificationSetupTask(2, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationSetupTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Logger.LoggerInstance.debug(ReviewConfig.decode("MrmxTvs|}"), ReviewConfig.decode("wxevxEw}rgXewo"));
        if (PushTokenManager.enabled) {
            int channelIdValue = AppLazies.channelId;
            // NotificationChannel exists only from API 26, so on older devices the channel step is
            // skipped and a token is still requested.
            if (Build.VERSION.SDK_INT >= 26) {
                Context instance = DatingApplication.instance;
                if (instance == null) {
                    instance = null;
                }
                Context app = instance;
                // The channel id comes from a string resource, so the lookup and the creation
                // below use the same id.
                String channelId = app.getString(R.string.scd);
                Lazy notificationManagerLazy = AppLazies.notificationManagerLazy;
                // A null lookup means no channel with this id is registered yet; an existing
                // channel is left as it is.
                if (((NotificationManager) notificationManagerLazy.getValue()).getNotificationChannel(channelId) == null) {
                    String channelName = app.getString(R.string.sc9);
                    Keyframe.initialize();
                    // The channel is built and configured through helper calls before it is
                    // registered, because Android ignores most later changes to an existing
                    // channel's settings.
                    NotificationChannel channel = Logger2.create(channelId, channelName);
                    channel.setDescription(channelName);
                    Logger3.register(channel);
                    AudioHelper.disableBadge(channel);
                    ((NotificationManager) notificationManagerLazy.getValue()).createNotificationChannel(channel);
                }
            }
            // The token is requested on every enabled run, whether or not the channel was just
            // created.
            PushTokenManager.requestToken();
        } else {
            Logger.error(ReviewConfig.decode("hu1jgq1JGQLiptiv"), ReviewConfig.decode("jgq rsx wyttsvx"));
        }
        // The listener is started only when UserRepository returns a non-empty uid; with an empty
        // uid this step is skipped.
        if (UserRepository.getUid().length() > 0) {
            // Looks up the registered implementation of EventListener2 through RalraTia's
            // resolver.
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(EventListener2.class);
            // A missing EventListener2 implementation in RalraTia is a hard error, raised as
            // IllegalStateException.
            if (service == null) {
                String s = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), EventListener2.class, " mrxivjegi");
                throw new IllegalStateException(s.toString());
            }
            ((EventListener2) service).onStart();
        }
        return Unit.INSTANCE;
    }
}
