/*
 * Fetches popup data for the mall-task-reward-receive type and, when it carries rewards, shows a
 * coupon-list dialog on the home screen, then records when this popup may come back. There is one
 * suspension point: state 0 starts the fetch, state 1 resumes with its result, and both fall
 * through to the same handling of the returned Result2.
 */
package app.prompts;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.dialog3.CouponListDialog;
import app.fragment.PrefsStore;
import app.home.HomeActivity;
import app.messages.PopupDataMessage;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.popup2.PopupMessage;
import app.popup2.PopupType;
import app.rpc3.PrimaryServiceHolder;
import app.rpc3.RpcApi;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowMallRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final HomeActivity activity;

    public ShowMallRewardCoroutine(final HomeActivity homeActivity, final Continuation<? super ShowMallRewardCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new ShowMallRewardCoroutine(this.activity, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ShowMallRewardCoroutine)(Object)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                ResultKt.throwOnFailure(o);
                final RpcApi instance = PrimaryServiceHolder.getInstance();
                this.state = 1;
                // The result is kept in o, so the code after the switch sees it whether the call
                // returned at once or the coroutine was resumed with it later.
                o = instance.fetchProfile(PopupType.POPUP_TYPE_MALL_TASK_REWARD_RECEIVE, this);
                if (o == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                break;
            }
            default: {
                // Any state other than 0 or 1 throws; the message comes from the same four-step
                // character rotation used for the key below.
                char[] chars = new char[47];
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
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        final Result2 result2 = (Result2)o;
        // Only a Success is handled; its value is cast to PopupDataMessage, so a value of another
        // type would fail the cast.
        if (result2 instanceof Success) {
            final PopupDataMessage popupDataMessage = (PopupDataMessage)((Success)result2).value;
            final PopupMessage popupData = popupDataMessage.getPopupData();
            // The dialog is skipped when popup data is missing or its reward list is empty.
            if (popupData != null && !popupData.getRewardList().isEmpty()) {
                final int init_VALUE = CouponListDialog.INITIAL_VALUE;
                final FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                final String decodeString = ReviewConfig.decodeString("KeqiWxsviVi{evhHmepsk");
                // The same tag is used for the lookup and for show, so a dialog already added
                // under it is not added twice.
                if (supportFragmentManager.findFragmentByTag(decodeString) == null) {
                    final Bundle arguments = new Bundle();
                    arguments.putSerializable(ReviewConfig.decodeString("tstytchexe"), popupData);
                    final CouponListDialog arguments2 = new CouponListDialog();
                    arguments2.setArguments(arguments);
                    arguments2.show(supportFragmentManager, decodeString);
                }
            }
            // Store the time (in seconds) after which this popup is due again
            char[] keyChars = new char[33];
            for (int i = 0; i < 33; i++) {
                int c = "gercviuyiwxckeqicvi{evhcri|xcxmqi".charAt(i);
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
            // The key string is rebuilt by the same rotation on each run; the next-due value is
            // written even when no dialog was shown.
            final String key = new String(keyChars);
            final long currentTimeMillis = System.currentTimeMillis();
            final long millisPerSecond = 1000L;
            // Integer division drops the milliseconds: 5,000,999 ms gives 5,000 s, and an interval
            // of 600 then stores 5,600.
            final long nowSeconds = currentTimeMillis / millisPerSecond;
            final long interval = popupDataMessage.getInterval();
            PrefsStore.put(Long.valueOf(nowSeconds + interval), key);
        }
        // Any Failure, cancelled or not, leaves the screen and the stored value unchanged, and the
        // coroutine still completes with Unit.
        if (result2 instanceof Failure && ((Failure<?>)result2).getError() instanceof CancellationException) {
            // Coroutine was cancelled
        }
        return Unit.INSTANCE;
    }
}
