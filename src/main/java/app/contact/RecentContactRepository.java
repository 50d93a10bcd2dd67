/*
 * Keeps an id-keyed map of recent-contact user profiles and publishes it as a list through a
 * lazily started StateFlow. prefetchUsers scans that list for pending profiles, records their ids
 * in pendingIds and emits them on loadRequests in batches. loadUserInfo takes such a batch,
 * applies cached details when the loader says so, then remotely fetched ones, and clears the ids
 * from pendingIds. Each update copies the map, rewrites the affected profiles' relation and sets
 * the copy back. The constructor also starts three jobs in the given scope on the session
 * dispatcher.
 */
package app.contact;

import android.app.Application;
import android.content.Context;

import logging.Logger;
import app.bootstrap2.UserStatus2;
import app.chat.recent.SessionScope;
import app.fragment.PrefsStore;
import app.relation.RelationState;
import app.relation.UserProfile;
import app.share.util.ShareUtil;
import app.strings.ReviewConfig;
import app.user.UserInfoCache;
import app.user.UserInfoLoader;
import app.user.UserListFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import app.utils.CoroutineLauncher;

import kotlin.collections.EmptyList;
import app.collections.ListJoiner;

import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyStatus;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import flows.CallBizInfo;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

// 最近联系人仓库
public final class RecentContactRepository {
    public final Context context;
    public final Flow<List<RecentContact>> recentContacts;
    public final UserInfoCache dispatcher;
    /**
     * Source of truth keyed by user id, in insertion order; updates set a new map instead of
     * changing the current one.
     */
    public final MutableStateFlow<LinkedHashMap<String, UserProfile>> userInfoState;
    /**
     * Built from userInfoState through ProfileListFlow on the session dispatcher; it starts only
     * when first collected and reads as an empty list until then.
     */
    public final StateFlow<List<UserProfile>> userStates;
    public final MutableSharedFlow refreshRequests;
    public final MutableSharedFlow loadRequests;
    /**
     * Ids already sent on loadRequests and not yet handled by loadUserInfo; prefetchUsers checks
     * and adds them, loadUserInfo removes them.
     */
    public final LinkedHashSet pendingIds;

    public RecentContactRepository(Application app, CoroutineScope scope, SharedFlow share) {
        // The session dispatcher runs both the derived list and the three jobs;
        // UserInfoCache.instance is kept in the field named dispatcher.
        CoroutineDispatcher dispatcher = SessionScope.scope;
        UserInfoCache synchronizer = UserInfoCache.instance;
        this.context = app;
        this.recentContacts = share;
        this.dispatcher = synchronizer;
        this.userInfoState = StateFlowKt.MutableStateFlow(new LinkedHashMap<>());
        this.userStates = FlowKt.stateIn(FlowKt.flowOn(new ProfileListFlow(userInfoState), dispatcher),
                scope, SharingStarted.Companion.getLazily(), EmptyList.INSTANCE);
        this.refreshRequests = CallBizInfo.createSharedFlow(1, BufferOverflow.DROP_OLDEST, null, 4);
        this.loadRequests = CallBizInfo.createSharedFlow(0, null, null, 7);
        this.pendingIds = new LinkedHashSet<>();
        // The jobs are launched only after every field is assigned, so each can use the flows
        // above from its first run.
        CoroutineLauncher.launch(scope, dispatcher, null, new ContactCollectJob(this, null), 2);
        CoroutineLauncher.launch(scope, dispatcher, null, new ListSyncJob(this, null), 2);
        CoroutineLauncher.launch(scope, dispatcher, null, new UnreadCollectJob(this, null), 2);
    }

    // 从 startIndex 附近开始，把待加载的用户 ID 分批发到 loadRequests
    public static final Object prefetchUsers(RecentContactRepository repository, int startIndex, Continuation completion) {
        RecentContactRepository repo = repository;
        PrefetchContinuation continuation;
        resolved:
        {
            // A PrefetchContinuation with the sign bit set is being resumed: the bit is cleared
            // and its saved state is used. A fresh call gets a new PrefetchContinuation wrapping
            // the caller's continuation.
            if (completion instanceof PrefetchContinuation) {
                continuation = (PrefetchContinuation) completion;
                int state = continuation.state;
                if ((state & Integer.MIN_VALUE) != 0) {
                    continuation.state = state - Integer.MIN_VALUE;
                    break resolved;
                }
            }
            continuation = new PrefetchContinuation(repository, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.state;
        int index = 0;
        int endIndex;
        int batchSize;
        List profiles;
        ArrayList items;
        // State 0 is a fresh call that picks the scan range and batch size; states 1 and 2 resume
        // after an emit.
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            profiles = repository.userStates.getValue();
            // The probe index is startIndex + 10, capped by ShareUtil.getLastIndex; startIndex 5
            // probes index 15 unless the cap is lower.
            int lastIndex = Math.min(startIndex + 10, ShareUtil.getLastIndex(profiles));
            UserProfile profile = (UserProfile) ListJoiner.getOrNull(lastIndex, profiles);
            // Only the profile at the probe index gates the scan: if there is none, it has no id,
            // or its id is already pending, the call returns without emitting anything.
            if (profile == null) {
                return Unit.INSTANCE;
            }
            String id = profile.userId;
            if (id == null) {
                return Unit.INSTANCE;
            }
            if (repository.pendingIds.contains(id)) {
                return Unit.INSTANCE;
            }
            items = new ArrayList<>();
            char[] keyChars = new char[20];
            for (int i = 0; i < 20; i++) {
                int c = "fexglcmrjsctekicwm~i".charAt(i);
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
            String key = new String(keyChars);
            // The batch size comes from PrefsStore under the key built above, 50 by default; it
            // must be positive, since zero makes the modulo below throw ArithmeticException.
            batchSize = PrefsStore.getInt(key, 50);
            // 结束位置对齐到下一个批次边界
            int alignedEnd = batchSize - lastIndex % batchSize + lastIndex;
            int size = profiles.size();
            // With batchSize 50, lastIndex 12 gives 50 - 12 + 12 = 50, and lastIndex 50 gives 50 -
            // 0 + 50 = 100, so an index on a boundary extends a full batch; the end is then capped
            // at the list size.
            endIndex = alignedEnd > size ? size : alignedEnd;
        } else {
            // State 2 was waiting on the final emit, so it only rethrows a failure or finishes;
            // any state other than 1 or 2 fails with an IllegalStateException built by the
            // shifting loop.
            if (state != 1) {
                if (state == 2) {
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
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
                String s = new String(chars);
                throw new IllegalStateException(s);
            }
            // State 1 resumes after a full batch was emitted: the saved locals come back, a new
            // empty batch starts and the scan continues past the index that filled the last one.
            int savedIndex = continuation.index;
            endIndex = continuation.endIndex;
            batchSize = continuation.batchSize;
            profiles = continuation.items;
            repo = continuation.savedRepository;
            ResultKt.throwOnFailure(result);
            items = new ArrayList<>();
            index = savedIndex + 1;
        }
        // On a fresh call index is still 0, so the scan covers the list from its start up to
        // endIndex, not from startIndex.
        for (; index < endIndex; index++) {
            UserProfile profile = (UserProfile) profiles.get(index);
            // Only pending profiles are collected, and each id joins pendingIds as it enters a
            // batch, before the batch is emitted.
            if (profile.isPending()) {
                String id = profile.userId;
                items.add(id);
                repo.pendingIds.add(id);
            }
            // A full batch is emitted at once; every local needed to continue is saved and the
            // state set to 1 first, because a suspended emit comes back through invokeSuspend.
            if (items.size() >= batchSize) {
                MutableSharedFlow requests = repo.loadRequests;
                continuation.savedRepository = repo;
                continuation.items = profiles;
                continuation.batchSize = batchSize;
                continuation.endIndex = endIndex;
                continuation.index = index;
                continuation.state = 1;
                if (requests.emit(items, continuation) == suspended) {
                    return suspended;
                }
                // When emit did not suspend, the emitted list is left to its receivers and a new
                // list collects the next ids.
                items = new ArrayList<>();
            }
        }
        // Ids left over after the scan go out in one last, smaller emit; state 2 needs no saved
        // locals, so the list and repository references are dropped.
        if (!items.isEmpty()) {
            MutableSharedFlow requests = repo.loadRequests;
            continuation.savedRepository = null;
            continuation.items = null;
            continuation.state = 2;
            if (requests.emit(items, continuation) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies details for the given ids in two steps that can each suspend: UserInfoLoader returns
     * a pair of cached details and a flag, then UserListFetcher returns remote details, both run
     * on UserInfoCache.scope. State 1 resumes after the first step, state 2 after the second.
     */
    public static final Object loadUserInfo(RecentContactRepository repository, List userIds, Continuation completion) {
        RecentContactRepository repo = repository;
        List ids = userIds;
        UserInfoSyncContinuation continuation;
        resolved:
        {
            // As in prefetchUsers, a flagged UserInfoSyncContinuation is reused and unflagged;
            // anything else gets a new one wrapping completion.
            if (completion instanceof UserInfoSyncContinuation) {
                continuation = (UserInfoSyncContinuation) completion;
                int state = continuation.state;
                if ((state & Integer.MIN_VALUE) != 0) {
                    continuation.state = state - Integer.MIN_VALUE;
                    break resolved;
                }
            }
            continuation = new UserInfoSyncContinuation(repository, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.state;
        fetched:
        {
            if (state != 0) {
                if (state != 1) {
                    // State 2 skips straight to applying the remote result, with the ids and
                    // repository saved before that fetch.
                    if (state == 2) {
                        ids = continuation.users;
                        repo = continuation.sourceRepository;
                        ResultKt.throwOnFailure(result);
                        break fetched;
                    }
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
                    String s = new String(chars);
                    throw new IllegalStateException(s);
                }
                ids = continuation.users;
                repo = continuation.sourceRepository;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                // Ids and repository are saved and state set to 1 before the fetch, so a resumed
                // call finds them here even though its id argument is null.
                continuation.sourceRepository = repository;
                continuation.users = userIds;
                continuation.state = 1;
                UserInfoLoader loader = new UserInfoLoader(userIds, null);
                result = CoroutineLauncher.withContext(UserInfoCache.scope, loader, continuation);
                if (result == suspended) {
                    return suspended;
                }
            }
            Pair pair = (Pair) result;
            Map cachedInfos = (Map) pair.getFirst();
            // Cached details are applied only when the flag is true; either way the remote fetch
            // below still runs.
            if ((Boolean) pair.getSecond()) {
                Logger.INSTANCE.d(ReviewConfig.decodeString("GsrxegxPmwxGsrxvsppiv"),
                        ReviewConfig.decodeString("ythexiGsrxegxMxiqMrjs ") + ids.size()
                                + ReviewConfig.decodeString("0 mwViqsxi ") + "false");
                MutableStateFlow<LinkedHashMap<String, UserProfile>> stateFlow = repo.userInfoState;
                Map current = repo.userInfoState.getValue();
                LinkedHashMap updated = new LinkedHashMap<>(current);
                // Ids with no profile in the map are skipped; an existing ActiveRelation is marked
                // pinned in place, and cached details, if present, replace it with a new pinned
                // ActiveRelation.
                for (String id : (List<String>) ids) {
                    UserProfile profile = (UserProfile) updated.get(id);
                    if (profile == null) {
                        continue;
                    }
                    UserBasicInfo info = (UserBasicInfo) cachedInfos.get(id);
                    RelationState relation = profile.relation;
                    RelationState.ActiveRelation active;
                    if (relation instanceof RelationState.ActiveRelation) {
                        active = (RelationState.ActiveRelation) relation;
                    } else {
                        active = null;
                    }
                    if (active != null) {
                        active.pinned = true;
                    }
                    if (info != null) {
                        boolean user = info.isUser();
                        int level = info.getLevel();
                        String nickname = info.getNickname();
                        String displayAvatarUrl = info.getDisplayAvatarUrl();
                        String specFollowStatus = info.getSpecFollowStatus();
                        boolean trader = info.isTrader();
                        boolean deleted = info.isDeleted();
                        UserStatus2 userOnlineState = info.getUserOnlineState();
                        IntimacyRelationInfo intimacyRelationInfo = info.getIntimacyRelationInfo();
                        // The icon is null without relation info, and the intimacy status falls
                        // back to NORMAL when that info or its status is null.
                        String icon = intimacyRelationInfo != null ? intimacyRelationInfo.getIcon() : null;
                        IntimacyRelationInfo intimacyRelationInfo1 = info.getIntimacyRelationInfo();
                        IntimacyStatus intimacyStatus;
                        if (intimacyRelationInfo1 == null
                                || (intimacyStatus = intimacyRelationInfo1.getIntimacyStatus()) == null) {
                            intimacyStatus = IntimacyStatus.NORMAL;
                        }
                        Long intimacyImRewardCd = info.getIntimacyImRewardCd();
                        RelationState.ActiveRelation created = new RelationState.ActiveRelation(user, level, nickname,
                                displayAvatarUrl, specFollowStatus, trader, deleted, userOnlineState, icon, intimacyStatus,
                                intimacyImRewardCd);
                        relation = created;
                        created.pinned = true;
                    }
                    updated.put(id, UserProfile.withRelation(profile, relation));
                }
                stateFlow.setValue(updated);
            }
            // The source passed to UserListFetcher is built by the same shifting loop from a
            // two-character literal.
            char[] sourceChars = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = "mq".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                sourceChars[i] = (char) c;
            }
            String source = new String(sourceChars);
            // The ids and repository are saved before the remote fetch for the same reason as
            // before the first one.
            continuation.sourceRepository = repo;
            continuation.users = ids;
            continuation.state = 2;
            UserListFetcher fetcher = new UserListFetcher(source, ids, null);
            result = CoroutineLauncher.withContext(UserInfoCache.scope, fetcher, continuation);
            if (result == suspended) {
                return suspended;
            }
        }
        Map remoteInfos = (Map) result;
        Logger.INSTANCE.d(
                ReviewConfig.decodeString("GsrxegxPmwxGsrxvsppiv"),
                ReviewConfig.decodeString("ythexiGsrxegxMxiqMrjs ")
                        + ids.size()
                        + ReviewConfig.decodeString("0 mwViqsxi ")
                        + "true"
        );
        MutableStateFlow<LinkedHashMap<String, UserProfile>> stateFlow = repo.userInfoState;
        // The map is read again after the fetch, so changes made to it while waiting, including
        // the cached step's, are kept in the copy.
        Map current = repo.userInfoState.getValue();
        LinkedHashMap updated = new LinkedHashMap<>(current);
        for (String id : (List<String>) ids) {
            // Every id leaves pendingIds, even one with no profile in the map, so a later prefetch
            // can request it again.
            repo.pendingIds.remove(id);
            UserProfile profile = (UserProfile) updated.get(id);
            if (profile == null) {
                continue;
            }
            UserBasicInfo info = (UserBasicInfo) remoteInfos.get(id);
            boolean missing;
            // pinned ends up true only when the remote result lacks the id: the old relation is
            // kept and marked, while a returned entry yields a new relation with pinned false.
            if (info == null) {
                missing = true;
            } else {
                missing = false;
            }
            RelationState relation = profile.relation;
            RelationState.ActiveRelation active;
            if (relation instanceof RelationState.ActiveRelation) {
                active = (RelationState.ActiveRelation) relation;
            } else {
                active = null;
            }
            if (active != null) {
                active.pinned = missing;
            }
            if (info != null) {
                boolean user = info.isUser();
                int level = info.getLevel();
                String nickname = info.getNickname();
                String displayAvatarUrl = info.getDisplayAvatarUrl();
                String specFollowStatus = info.getSpecFollowStatus();
                boolean trader = info.isTrader();
                boolean deleted = info.isDeleted();
                UserStatus2 userOnlineState = info.getUserOnlineState();
                IntimacyRelationInfo intimacyRelationInfo = info.getIntimacyRelationInfo();
                String icon = intimacyRelationInfo != null ? intimacyRelationInfo.getIcon() : null;
                IntimacyRelationInfo intimacyRelationInfo1 = info.getIntimacyRelationInfo();
                IntimacyStatus intimacyStatus;
                if (intimacyRelationInfo1 == null
                        || (intimacyStatus = intimacyRelationInfo1.getIntimacyStatus()) == null) {
                    intimacyStatus = IntimacyStatus.NORMAL;
                }
                Long intimacyImRewardCd = info.getIntimacyImRewardCd();
                RelationState.ActiveRelation created = new RelationState.ActiveRelation(user, level, nickname,
                        displayAvatarUrl, specFollowStatus, trader, deleted, userOnlineState, icon, intimacyStatus,
                        intimacyImRewardCd);
                relation = created;
                created.pinned = missing;
            }
            updated.put(id, UserProfile.withRelation(profile, relation));
        }
        // One setValue publishes the whole batch; an empty id list just sets a copy equal to the
        // current map.
        stateFlow.setValue(updated);
        return Unit.INSTANCE;
    }

    /**
     * Marks every ActiveRelation in the current list as pinned by changing it in place; no new map
     * is set, so userStates does not emit for this change.
     */
    public final void markLoaded() {
        for (UserProfile profile : (List<UserProfile>) userStates.getValue()) {
            RelationState relation = profile.relation;
            RelationState.ActiveRelation active;
            if (relation instanceof RelationState.ActiveRelation) {
                active = (RelationState.ActiveRelation) relation;
            } else {
                active = null;
            }
            if (active == null) {
                continue;
            }
            active.pinned = true;
        }
    }

    /**
     * Every call throws, because throw null raises a NullPointerException, so instances must come
     * from the three-argument constructor.
     */
    public RecentContactRepository() {
        throw null;
    }
}
