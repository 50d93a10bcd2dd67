/*
 * A suspending lambda that saves each UserInfo from a RefreshPartyInfo's list through
 * UserInfoRepository.saveUser, one at a time and in list order. The iterator is kept in a field,
 * so that when a save suspends, the resumed call in state 1 continues with the next user instead
 * of starting over. A null list ends the coroutine at once, and an empty list returns Unit without
 * any save.
 */
package app.banner2;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshPartyInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.block.UserInfoRepository;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;
import java.util.List;

public final class UserListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds 0 on the first entry and 1 once a save has been started.
     */
    public int state;

    /**
     * Holds the loop position across suspensions; it is read back only in state 1.
     */
    public Iterator iterator;

    public final RefreshPartyInfo<UserInfo> partyInfo;

    public UserListCoroutine(RefreshPartyInfo<UserInfo> partyInfo, Continuation<? super UserListCoroutine> c) {
        super(2, (Continuation) c);
        this.partyInfo = partyInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new UserListCoroutine(this.partyInfo, (Continuation) c);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((UserListCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object m = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        Iterator it;
        if (i != 0) {
            if (i != 1) {
                // Any state other than 0 or 1 ends in an IllegalStateException.
                char[] chars = new char[47];
                // Rotates printable ASCII characters to decode the message
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                String s = new String(chars);
                throw new IllegalStateException(s);
            }
            // After a resume the saved iterator already points past the user whose save suspended,
            // so that user is not saved twice.
            it = this.iterator;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            List<UserInfo> list = this.partyInfo.getList();
            if (list == null) {
                return Unit.INSTANCE;
            }
            it = list.iterator();
        }
        while (it.hasNext()) {
            UserInfo info = (UserInfo) it.next();
            UserInfoRepository repository = UserInfoRepository.instance;
            // Both fields are written before every call. For example, if the second of three saves
            // suspends, the resume continues the loop with the third user.
            this.iterator = it;
            this.state = 1;
            if (repository.saveUser(info, this) == m) {
                return m;
            }
        }
        return Unit.INSTANCE;
    }
}
