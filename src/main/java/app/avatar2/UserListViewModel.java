/*
 * A view model that loads pages of users from network endpoints in coroutines and sends each page
 * to one of four RefreshInfo holders, chosen by a category string. Every user in the page is then
 * stamped with a request id and stored through UserInfoRepository. fetchUsers and fetchUsersBatch
 * are written as explicit suspend state machines. A continuation object keeps the label and the
 * locals that must survive each suspension point, so a resumed call jumps back to the step after
 * the pending network call or save. launchFetch and loadPunishTips start work in the view model's
 * scope, and failures end in errorMessage, logging and event reporting.
 */
package app.avatar2;

import app.ui5.PostedLiveData;
import app.user.UserRepository;
import app.block.UserInfoRepository;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import app.idgen.MonotonicClock;
import app.net5.GsonFactory;
import app.api3.LiveApi;
import app.api3.UserApi;
import app.anim.MainTabsController;
import logging.Logger;
import app.activity.Config;
import app.guide.ChatTextStyler;
import app.offline.GarveFenHelper;
import app.diag.PaySuccessTracker;
import vmutil.CommonUtils;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.strings.TextDecoder;
import logging.LogHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorPunishTip;
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the observable results that the fetch methods and PunishTipsLoader fill in; callers
 * observe these fields and trigger loads through the static fetch methods or loadPunishTips.
 */
public final class UserListViewModel extends PostedLiveData<Boolean> {

    /**
     * Receives a page only when the request category equals the literal checked in the 96673 hash
     * branch of either fetch method.
     */
    public final androidx.lifecycle.zM<RefreshInfo<UserInfo>> refreshUsers = new androidx.lifecycle.zM<>();

    /**
     * Receives a page when the category matches the literal in the -1049482625 hash branch.
     */
    public final androidx.lifecycle.zM<RefreshInfo<UserInfo>> refreshFriends = new androidx.lifecycle.zM<>();

    /**
     * Receives a page when the category matches the literal in the -868043323 hash branch.
     */
    public final androidx.lifecycle.zM<RefreshInfo<UserInfo>> refreshNearby = new androidx.lifecycle.zM<>();

    /**
     * Receives a page when the category matches the literal in the 108960 hash branch.
     */
    public final androidx.lifecycle.zM<RefreshInfo<UserInfo>> refreshOnline = new androidx.lifecycle.zM<>();

    /**
     * Gets the server message on an unsuccessful response in both fetch methods, and a string
     * resource when fetchUsers fails with an exception.
     */
    public final androidx.lifecycle.zM<String> errorMessage = new androidx.lifecycle.zM<>();

    /**
     * Set in the constructor rather than at declaration; it is filled only by PunishTipsLoader on
     * a successful response.
     */
    public final androidx.lifecycle.zM<ArrayList<AnchorPunishTip>> punishTips;

    /**
     * A two-state suspend lambda. Label 0 issues the recent-violation query and label 1 takes the
     * response on resume. Being an inner class, it writes into the enclosing view model's
     * punishTips.
     */
    final class PunishTipsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;

        public PunishTipsLoader(Continuation<? super PunishTipsLoader> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each create returns a fresh loader whose label starts at 0, so launching twice never
            // shares state between runs.
            return (Continuation<Unit>) (Continuation) new PunishTipsLoader((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a new instance for this scope and runs it from the start, passing Unit as the
            // initial result.
            return ((PunishTipsLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failed:
            {
                switch (this.label) {
                    case 0:
                        // On a first entry this rethrows if the incoming result already carries a
                        // failure, before any request is made.
                        ResultKt.throwOnFailure(obj);
                        try {
                            UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);
                            // The label is set before the call, so that if the call suspends, the
                            // later resume enters case 1 instead of sending the query again.
                            this.label = 1;
                            obj = userApi.queryRecentViolation(ServiceLocator.getFormBody(), this);
                            // A suspended call returns the sentinel so that the caller parks this
                            // coroutine; the response comes back later as obj in case 1.
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        break;
                    case 1:
                        try {
                            // On resume, obj is the delivered response; a failed result is turned
                            // into an exception here and routed to the log below.
                            ResultKt.throwOnFailure(obj);
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        break;
                    default:
                        // Only labels 0 and 1 are valid; any other value means the state machine
                        // was resumed out of order.
                        throw new IllegalStateException(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                }
                try {
                    ApiResponse response = (ApiResponse) obj;
                    // An unsuccessful response is dropped silently: punishTips is not touched and
                    // nothing is logged.
                    if (response.isSuccess()) {
                        ((androidx.lifecycle.zM) UserListViewModel.this.punishTips).i5(response.getData());
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Every exception from the request, the resume or the cast ends here. It is logged and
            // the coroutine returns Unit normally, so errors never reach the launcher.
            Logger logger = Logger.INSTANCE;
            Logger.info(decode("uyiv}TyrmwlXmt"), error.toString());
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps a SubmitRequestCoroutine with pageSize fixed at 20 and starts it in the view model's
     * scope; the caller's remaining arguments are passed through unchanged.
     */
    public static void launchFetch(UserListViewModel viewModel, int page, String category, boolean isRefresh, int queryOption, String queryText, String queryExtra, String queryTag) {
        CoroutineLauncher.launch(CommonUtils.getViewModelScope(viewModel), null, null, new SubmitRequestCoroutine(viewModel, page, 20, category, isRefresh, queryOption, queryText, queryExtra, queryTag, null), 3);
    }

    /**
     * Runs one page request. It reads the user profile, calls the live-users endpoint with a fresh
     * request id, sends the page to the matching holder and then saves each user one by one. It
     * can suspend at the network call (label 1) and at every save (label 2).
     */
    public static final Object fetchUsers(UserListViewModel viewModel, int page, int pageSize, String category, boolean isRefresh, int queryOption, String queryText, String queryExtra, Continuation continuation) {
        UserListViewModel owner = viewModel;
        RequestContinuation state;
        // Reuse the continuation when resuming, otherwise start a new one
        resolve:
        {
            // A RequestContinuation whose label has the sign bit set is being resumed. Subtracting
            // Integer.MIN_VALUE clears that bit, so Integer.MIN_VALUE + 2 becomes label 2 and the
            // code continues inside the save loop.
            if (continuation instanceof RequestContinuation) {
                state = (RequestContinuation) continuation;
                int pending = state.label;
                if ((pending & Integer.MIN_VALUE) != 0) {
                    state.label = pending - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            state = new RequestContinuation(viewModel, continuation);
        }
        // On resume this is the value delivered for the pending call, either the response or the
        // result of a save.
        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        done:
        {
            Exception error;
            failed:
            {
                Iterator users;
                long requestId;
                notify:
                {
                    String requestCategory;
                    // Label 0 is a fresh start, label 1 resumes after the network call, and label
                    // 2 resumes inside the save loop; each branch reloads the locals it needs from
                    // state.
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                // Restores the iterator and request id saved before the pending
                                // save, then leaves the notify block so the while loop carries on
                                // with the next user.
                                requestId = state.requestId;
                                users = (Iterator) state.saved;
                                owner = state.viewModel;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break notify;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            throw new IllegalStateException(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                        }
                        // After the network call suspended, this call's own parameters are not the
                        // ones that started the request, so category, refresh flag and id are read
                        // back from state.
                        requestId = state.requestId;
                        isRefresh = state.refresh;
                        requestCategory = (String) state.saved;
                        owner = state.viewModel;
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Missing profile data becomes empty strings, so the request is still sent
                        // for a signed-out user or a user with blank fields.
                        UserInfo userInfo = UserRepository.getUserInfo2();
                        String purpose = userInfo != null ? userInfo.getPurpose() : null;
                        if (purpose == null) {
                            purpose = "";
                        }
                        String interests = userInfo != null ? userInfo.getInterests() : null;
                        if (interests == null) {
                            interests = "";
                        }
                        String verifiedTag;
                        // The verified tag is sent only when age verification has passed;
                        // otherwise an empty string is sent.
                        if (GarveFenHelper.isAgeVerifyed()) {
                            verifiedTag = decode("ywiv");
                        } else {
                            verifiedTag = "";
                        }
                        // One id per request, sent to the server and later stamped on every
                        // returned user, so each stored user can be traced to the call that loaded
                        // it.
                        requestId = MonotonicClock.INSTANCE.nextTimestamp();
                        try {
                            LiveApi liveApi = GsonFactory.getInstance(LiveApi.class, true, true);
                            String extra = "";
                            // The locals are saved before the label is set and the call is made,
                            // because a suspended call resumes at label 1 with only these fields
                            // to rebuild the request context.
                            state.viewModel = viewModel;
                            state.saved = category;
                            state.refresh = isRefresh;
                            state.requestId = requestId;
                            state.label = 1;
                            result = liveApi.fetchLiveUsers(page, pageSize, category, purpose, interests, verifiedTag, queryOption, queryText, queryExtra, extra, requestId, state);
                            if (result == suspended) {
                                return suspended;
                            }
                            // On an immediate, non-suspended return the category is simply the
                            // parameter.
                            requestCategory = category;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ApiResponse response = (ApiResponse) result;
                        // An unsuccessful response posts the server message and ends the call: no
                        // holder is updated and no user is saved.
                        if (!response.isSuccess()) {
                            owner.errorMessage.i5(response.getMsg());
                            break done;
                        }
                        List data = (List) response.getData();
                        // An empty list gives hasData false, which marks the end of paging for
                        // this page. Null data throws here and falls into the failed path.
                        boolean hasData = !((Collection) response.getData()).isEmpty();
                        RefreshInfo<UserInfo> refreshInfo = new RefreshInfo<>(data, hasData, isRefresh, false, null, 24, null);
                        // A string switch by hash that is confirmed with equals. An unknown
                        // category updates no holder, but its users are still saved below.
                        switch (requestCategory.hashCode()) {
                            case -1049482625:
                                if (requestCategory.equals(decode("rievf}"))) {
                                    owner.refreshFriends.i5(refreshInfo);
                                }
                                break;
                            case -868043323:
                                if (requestCategory.equals(decode("xstcyt"))) {
                                    owner.refreshNearby.i5(refreshInfo);
                                }
                                break;
                            case 96673:
                                if (requestCategory.equals(decode("epp"))) {
                                    owner.refreshUsers.i5(refreshInfo);
                                }
                                break;
                            case 108960:
                                if (requestCategory.equals(decode("ri{"))) {
                                    owner.refreshOnline.i5(refreshInfo);
                                }
                                break;
                            default:
                                break;
                        }
                        // The iterator is kept in state across saves, which lets a suspended save
                        // resume at the next user instead of starting the list again.
                        users = ((ArrayList) response.getData()).iterator();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Before each save the owner, iterator and id are stored and the label set to
                    // 2. A suspended save therefore resumes in the label 2 branch and re-enters
                    // this loop.
                    while (users.hasNext()) {
                        UserInfo user = (UserInfo) users.next();
                        user.setReqId(requestId);
                        UserInfoRepository repository = UserInfoRepository.INSTANCE;
                        state.viewModel = owner;
                        state.saved = users;
                        state.requestId = requestId;
                        state.label = 2;
                        if (repository.saveUser(user, state) == suspended) {
                            return suspended;
                        }
                    }
                    // All users were saved, so the method returns Unit.
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any exception from the request, response handling or a save ends here. A generic
            // string resource is posted to errorMessage, then the error is logged and reported as
            // an event.
            owner.errorMessage.i5(ChatTextStyler.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
            Logger logger = Logger.INSTANCE;
            String tag = TextDecoder.decode("Mqeki");
            LogHelper.logError("viuyiwxTlsxs[epp ivvsv> ", new StringBuilder(), error, tag);
            boolean debug = PaySuccessTracker.isDebug;
            PaySuccessTracker.reportEvent(TextDecoder.decode("tlsxsc{eppcqm|"), String.valueOf(error));
        }
        return Unit.INSTANCE;
    }

    public UserListViewModel() {
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int charAt = "".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        new String(chars);
        // punishTips is the only field assigned here; the other holders are created at their
        // declarations.
        this.punishTips = new androidx.lifecycle.zM<>();
    }

    /**
     * Each call starts a new PunishTipsLoader, so repeated calls send repeated queries, each able
     * to update punishTips.
     */
    public final void loadPunishTips() {
        CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, null, new PunishTipsLoader(null), 3);
    }

    /**
     * Like fetchUsers, but without query parameters. It picks the live-wall endpoint (label 1) or
     * the fallback endpoint (label 2) from the tab configuration and saves users at label 3.
     * Unlike fetchUsers, its failure path only logs and reports.
     */
    public static final Object fetchUsersBatch(UserListViewModel viewModel, int page, int pageSize, String category, boolean isRefresh, Continuation continuation) {
        UserListViewModel owner = viewModel;
        String requestCategory = category;
        SuspendContinuation state;
        // Reuse the continuation when resuming, otherwise start a new one
        resolve:
        {
            // The same resume check as in fetchUsers: a set sign bit marks a resumed
            // SuspendContinuation, and clearing it gives the real label.
            if (continuation instanceof SuspendContinuation) {
                state = (SuspendContinuation) continuation;
                int pending = state.label;
                if ((pending & Integer.MIN_VALUE) != 0) {
                    state.label = pending - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            state = new SuspendContinuation(viewModel, continuation);
        }
        Object result = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        done:
        {
            Exception error;
            failed:
            {
                Iterator users;
                long requestId;
                notify:
                {
                    // Labels 1 and 2 restore the same fields and behave the same on resume; they
                    // record only which endpoint was pending.
                    if (label != 0) {
                        if (label == 1) {
                            requestId = state.timestamp;
                            isRefresh = state.flag;
                            requestCategory = state.tag;
                            owner = (UserListViewModel) state.value;
                            try {
                                ResultKt.throwOnFailure(result);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else if (label == 2) {
                            requestId = state.timestamp;
                            isRefresh = state.flag;
                            requestCategory = state.tag;
                            owner = (UserListViewModel) state.value;
                            try {
                                ResultKt.throwOnFailure(result);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else if (label == 3) {
                            requestId = state.timestamp;
                            // Only the iterator and id are restored; the owner is not needed,
                            // because the loop and the failure path here never use it.
                            users = (Iterator) state.value;
                            try {
                                ResultKt.throwOnFailure(result);
                                break notify;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            throw new IllegalStateException(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        UserInfo userInfo = UserRepository.getUserInfo2();
                        String purpose = userInfo != null ? userInfo.getPurpose() : null;
                        if (purpose == null) {
                            purpose = "";
                        }
                        String interests = userInfo != null ? userInfo.getInterests() : null;
                        if (interests == null) {
                            interests = "";
                        }
                        String verifiedTag;
                        if (GarveFenHelper.isAgeVerifyed()) {
                            verifiedTag = decode("ywiv");
                        } else {
                            verifiedTag = "";
                        }
                        requestId = MonotonicClock.INSTANCE.nextTimestamp();
                        try {
                            boolean initialized = MainTabsController.initialized;
                            // The live wall endpoint is used only when that tab is present
                            if (MainTabsController.TabRegistry.getTabConfig().getTabs().indexOf(Config.LiveWall) != -1) {
                                // Request context is saved into state before each endpoint call,
                                // under a label that tells the resume which call was pending.
                                LiveApi liveApi = GsonFactory.getInstance(LiveApi.class, true, true);
                                state.value = viewModel;
                                state.tag = category;
                                state.flag = isRefresh;
                                state.timestamp = requestId;
                                state.label = 1;
                                result = liveApi.fetchLiveWallUsers(page, pageSize, category, purpose, interests, verifiedTag, requestId, state);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } else {
                                LiveApi liveApi2 = GsonFactory.getInstance(LiveApi.class, true, true);
                                state.value = viewModel;
                                state.tag = category;
                                state.flag = isRefresh;
                                state.timestamp = requestId;
                                state.label = 2;
                                result = liveApi2.fetchLiveUsersFallback(page, pageSize, category, purpose, interests, verifiedTag, requestId, state);
                                if (result == suspended) {
                                    return suspended;
                                }
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ApiResponse apiResponse = (ApiResponse) result;
                        if (!apiResponse.isSuccess()) {
                            owner.errorMessage.i5(apiResponse.getMsg());
                            break done;
                        }
                        // Each matching branch builds its own RefreshInfo from the response data,
                        // using the same fixed trailing arguments as fetchUsers.
                        switch (requestCategory.hashCode()) {
                            case -1049482625:
                                if (requestCategory.equals(decode("rievf}"))) {
                                    owner.refreshFriends.i5(new RefreshInfo<>((List) apiResponse.getData(),
                                            !((Collection) apiResponse.getData()).isEmpty(), isRefresh, false, null, 24, null));
                                }
                                break;
                            case -868043323:
                                if (requestCategory.equals(decode("xstcyt"))) {
                                    owner.refreshNearby.i5(new RefreshInfo<>((List) apiResponse.getData(),
                                            !((Collection) apiResponse.getData()).isEmpty(), isRefresh, false, null, 24, null));
                                }
                                break;
                            case 96673:
                                if (requestCategory.equals(decode("epp"))) {
                                    owner.refreshUsers.i5(new RefreshInfo<>((List) apiResponse.getData(),
                                            !((Collection) apiResponse.getData()).isEmpty(), isRefresh, false, null, 24, null));
                                }
                                break;
                            case 108960:
                                if (requestCategory.equals(decode("ri{"))) {
                                    owner.refreshOnline.i5(new RefreshInfo<>((List) apiResponse.getData(),
                                            !((Collection) apiResponse.getData()).isEmpty(), isRefresh, false, null, 24, null));
                                }
                                break;
                            default:
                                break;
                        }
                        // Iterates the returned list so each user can be stamped and saved, even
                        // when the category matched no holder.
                        users = ((ArrayList) apiResponse.getData()).iterator();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    while (users.hasNext()) {
                        UserInfo user = (UserInfo) users.next();
                        user.setReqId(requestId);
                        UserInfoRepository repository = UserInfoRepository.INSTANCE;
                        // tag is cleared because the label 3 resume reads only value and
                        // timestamp.
                        state.value = users;
                        state.tag = null;
                        state.timestamp = requestId;
                        state.label = 3;
                        if (repository.saveUser(user, state) == suspended) {
                            return suspended;
                        }
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Exceptions are only logged and reported here; errorMessage is not posted, so the UI
            // gets no error signal from this path.
            Logger logger = Logger.INSTANCE;
            String tag = TextDecoder.decode("Mqeki");
            LogHelper.logError("viuyiwxTlsxs[epp ivvsv> ", new StringBuilder(), error, tag);
            boolean debug = PaySuccessTracker.isDebug;
            PaySuccessTracker.reportEvent(TextDecoder.decode("tlsxsc{eppcqm|"), String.valueOf(error));
        }
        return Unit.INSTANCE;
    }

    // Shifts each printable ASCII character of an encoded literal back into place
    private static String decode(String encoded) {
        // Each character with a code from 33 to 127 is moved back by 37 and wrapped within the 94
        // codes starting at 33; other characters pass through unchanged. For example, code 40
        // gives 3, which maps to 36, and code 33 gives -4, which wraps to 90 and maps to 123.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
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
        return new String(chars);
    }
}
