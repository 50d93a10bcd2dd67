/*
 * Coroutine body with two request paths chosen by loadAchieves. True fetches round achievements
 * and passes the list to LiveRoomViewHolder.showRoundsAchieves. False fetches give records for the
 * room's anchor and passes them to resolveGiftEffect. label values 1 and 2 mark which request a
 * resume belongs to, so each result reaches the matching handler. A caught error ends in a short
 * toast from a string resource, while a response that is not successful shows nothing.
 */
package app.live.gift;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import java.util.List;

import app.activity.ToastUtils;
import app.live.api.LiveApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.UserResolver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadRoomListCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * 0 on first entry, 1 after the achievements request, 2 after the give-records request; any
     * other value throws IllegalStateException.
     */
    public int label;

    /**
     * Read only on first entry; on resume, label alone picks the handler.
     */
    public final boolean loadAchieves;

    public final LiveRoomViewHolder holder;

    public LoadRoomListCoroutine(boolean z, LiveRoomViewHolder liveRoomViewHolder,
                                 Continuation<? super LoadRoomListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        loadAchieves = z;
        holder = liveRoomViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadRoomListCoroutine(loadAchieves, holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadRoomListCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        LiveRoomViewHolder holder = this.holder;
        int i = 0;
        done: {
            failed: {
                // A break out of this block lands on the achievements handler after it, a break
                // out of failed lands on the toast, and a break out of done skips both.
                achievesLoaded: {
                    if (label != 0) {
                        // Resuming the achievements request jumps past the give-records handler to
                        // the achievements handler.
                        if (label == 1) {
                            try {
                                ResultKt.throwOnFailure(obj);
                                break achievesLoaded;
                            } catch (Exception e) {
                                break failed;
                            }
                        }
                        if (label != 2) {
                            // rotate printable ASCII characters to recover the text
                            char[] chars = new char[47];
                            // Codes from 33 to 127 are moved down four places within the printable
                            // range and wrap around; other codes, such as spaces, are copied
                            // unchanged.
                            for (; i < 47; i++) {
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
                            String str = new String(chars);
                            throw new IllegalStateException(str);
                        }
                        try {
                            ResultKt.throwOnFailure(obj);
                        } catch (Exception e) {
                            break failed;
                        }
                    } else {
                        // On first entry this check is outside the try, so a failed start result
                        // propagates instead of showing the toast.
                        ResultKt.throwOnFailure(obj);
                        try {
                            if (loadAchieves) {
                                LiveApi api = GsonFactory.getInstance(LiveApi.class, true, true);
                                this.label = 1;
                                // The request body comes from UserResolver.getFormBody(). label 1
                                // is stored first, so a suspended call resumes into the
                                // achievements branch.
                                obj = api.getRoundsAchieves(UserResolver.getFormBody(), this);
                                if (obj == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                // A result returned without suspending skips the give-records
                                // handler, the same way a resumed one does.
                                break achievesLoaded;
                            }
                            LiveApi api = GsonFactory.getInstance(LiveApi.class, true, true);
                            BaseRoomParams roomParams = holder.roomParams;
                            String anchorUid;
                            // Missing room params and a null anchor uid both fall back to an empty
                            // string, so the request is still sent; for example, null roomParams
                            // sends "".
                            if (roomParams == null || (anchorUid = roomParams.getAnchorUid()) == null) {
                                anchorUid = "";
                            }
                            this.label = 2;
                            obj = api.getUserGiveRecords(anchorUid, this);
                            if (obj == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        } catch (Exception e) {
                            break failed;
                        }
                    }
                    try {
                        // A give-records response lands here both when the call did not suspend
                        // and after resuming at label 2.
                        ApiResponse response = (ApiResponse) obj;
                        if (response.isSuccess()) {
                            LiveRoomViewHolder.resolveGiftEffect(holder, (List) response.getData());
                        }
                        break done;
                    } catch (Exception e) {
                        break failed;
                    }
                }
                try {
                    ApiResponse response = (ApiResponse) obj;
                    if (response.isSuccess()) {
                        LiveRoomViewHolder.showRoundsAchieves(holder, (List) response.getData());
                    }
                    break done;
                } catch (Exception e) {
                    // handled by the failure toast below
                }
            }
            // Reached only by a break out of failed, which means an exception was caught in one of
            // the stages.
            ToastUtils.showShortRes(R.string.ss2);
        }
        return Unit.INSTANCE;
    }
}
