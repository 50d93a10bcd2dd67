/*
 * A two-step coroutine that ResetOnEndListener launches when the fragment's progress animator
 * ends. On first entry it hands a fixed message and the binding's subtitle to
 * BoolFormatter.setDecodedText, then calls the suspending It.aK with 2000. After that it passes 2
 * to the fragment's tabIndex.aK and calls startCountdown with 12. The field state keeps the
 * message step from running again on resume.
 */
package app.live.ui2;

import android.widget.TextView;

import app.binding2.MainContentBaseBinding;
import app.room.query.BoolFormatter;

import app.utils.Cs;
import app.utils.It;

public final class ResetCoroutine extends quN.g2 implements qFu.pw_2 {
    public final MainContentBaseBinding binding;
    public final MatchWallFragment host;
    /**
     * 0 runs the message step, 1 is the resume after the wait call, and any other value throws
     * IllegalStateException.
     */
    public int state;

    public ResetCoroutine(MainContentBaseBinding binding, MatchWallFragment wallFragment, kotlin.coroutines.Continuation<? super ResetCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.binding = binding;
        this.host = wallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResetCoroutine(binding, host, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetCoroutine) (Object) create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                qp5.mi.u(result);
                TextView view = binding.subtitle;
                // Decode the obfuscated text.
                char[] chars = new char[70];
                for (int i = 0; i < 70; i++) {
                    int charAt = "]syv hvieq kmvp {mpp fi lmhhir mr 56 wigsrhw2 Hsr+x pix liv wpmt e{e}\uff01".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                // The message is applied before the wait, so it is in place for the whole 2000
                // passed to It.aK.
                BoolFormatter.setDecodedText(chars, view);
                // Setting state to 1 before the call means a resume takes case 1 and skips
                // straight to the fragment updates.
                state = 1;
                if (It.aK(2000L, this) == suspended) {
                    return suspended;
                }
                // If the wait call returns without suspending, control falls through to the
                // fragment updates in this same invocation.
                break;
            }
            case 1:
                qp5.mi.u(result);
                break;
            default: {
                // Decode the obfuscated text.
                char[] chars = new char[47];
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
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        MatchWallFragment host = this.host;
        // These updates run only after the wait, on both the direct path and the resumed path.
        // StateChangeCallback's handling of the value 2 shows the badge and logs an event.
        host.tabIndex.aK(2);
        host.startCountdown(12L);
        return kotlin.Unit.INSTANCE;
    }
}
