/*
 * Coroutine that loads one page of users, reports the outcome to a callback and stores each
 * returned user. It requests the page from UserListApi and runs SuccessCallback or FailureCallback
 * through qOz.gK.eI. It then saves every listed user through UserInfoRepository. Any Throwable
 * along the way is wrapped and leads to ErrorCallback. Because each of these calls may suspend,
 * invokeSuspend is written as a state machine over label, with L$0 and L$1 keeping the values
 * needed after a resume.
 */
package app.userlist;

import androidx.appcompat.widget.DB;

import api.UserListApi;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.List;

import app.net5.GsonFactory;

import app.utils.Cs;
import app.utils.alL;

import app.block.UserInfoRepository;

import app.response.ApiResponse;

public final class UserListLoader extends quN.g2 implements qFu.pw_2 {
    /**
     * Saved local slots. Depending on label, L$0 holds the scope passed to create, the callback,
     * the loaded RefreshInfo or the final outcome. L$1 holds either the RefreshInfo or the user
     * iterator.
     */
    private Object L$0;
    public Object L$1;
    public final kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> $callback;
    public final int $page;
    public final String $pageSize;
    public final String $type;
    /**
     * The suspension point to resume from: 0 at the start, 1 after the request, 2 after the
     * success callback, 3 inside the save loop, 4 after the failure callback and 5 after the error
     * callback.
     */
    public int label;

    public UserListLoader(int page, String pageSize, String type, kotlin.jvm.functions.Function2<? super Boolean, ? super RefreshInfo<UserInfo>, kotlin.Unit> callback, kotlin.coroutines.Continuation<? super UserListLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$page = page;
        this.$pageSize = pageSize;
        this.$type = type;
        this.$callback = (kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function2) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        UserListLoader userListLoader = new UserListLoader(this.$page, this.$pageSize, this.$type, this.$callback, (kotlin.coroutines.Continuation) continuation);
        // The scope object is kept in L$0, but the label 0 branch overwrites it with the callback
        // before the first suspension.
        userListLoader.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) userListLoader;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation creates a fresh loader, so label starts at 0 and the request is always
        // sent again.
        return ((UserListLoader) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Resumable state machine: label records the suspension point to continue from
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is read once at entry; the branches below jump into the labelled blocks so that
        // execution continues right after the call that suspended.
        int label = this.label;
        Object outcome;
        finished: {
            Throwable error;
            failed: {
                Iterator iterator;
                saving: {
                    RefreshInfo info;
                    loaded: {
                        failureHandled: {
                            kotlin.jvm.functions.Function2 callback;
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label == 5) {
                                                    qp5.mi.u(result);
                                                    return kotlin.Unit.INSTANCE;
                                                }
                                                // Any label outside 0 to 5 means an out-of-order
                                                // resume, so the method throws IllegalStateException
                                                // with a message rebuilt by the same rotation by 4.
                                                char[] chars = new char[47];
                                                for (int i = 0; i < 47; i++) {
                                                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"
                                                            .charAt(i);
                                                    // Rotate printable ASCII characters within the 94-character range
                                                    if (ch <= 127 && ch >= 33) {
                                                        int shifted = DB.hW(ch, 33, 4, 94);
                                                        if (shifted < 0) {
                                                            shifted += 94;
                                                        }
                                                        ch = shifted + 33;
                                                    }
                                                    chars[i] = (char) ch;
                                                }
                                                String message = new String(chars);
                                                throw new IllegalStateException(message);
                                            }
                                            // Resumed after the failure callback ran
                                            try {
                                                // The value returned by the failure dispatch becomes
                                                // outcome once control leaves the failureHandled
                                                // block.
                                                qp5.mi.u(result);
                                                break failureHandled;
                                            } catch (Throwable e) {
                                                error = e;
                                                break failed;
                                            }
                                        }
                                        // Resumed while saving the loaded users
                                        iterator = (Iterator) this.L$1;
                                        // outcome is restored too, because the save loop writes it
                                        // back into L$0 before every save call.
                                        outcome = (RefreshInfo) L$0;
                                        try {
                                            qp5.mi.u(result);
                                            break saving;
                                        } catch (Throwable e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    // Resumed after the success callback ran
                                    info = (RefreshInfo) this.L$1;
                                    // Both slots held the same RefreshInfo when label 2 was set;
                                    // execution continues at the list iteration.
                                    outcome = (RefreshInfo) L$0;
                                    try {
                                        qp5.mi.u(result);
                                        break loaded;
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                // Resumed after the list request returned
                                callback = (kotlin.jvm.functions.Function2) L$0;
                                // With the callback restored, control falls into the response
                                // check below exactly as if the request had returned without
                                // suspending.
                                try {
                                    qp5.mi.u(result);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            } else {
                                qp5.mi.u(result);
                                int page = this.$page;
                                String pageSize = this.$pageSize;
                                String type = this.$type;
                                callback = this.$callback;
                                try {
                                    // The two true flags are passed through to GsonFactory as they
                                    // stand.
                                    UserListApi api = GsonFactory.getInstance(UserListApi.class, true, true);
                                    // L$0 and label are set before the call, so a suspended call
                                    // resumes in the label 1 branch and recovers the callback
                                    // there.
                                    L$0 = callback;
                                    this.label = 1;
                                    result = api.fetchUserList(page, pageSize, type, this);
                                    // When the call completes without suspending, result already
                                    // holds the response and execution goes straight to the check
                                    // below.
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                ApiResponse response = (ApiResponse) result;
                                // There are three outcomes. Success with data runs SuccessCallback
                                // and then saves the users. Success with null data ends with
                                // outcome null. An unsuccessful response runs FailureCallback.
                                if (response.isSuccess()) {
                                    info = (RefreshInfo) response.getData();
                                    if (info != null) {
                                        alL main = qRN.jP.u;
                                        SuccessCallback success = new SuccessCallback(callback, info, null);
                                        L$0 = info;
                                        this.L$1 = info;
                                        this.label = 2;
                                        // The success callback runs before any user is saved, so
                                        // the caller receives the data even if saving fails later.
                                        if (qOz.gK.eI(main, success, this) == suspended) {
                                            return suspended;
                                        }
                                        outcome = info;
                                        break loaded;
                                    }
                                    // Null data skips both callbacks and the saving; outcome null
                                    // is then handed to the final check.
                                    outcome = null;
                                    break finished;
                                }
                                alL main = qRN.jP.u;
                                FailureCallback failure = new FailureCallback(callback, null);
                                L$0 = null;
                                this.label = 4;
                                // The value returned by this dispatch is kept in result and
                                // becomes outcome below.
                                result = qOz.gK.eI(main, failure, this);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            outcome = result;
                            break finished;
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        // A null list ends the coroutine with outcome still set to the
                        // RefreshInfo, and nothing is saved.
                        List list = info.getList();
                        if (list == null) {
                            break finished;
                        }
                        iterator = ((Iterable) list).iterator();
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Users are saved one at a time in list order. Each save can suspend, so the
                    // iterator and outcome are stored before the call and restored in the label 3
                    // branch.
                    while (iterator.hasNext()) {
                        UserInfo user = (UserInfo) iterator.next();
                        UserInfoRepository repository = UserInfoRepository.INSTANCE;
                        L$0 = outcome;
                        this.L$1 = iterator;
                        this.label = 3;
                        if (repository.save(user, this) == suspended) {
                            return suspended;
                        }
                    }
                    // After the last user, outcome is still the RefreshInfo and goes to the final
                    // check.
                    break finished;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Every Throwable caught above ends here, wrapped in qp5.kg_2.aK so that it travels on
            // as outcome.
            outcome = new qp5.kg_2.aK(error);
        }
        // ErrorCallback is dispatched only when qp5.kg_2.u gives a non-null value for outcome, and
        // it reports false with no data. label 5 is set before the dispatch, so a resume simply
        // returns Unit.
        if (qp5.kg_2.u(outcome) != null) {
            alL main = qRN.jP.u;
            kotlin.jvm.functions.Function2<Boolean, RefreshInfo<UserInfo>, kotlin.Unit> callback = this.$callback;
            ErrorCallback errorCallback = new ErrorCallback(callback, null);
            L$0 = outcome;
            this.L$1 = null;
            this.label = 5;
            if (qOz.gK.eI(main, errorCallback, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
