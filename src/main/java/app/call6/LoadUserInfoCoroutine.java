/*
 * Suspend-lambda for PrivateCallFragment that fetches UserInfo for the call record's contactName
 * through UserInfoRepository, then decides whether to show the fragment's info text. It shows it
 * only when the user's level is at least 2, the uid is not in the set stored in MMKV under a fixed
 * key, and that set holds fewer than three uids. Label 0 starts the fetch; label 1 resumes with
 * its result; any other label throws. The showing itself is posted to the infoText view as an
 * AnchorStatus runnable.
 */
package app.call6;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.Set;

import app.block.UserInfoRepository;
import app.dispatch3.AnchorStatus;
import app.fragment.PrefsStore;
import app.callstate.CallRecord;
import app.utils.Cs;

public final class LoadUserInfoCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point: 0 before the fetch, 1 after it.
     */
    public int label;
    public final PrivateCallFragment owner;

    public LoadUserInfoCoroutine(PrivateCallFragment owner, kotlin.coroutines.Continuation<? super LoadUserInfoCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadUserInfoCoroutine(owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadUserInfoCoroutine) (Object) create((Cs) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (label) {
            case 0:
                qp5.mi.u(result);
                UserInfoRepository repo = UserInfoRepository.INSTANCE;
                CallRecord rec = owner.callRecord;
                // Holds the record's contactName; a null record passes null to the fetch.
                String phoneNo = null;
                if (rec != null) {
                    phoneNo = rec.contactName;
                }
                label = 1;
                // result is either the suspension marker or, when the fetch completes without
                // suspending, the UserInfo itself.
                result = UserInfoRepository.fetchUserInfo(repo, phoneNo, this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // On resume the fetched UserInfo arrives as result.
                qp5.mi.u(result);
                break;
            default:
                // Shift-decode the stored message text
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
                String message = new String(chars);
                throw new IllegalStateException(message);
        }

        UserInfo userData = (UserInfo) result;
        // A null result means there is no user to show, so nothing happens.
        if (userData != null) {
            // Check shown user IDs
            char[] keyChars = new char[24];
            // Builds the MMKV key with the same literal and four-place shift loop that
            // UserSetSaveListener uses when reading the set.
            for (int i = 0; i < 24; i++) {
                int c = "pizipcxmtcwls{cywivcpmwx".charAt(i);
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
            String prefsKey = new String(keyChars);
            MMKV mmkv = PrefsStore.getMmkv();
            Set shownSet = kotlin.collections.EmptySet.INSTANCE;
            Set<String> storedSet = mmkv.jY(prefsKey, shownSet);
            // A null lookup keeps the empty set, so the checks below still work.
            if (storedSet != null) {
                shownSet = storedSet;
            }

            // At most three distinct users are ever shown, e.g. a stored set {a, b} lets uid c at
            // level 2 through, and once three uids are saved every later user is skipped.
            if (shownSet.size() < 3 && !shownSet.contains(userData.getUid()) && userData.getLevel() >= 2) {
                View infoTextView = owner.infoText;
                if (infoTextView != null) {
                    // Posted via the view so it runs on the main thread; nothing is shown if
                    // infoText is not set.
                    infoTextView.post(new AnchorStatus(10, owner, userData));
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
