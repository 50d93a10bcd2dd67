/*
 * Loads one page of user profiles for a UserRefreshViewModel and saves each user to
 * UserInfoRepository. A fresh run resets or advances the view model's loadCount, reads purpose and
 * interests from the current user, takes a new request id from MonotonicClock and calls
 * ProfileApi.fetchPage. A successful response is posted to refreshInfo, then each listed user is
 * stamped with the request id and saved one at a time. step records the resume point, 1 after
 * fetchPage and 2 after each saveUser, and requestId and iterator live in fields so the loop can
 * continue after a suspension. A failed response posts its message to tokenState, while any
 * exception is logged and a fixed failure text is posted there instead.
 */
package app.avatar2;

import app.api3.ProfileApi;
import app.block.UserInfoRepository;
import app.idgen.MonotonicClock;
import logging.Logger;
import app.net5.GsonFactory;
import app.offline.GarveFenHelper;
import app.response.ApiResponse;
import app.strings.StringTable;
import app.user.UserRepository;
import app.utils.LogUtil;
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class RefreshListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into a field before each suspension and read back on resume, since locals do not
     * survive a suspension.
     */
    public long requestId;
    public final boolean refresh;
    public final UserRefreshViewModel viewModel;
    public final int serviceType;
    public final String token;
    public final String extra;
    public final String keyword;
    /**
     * 0 on a fresh start, 1 when resumed after fetchPage, and 2 when resumed after a saveUser. Any
     * other value throws IllegalStateException.
     */
    public int step;
    /**
     * Keeps the position in the page's user list, so a resume after saveUser continues with the
     * next user instead of restarting the list.
     */
    public Iterator iterator;

    public RefreshListCoroutine(final boolean refresh, final UserRefreshViewModel viewModel, final String keyword, final int serviceType, final String token, final String extra, final Continuation<? super RefreshListCoroutine> continuation) {
        // Arity 2 matches Function2. The captured values are reused by create for every new
        // instance.
        super(2, (Continuation) continuation);
        this.refresh = refresh;
        this.viewModel = viewModel;
        this.serviceType = serviceType;
        this.keyword = keyword;
        this.token = token;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Copies all six captured values into a fresh instance bound to the new continuation.
        return (Continuation<Unit>) (Continuation) new RefreshListCoroutine(this.refresh, this.viewModel, this.keyword, this.serviceType, this.token, this.extra, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RefreshListCoroutine) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int step = this.step;
        final boolean refresh = this.refresh;
        final UserRefreshViewModel viewModel = this.viewModel;
        // Labeled blocks route the flow: break done skips error handling, break failed carries an
        // exception to the logging block, and leaving saving enters the user save loop.
        done: {
            Exception error;
            failed: {
                long requestId;
                Iterator iterator;
                saving: {
                    Object response;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                requestId = this.requestId;
                                iterator = this.iterator;
                                try {
                                    // Resumed after a saveUser call. A failed save result goes to
                                    // the error path, otherwise the loop continues with the
                                    // restored iterator and requestId.
                                    ResultKt.throwOnFailure(o);
                                    break saving;
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            // Decode the obfuscated message.
                            char[] cs = new char[47];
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
                                cs[i] = (char) c;
                            }
                            throw new IllegalStateException(new String(cs));
                        }
                        requestId = this.requestId;
                        try {
                            // Resumed after fetchPage. A failure result is turned into the error
                            // path, and a success value falls into the response handling below.
                            ResultKt.throwOnFailure(o);
                            response = o;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } else {
                        ResultKt.throwOnFailure(o);
                        // A refresh restarts paging at 1. Otherwise the counter is advanced before
                        // the request, for example from 3 to 4, and nothing here moves it back if
                        // the load fails.
                        if (refresh) {
                            viewModel.loadCount = 1;
                        } else {
                            ++viewModel.loadCount;
                        }
                        final UserInfo userInfo = UserRepository.getUserInfo2();
                        String purpose;
                        // A missing user or a null field becomes an empty string, so fetchPage
                        // never receives null for purpose or interests.
                        if (userInfo == null || (purpose = userInfo.getPurpose()) == null) {
                            purpose = "";
                        }
                        String interests;
                        if (userInfo == null || (interests = userInfo.getInterests()) == null) {
                            interests = "";
                        }
                        String filter;
                        // The filter is non-empty only when GarveFenHelper.isInterviewee returns
                        // true.
                        if (GarveFenHelper.isInterviewee()) {
                            // Decode the obfuscated value.
                            char[] cs = new char[4];
                            for (int i = 0; i < 4; i++) {
                                int c = "ywiv".charAt(i);
                                if (c <= 127 && c >= 33) {
                                    c -= 37;
                                    int shifted = c % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    c = shifted + 33;
                                }
                                cs[i] = (char) c;
                            }
                            filter = new String(cs);
                        } else {
                            filter = "";
                        }
                        // A new id is taken for each fresh run. Every user from this page is
                        // stamped with this same id before saving.
                        requestId = MonotonicClock.INSTANCE.nextTimestamp();
                        try {
                            final ProfileApi api = GsonFactory.getInstance(ProfileApi.class, true, true);
                            final int loadCount = viewModel.loadCount;
                            final int pageSize = viewModel.pageSize;
                            final String empty = "";
                            final String keyword = this.keyword;
                            final int serviceType = this.serviceType;
                            final String token = this.token;
                            final String extra = this.extra;
                            // requestId and step are written before the call so a resume in the
                            // step 1 branch can restore them.
                            this.requestId = requestId;
                            this.step = 1;
                            // The page number sent is the loadCount just set above, together with
                            // the view model's pageSize and the captured search arguments.
                            response = api.fetchPage(loadCount, pageSize, empty, purpose, interests, filter, keyword, requestId, serviceType, token, extra, this);
                            if (response == suspended) {
                                return suspended;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    try {
                        final ApiResponse apiResponse = (ApiResponse) response;
                        if (!apiResponse.isSuccess()) {
                            // On an unsuccessful response only the server message is posted.
                            // refreshInfo and the repository are left untouched.
                            viewModel.tokenState.i5(apiResponse.getMsg());
                            break done;
                        }
                        ((RefreshInfo) apiResponse.getData()).setRefreshing(refresh);
                        ((androidx.lifecycle.zM) viewModel.refreshInfo).i5(apiResponse.getData());
                        final List list = ((RefreshInfo) apiResponse.getData()).getList();
                        // A null list ends the run after refreshInfo has already been posted, with
                        // no users saved.
                        if (list == null) {
                            break done;
                        }
                        iterator = list.iterator();
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    // Users are saved one after another. If saveUser suspends, iterator, requestId
                    // and step 2 are stored first so the loop resumes at the next user.
                    while (iterator.hasNext()) {
                        final UserInfo userInfo = (UserInfo) iterator.next();
                        userInfo.setReqId(requestId);
                        final UserInfoRepository repository = UserInfoRepository.INSTANCE;
                        this.iterator = iterator;
                        this.requestId = requestId;
                        this.step = 2;
                        if (repository.saveUser(userInfo, this) == suspended) {
                            return suspended;
                        }
                    }
                    // Reached once every user in the list has been saved.
                    break done;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            final Logger instance = Logger.INSTANCE;
            final String tag = StringTable.ReviewConfig.decodeString("PmziZmi{Qship");
            // Every exception caught at any stage ends up here: it is logged with its text, then a
            // fixed message is posted to tokenState.
            LogUtil.appendAndLog("psehPmziHexe ivvsv> ", new StringBuilder(), error, tag);
            this.viewModel.tokenState.i5(StringTable.ReviewConfig.decodeString("pseh pmzi hexe jempih"));
        }
        return Unit.INSTANCE;
    }
}
