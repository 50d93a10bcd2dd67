/*
 * Room component that keeps a mic-on flag and syncs it with a server call. The flag is saved in
 * preferences under a key rebuilt from a shifted string. bindView loads the flag, with true as the
 * default. A utility-button event tagged 81923 flips the flag, saves it, updates the icon and
 * calls toggleMic. A room notification tagged 8213 forces the flag off and calls toggleMic.
 * toggleMic cancels any running job, then launches a coroutine on the lifecycle scope that sends
 * the flag as 1 (on) or 2 (off). The coroutine reverts the flag if the response fails or throws,
 * saves it again, sets the icon and posts tagged event 81927 with the final value.
 */
package app.live.ui4;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.AppResources;
import app.activity.ToastUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.format.CharLoopHelper;
import app.fragment.PrefsStore;
import app.live.api.LiveApi;
import app.live.model2.TaggedValue;
import app.live.room.LiveRoomBase;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.share.util2.ShareUtils;
import app.strings.ReviewConfig;
import app.utils.ActiveJob;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import eventbus.EventBus;
import eventbus.Subscribable;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@Subscribable
public final class MicToggleHolder extends LiveRoomBase {

    /**
     * Kept so that toggleMic can launch its coroutine on this owner's lifecycle scope.
     */
    public final LifecycleOwner lifecycleOwner2;
    /**
     * Current desired state. Callers flip or set it before toggleMic, and the coroutine only
     * reverts it on failure.
     */
    public boolean micOn;

    /**
     * Handle of the last sync coroutine, used to cancel it when a newer toggle starts.
     */
    public ActiveJob job;

    public MicToggleHolder(View view, LifecycleOwner lifecycle2) {
        super(view, lifecycle2);
        lifecycleOwner2 = lifecycle2;
    }

    /**
     * Sends the current micOn value to the server. iv may be null, in which case no icon is
     * updated.
     */
    public final void toggleMic(ImageView iv) {
        ActiveJob j = job;
        // A request still running is cancelled first, so the newest toggle is the only one meant
        // to finish.
        if (j != null && j.isActive()) {
            ActiveJob j2 = job;
            if (j2 != null) {
                j2.cancel(null);
            }
        }
        // Local class, so the coroutine body reads iv and the holder's fields directly.
        class ToggleMicContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            ToggleMicContinuation(Continuation continuation2) {
                super(2, continuation2);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation2) {
                return new ToggleMicContinuation(continuation2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ToggleMicContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                boolean z = true;
                // Non-zero label: this is either a resume after changeCallAbility or a state that
                // is never entered.
                if (i != 0) {
                    if (i != 1) {
                        // shift printable ASCII characters back to build the message
                        char[] messageChars = new char[47];
                        for (int k = 0; k < 47; k++) {
                            int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(k);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            messageChars[k] = (char) ch;
                        }
                        throw new IllegalStateException(new String(messageChars));
                    }
                    try {
                        ResultKt.throwOnFailure(obj);
                        ApiResponse apiResponse = (ApiResponse) obj;
                        // A response that is not successful shows its message and flips micOn back
                        // to its value before the toggle.
                        if (!apiResponse.isSuccess()) {
                            ToastUtils.showShortToast(apiResponse.getMsg());
                            MicToggleHolder micToggleHolder = MicToggleHolder.this;
                            // These lines compute z = !micOn, with z preset to true.
                            if (micToggleHolder.micOn) {
                                z = false;
                            }
                            micToggleHolder.micOn = z;
                        }
                    } catch (Exception e) {
                        MicToggleHolder micToggleHolder2 = MicToggleHolder.this;
                        micToggleHolder2.micOn = !micToggleHolder2.micOn;
                        ToastUtils.showShortRes(R.string.ss2);
                        String tag = ReviewConfig.decodeString("|lw1psk");
                        CharLoopHelper.reportError("geppEfmpmx} ivvsvA", new StringBuilder(), e, tag);
                    }
                } else {
                    // First entry: the call is made here, and it may finish without suspending.
                    ResultKt.throwOnFailure(obj);
                    try {
                        LiveApi liveApi = GsonFactory.getInstance(LiveApi.class, true, true);
                        // Mapping: micOn true sends 1 and false sends 2.
                        int i2 = 1;
                        if (!MicToggleHolder.this.micOn) {
                            i2 = 2;
                        }
                        // label must be 1 before the call, so a suspended call resumes in the
                        // branch above.
                        this.label = 1;
                        obj = liveApi.changeCallAbility(i2, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        // The call returned without suspending, so the same response handling runs
                        // inline.
                        ApiResponse apiResponse2 = (ApiResponse) obj;
                        if (!apiResponse2.isSuccess()) {
                            ToastUtils.showShortToast(apiResponse2.getMsg());
                            MicToggleHolder micToggleHolder3 = MicToggleHolder.this;
                            if (micToggleHolder3.micOn) {
                                z = false;
                            }
                            micToggleHolder3.micOn = z;
                        }
                    } catch (Exception e2) {
                        MicToggleHolder micToggleHolder4 = MicToggleHolder.this;
                        micToggleHolder4.micOn = !micToggleHolder4.micOn;
                        ToastUtils.showShortRes(R.string.ss2);
                        String tag2 = ReviewConfig.decodeString("|lw1psk");
                        CharLoopHelper.reportError("geppEfmpmx} ivvsvA", new StringBuilder(), e2, tag2);
                    }
                }
                // Reached from both the immediate and the resumed path, so persistence, icon and
                // event see any revert.
                char[] keyChars = new char[16];
                for (int k = 0; k < 16; k++) {
                    int ch = "oi}cgeppcefmpmx}".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    keyChars[k] = (char) ch;
                }
                // Saved again because a failed call may have reverted the value saved by the event
                // handler.
                PrefsStore.putBoolean2(new String(keyChars), MicToggleHolder.this.micOn);
                if (iv != null) {
                    // mc_ is shown for on and mc4 for off, the same choice as in
                    // onLiveUtilBtnEvent.
                    iv.setImageResource(MicToggleHolder.this.micOn ? R.mipmap.mc_ : R.mipmap.mc4);
                }
                // Posted after every attempt, carrying the final value, which is reverted if the
                // call failed.
                EventBus.postEvent(new TaggedValue(81927, Boolean.valueOf(MicToggleHolder.this.micOn)));
                return Unit.INSTANCE;
            }
        }
        this.job = CoroutineLauncher.launch(ShareUtils.getLifecycleScope(lifecycleOwner2), null, null, new ToggleMicContinuation(null), 3);
    }

    @Override
    public final void bindView(View view) {
        // The same shifted key as in the coroutine and the event handler, so all three read and
        // write one preference.
        char[] keyChars = new char[16];
        for (int k = 0; k < 16; k++) {
            int ch = "oi}cgeppcefmpmx}".charAt(k);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            keyChars[k] = (char) ch;
        }
        String key = new String(keyChars);
        Boolean defaultValue = Boolean.TRUE;
        // With no stored value, the mic starts as on.
        this.micOn = PrefsStore.getBooleanOrDefault(key, defaultValue);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(TaggedValue eventPar) {
        if (eventPar.tag == 81923) {
            BaseRoomParams baseRoomParams = this.roomParams;
            // In video rooms the toggle is refused with a toast, and micOn is left unchanged.
            if (baseRoomParams != null && baseRoomParams.isVideoRoom()) {
                ToastUtils.showShortToast(AppResources.getStringById(R.string.ndi));
                return;
            }
            // Flipped before toggleMic, so the coroutine sends the new value.
            this.micOn = !this.micOn;
            char[] keyChars = new char[16];
            for (int k = 0; k < 16; k++) {
                int ch = "oi}cgeppcefmpmx}".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                keyChars[k] = (char) ch;
            }
            // Saved at once; the coroutine saves again after the server replies.
            PrefsStore.putBoolean2(new String(keyChars), this.micOn);
            Object obj = eventPar.value;
            View view = null;
            if (obj instanceof View) {
                view = (View) obj;
            }
            if (view != null) {
                // toggleMic is called only when the event's value is a View containing this
                // ImageView. Otherwise the flag is flipped and saved, but no server call is made.
                ImageView imageView = (ImageView) view.findViewById(R.id.lma);
                if (imageView != null) {
                    toggleMic(imageView);
                    // The icon updates at once. The coroutine sets it again, and may switch it
                    // back if the call fails.
                    imageView.setImageResource(this.micOn ? R.mipmap.mc_ : R.mipmap.mc4);
                }
            }
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void pushRoomEvent(LiveRoomNotification pushVideoRoomEvent) {
        // Notification 8213 forces the flag off and syncs it. Passing null means the coroutine
        // updates no icon.
        if (pushVideoRoomEvent.tag == 8213) {
            this.micOn = false;
            toggleMic(null);
        }
    }
}
