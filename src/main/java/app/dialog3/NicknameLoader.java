/*
 * Suspending body that loads a user by userId from UserInfoRepository and fills two TextViews.
 * nicknameView gets R.string.s3a formatted with the nickname. genderView gets R.string.s35
 * formatted with one of two three-character strings, picked by isMale(). If the user or the
 * nickname is null, neither view is changed. Label 0 starts the load and label 1 is the resume
 * after the load suspended.
 */
package app.dialog3;

import android.widget.TextView;

import app.block.UserInfoRepository;
import app.guide.ChatTextStyler;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class NicknameLoader extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final String userId;
    public final TextView nicknameView;
    public final TextView genderView;

    public NicknameLoader(String userId, TextView nicknameView, TextView genderView,
                          kotlin.coroutines.Continuation<? super NicknameLoader> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.userId = userId;
        this.nicknameView = nicknameView;
        this.genderView = genderView;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value,
                                         kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation) new NicknameLoader(userId, nicknameView, genderView, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((NicknameLoader) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) $completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            qp5.mi.u($result);
            UserInfoRepository instance = UserInfoRepository.instance;
            // label is set before the load, so a suspended load resumes in the label 1 branch with
            // the UserInfo as $result.
            this.label = 1;
            $result = UserInfoRepository.loadUserFromInstance(instance, userId, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (label == 1) {
            qp5.mi.u($result);
        } else {
            // Only labels 0 and 1 are ever set here, so any other state ends in
            // IllegalStateException.
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            // undo the 4-step shift applied to printable characters
            for (int i = 0; i < 47; i++) {
                int c = encoded.charAt(i);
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
        // The resumed value is the UserInfo from the load, or null when none was returned.
        UserInfo userInfo = (UserInfo) $result;
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            // A null nickname also leaves genderView untouched, because the gender text is set
            // only inside this check.
            if (nickName != null) {
                nicknameView.setText(ChatTextStyler.formatStringById(R.string.s3a, nickName));
                // Every user for whom isMale() is false takes the second string, with no separate
                // case for other values.
                if (userInfo.isMale()) {
                    String encoded = "lmq";
                    char[] chars = new char[3];
                    for (int i = 0; i < 3; i++) {
                        int c = encoded.charAt(i);
                        if (c <= 127 && c >= 33) {
                            // Java's % can give a negative result, which the +94 corrects: '#'
                            // (35) gives 35-37 = -2, -2 % 94 = -2, +94 = 92, +33 = 125, which is
                            // '}'.
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    // These setText calls change views directly, so under Android's view threading
                    // rule this coroutine must be resumed on the main thread.
                    genderView.setText(
                            ChatTextStyler.formatStringById(R.string.s35, new String(chars)));
                } else {
                    String encoded = "liv";
                    char[] chars = new char[3];
                    for (int i = 0; i < 3; i++) {
                        int c = encoded.charAt(i);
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
                    genderView.setText(
                            ChatTextStyler.formatStringById(R.string.s35, new String(chars)));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
