/*
 * Coroutine that sends a status update through UserApi, mirrors the outcome into
 * LiveRoomViewModel.isLive and sends one analytics event. After the request returns, isLive gets
 * the response's success flag, and an event carrying a one-character status, with different values
 * for success and failure, is dispatched through EventReporter. An exception during the request or
 * its handling sets isLive to false, prints the stack trace and sends no event.
 */
package app.avatar2;

import analytics.AnalyticsTracker;
import app.api3.UserApi;
import kotlin.coroutines.Continuation;
import app.core2.ConfigHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import app.di.EventReporter;
import kotlinx.coroutines.CoroutineScope;
import java.util.Locale;

public final class StatusReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomViewModel viewModel;

    public StatusReporter(LiveRoomViewModel viewModel, Continuation<? super StatusReporter> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StatusReporter(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StatusReporter) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 is the first run and 1 the resume after updateUserGuideDefault suspends; other
        // values throw with a message built from the fixed string below.
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (label != 1) {
            // Resumed in an unknown state
            char[] _tmp3 = new char[47];
            int _tmp3_idx = 0;
            while (_tmp3_idx < 47) {
                String _tmp3_str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                int _tmp3_ch = _tmp3_str.charAt(_tmp3_idx);
                if (_tmp3_ch <= 127 && _tmp3_ch >= 33) {
                    // Printable codes are rotated back four places in the 94-code range; the +94
                    // step repairs Java's negative remainder, as for code 36: -1 becomes 93, then
                    // 126.
                    int _tmp3_mod = (_tmp3_ch - 37) % 94;
                    if (_tmp3_mod < 0) {
                        _tmp3_mod += 94;
                    }
                    _tmp3_ch = _tmp3_mod + 33;
                }
                _tmp3[_tmp3_idx] = (char) _tmp3_ch;
                _tmp3_idx++;
            }
            throw new IllegalStateException(new String(_tmp3));
        }
        try {
            switch (label) {
                case 0:
                    UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                    // Lower-cased with the device's default locale, so the type that is sent can
                    // differ between locales.
                    String typeStr = ReviewConfig.decodeString("Sjjpmri").toLowerCase(Locale.getDefault());
                    // Seconds by integer division, so 12,345 ms becomes 12 s.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    String decodeString = ReviewConfig.decodeString("");
                    int channelId = ConfigHolder.channelId;
                    this.label = 1;
                    // label is already 1 here, so if the call suspends the resumed run enters case
                    // 1 with the response in obj.
                    obj = UserApi.DefaultImpls.updateUserGuideDefault(api, typeStr, currentTimeMillis, decodeString, channelId, null, null, null, null, this, 496);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // A failure delivered on resume is rethrown inside the try and ends in the
                    // catch that sets isLive to false.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            boolean success = ((ApiResponse) obj).isSuccess();
            // isLive follows the raw success flag; a failed response still sends the analytics
            // event below.
            this.viewModel.isLive.i5(success);
            String status;
            char[] _tmp4;
            // Both branches run the same shift over a one-character source, so status is always
            // one character; the two sources differ, so success and failure report different
            // values.
            if (((ApiResponse) obj).isSuccess()) {
                _tmp4 = new char[1];
                int _tmp4_idx = 0;
                while (_tmp4_idx < 1) {
                    String _tmp4_str = "5";
                    int _tmp4_ch = _tmp4_str.charAt(_tmp4_idx);
                    if (_tmp4_ch <= 127 && _tmp4_ch >= 33) {
                        int _tmp4_mod = (_tmp4_ch - 37) % 94;
                        if (_tmp4_mod < 0) {
                            _tmp4_mod += 94;
                        }
                        _tmp4_ch = _tmp4_mod + 33;
                    }
                    _tmp4[_tmp4_idx] = (char) _tmp4_ch;
                    _tmp4_idx++;
                }
                status = new String(_tmp4);
            } else {
                _tmp4 = new char[1];
                int _tmp4_idx2 = 0;
                while (_tmp4_idx2 < 1) {
                    String _tmp4_str2 = "4";
                    int _tmp4_ch2 = _tmp4_str2.charAt(_tmp4_idx2);
                    if (_tmp4_ch2 <= 127 && _tmp4_ch2 >= 33) {
                        int _tmp4_mod2 = (_tmp4_ch2 - 37) % 94;
                        if (_tmp4_mod2 < 0) {
                            _tmp4_mod2 += 94;
                        }
                        _tmp4_ch2 = _tmp4_mod2 + 33;
                    }
                    _tmp4[_tmp4_idx2] = (char) _tmp4_ch2;
                    _tmp4_idx2++;
                }
                status = new String(_tmp4);
            }
            String eventName = ReviewConfig.decodeString("sjjpmricfyxxsrcgpmgo");
            // The tracker carries a single property, keyed by a string from ReviewConfig and
            // holding status.
            AnalyticsTracker tracker = new AnalyticsTracker(eventName);
            tracker.put(ReviewConfig.decodeString("mwcwyggiww"), status);
            // If dispatch throws, the catch below overwrites isLive with false even after a
            // successful response.
            EventReporter.Dispatcher.send(tracker, false, 3);
            return Unit.INSTANCE;
        } catch (Exception e) {
            this.viewModel.isLive.i5(Boolean.FALSE);
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
