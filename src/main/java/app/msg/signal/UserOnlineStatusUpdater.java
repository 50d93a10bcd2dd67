/*
 * Coroutine body that updates one user's online flag and tells listeners. Label 0 requests the
 * user's info by uid and returns early on null. It then sets a one-character flag chosen by
 * online, stores the user in a field and suspends on saveUser. Label 2 restores the user and goes
 * to the listener loop, which calls onUserInfo on each registered listener. The labeled block lets
 * the label-2 resume skip both the fetch and the save and go straight to notifying.
 */
package app.msg.signal;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;

import app.block.UserInfoListener;
import app.block.UserInfoRepository;

import app.format.FormatUtil;

import logging.Logger;

import app.strings.StringTable.ReviewConfig;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class UserOnlineStatusUpdater extends g2 implements pw_2 {
    public final boolean online;
    public final String uid;
    /**
     * Kept across the save suspension, because the local variable does not survive the return of
     * COROUTINE_SUSPENDED.
     */
    public UserInfo user;
    /**
     * Resume label: 0 before the fetch, 1 after the fetch and 2 after the save.
     */
    public int state;

    public UserOnlineStatusUpdater(String uid, boolean online, Continuation<? super UserOnlineStatusUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.uid = uid;
        this.online = online;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserOnlineStatusUpdater(this.uid, this.online, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserOnlineStatusUpdater) (Object) create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        int i = 0;
        UserInfo userInfo;
        saved: {
            if (label != 0) {
                if (label != 1) {
                    // Resumed after saveUser: the stored user is reused and the flow jumps past
                    // the fetch and save.
                    if (label == 2) {
                        userInfo = this.user;
                        mi.u(result);
                        break saved;
                    }
                    // Labels other than 0, 1 and 2 throw IllegalStateException with a shifted
                    // message.
                    char[] cs = new char[47];
                    for (; i < 47; i++) {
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
                    String message = new String(cs);
                    throw new IllegalStateException(message);
                }
                mi.u(result);
            } else {
                mi.u(result);
                UserInfoRepository repository = UserInfoRepository.INSTANCE;
                this.state = 1;
                result = repository.requestUserInfo(this.uid, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Reached from label 0 when the request returns directly, or from label 1 with the
            // resume value.
            userInfo = (UserInfo) result;
            // A null user means no save and no listener call for this uid.
            if (userInfo == null) {
                return Unit.INSTANCE;
            }
            String onlineFlag;
            // Both flag strings pass through the same character shift as the error message. Each
            // becomes a single character, and the character differs between online and offline.
            if (this.online) {
                char[] cs = new char[1];
                int charAt = "5".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
                }
                cs[0] = (char) charAt;
                onlineFlag = new String(cs);
            } else {
                char[] cs = new char[1];
                int charAt = "4".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
                }
                cs[0] = (char) charAt;
                onlineFlag = new String(cs);
            }
            userInfo.setOnline(onlineFlag);
            UserInfoRepository repository = UserInfoRepository.INSTANCE;
            // The user and label are stored before suspending, so the label-2 resume can restore
            // the user.
            this.user = userInfo;
            this.state = 2;
            if (repository.saveUser(userInfo, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        UserInfoRepository.INSTANCE.getClass();
        Iterator iterator = UserInfoRepository.listeners.iterator();
        // Listeners are called in the list's iteration order.
        while (iterator.hasNext()) {
            try {
                ((UserInfoListener) iterator.next()).onUserInfo(userInfo);
            } catch (Exception e) {
                Logger logger = Logger.LoggerInstance;
                String tag = ReviewConfig.decodeString("|lw1psk");
                FormatUtil.logException("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, tag);
                // The first listener that throws is logged, and the loop stops there, so later
                // listeners miss this update. For example, with listeners A, B and C where B
                // throws, A is notified and C is not.
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
