/*
 * Coroutine body that calls ChatMessage.loadSettings for owner with the captured tag and completes
 * with Unit. It has one suspension point: label 0 starts the call, label 1 resumes after it, and
 * any other label throws IllegalStateException.
 */
package app.avatar2;

import androidx.appcompat.widget.DB;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ChatMessage owner;
    /**
     * Passed straight to loadSettings; the resume path in AccountRefreshContinuation passes null
     * in this position instead.
     */
    public final String tag;

    public SettingsLoader(ChatMessage owner, String tag, Continuation<? super SettingsLoader> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh instance with the same owner and tag, so its label starts at 0.
        return (Continuation<Unit>) (Continuation) new SettingsLoader(this.owner, this.tag, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SettingsLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Stored first; if loadSettings suspends, the resume reads label 1 and only checks
                // the result.
                label = 1;
                if (ChatMessage.loadSettings(this.owner, this.tag, this) != suspended) {
                    break;
                }
                return suspended;
            case 1:
                // There is no try here, so a loadSettings failure propagates to whoever awaits
                // this coroutine.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Resumed in an unknown state
                char[] _tmp = new char[47];
                int _tmp_idx = 0;
                while (_tmp_idx < 47) {
                    String _tmp_str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    int _tmp_ch = _tmp_str.charAt(_tmp_idx);
                    if (_tmp_ch <= 127 && _tmp_ch >= 33) {
                        // Builds the exception message from the fixed string character by
                        // character before throwing.
                        int _tmp_mod = DB.hW(_tmp_ch, 33, 4, 94);
                        if (_tmp_mod < 0) {
                            _tmp_mod += 94;
                        }
                        _tmp_ch = _tmp_mod + 33;
                    }
                    _tmp[_tmp_idx] = (char) _tmp_ch;
                    _tmp_idx++;
                }
                throw new IllegalStateException(new String(_tmp));
        }
        return Unit.INSTANCE;
    }
}
