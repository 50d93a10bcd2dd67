/*
 * Runs as a coroutine body that merges a list of follows into one scene's cached follow list,
 * stores the follows, and notifies that scene's listeners. It walks a copy of the follows and
 * suspends on UserInfoRepository.applyFollowInfo for each one. It then appends the copy to the
 * cached list, converts each follow to a database record, and upserts them all through the follow
 * DAO. The label field records where the run suspended, and the list, mergedList, iterator and
 * targetList fields carry locals across suspensions. Listeners are notified whether the upsert
 * succeeded or failed.
 */
package app.block;

import logging.Logger;

import app.collections.CollectionUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.format.LogHelper;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import app.strings.StringTable;

import app.user2.BaseDao;

import kotlinx.coroutines.CoroutineScope;

import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.syradex.lite.vibe.app.lib_commons.model.FollowDBInfo;
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FollowSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * These follows are copied for the loop, then read again to build the database records and the
     * non-empty flag passed to listeners.
     */
    public final List<FollowInfo> follows;
    public final int sceneId;
    public Iterator iterator;
    public List list;
    public List mergedList;
    public List targetList;
    /**
     * Resume point: 0 before the first run, 1 while suspended in applyFollowInfo, 2 while
     * suspended in upsertAll.
     */
    public int label;

    public FollowSyncCoroutine(int sceneId, List<? extends FollowInfo> follows, Continuation<? super FollowSyncCoroutine> completion) {
        super(2, (Continuation) completion);
        this.sceneId = sceneId;
        this.follows = (List<FollowInfo>) follows;
    }

    /**
     * Makes a fresh instance for a new run with the same scene and follows; the value argument is
     * ignored.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FollowSyncCoroutine(this.sceneId, this.follows, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FollowSyncCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        List list;
        finish: {
            Exception error;
            failed: {
                List targetList;
                Iterator iterator;
                List mergedList;
                if (label != 0) {
                    if (label != 1) {
                        // Resuming after upsertAll: a failed result is caught and logged, and the
                        // listener dispatch still runs.
                        if (label == 2) {
                            list = (List) this.list;
                            try {
                                ResultKt.throwOnFailure(result);
                                break finish;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        // Any other label is an invalid resume, so it throws IllegalStateException
                        // with a message built by shifting each printable character of the
                        // literal.
                        char[] charArray = new char[47];
                        for (int index = 0; index < 47; index++) {
                            char c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (c <= 127 && c >= '!') {
                                int shifted = (c - 37) % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = (char) (shifted + 33);
                            }
                            charArray[index] = c;
                        }
                        throw new IllegalStateException(new String(charArray));
                    }
                    // Resuming inside the loop: restore the saved locals and continue with the
                    // next follow. A failure from applyFollowInfo is rethrown here and not logged.
                    targetList = (List) this.targetList;
                    iterator = this.iterator;
                    mergedList = (List) this.mergedList;
                    list = (List) this.list;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    SessionObserver.INSTANCE.getClass();
                    // targetList and list name the same cached list; it receives the merged
                    // follows and is what listeners are given.
                    targetList = SessionObserver.getCachedFollows(this.sceneId);
                    // The loop and the later addAll use this copy, not follows itself.
                    ArrayList copy = new ArrayList((Collection) this.follows);
                    iterator = copy.iterator();
                    mergedList = copy;
                    list = targetList;
                }
                while (iterator.hasNext()) {
                    FollowInfo followInfo = (FollowInfo) iterator.next();
                    UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                    // Locals are saved into fields before each suspension so that the resume at
                    // label 1 can restore them.
                    this.list = list;
                    this.mergedList = mergedList;
                    this.iterator = iterator;
                    this.targetList = targetList;
                    this.label = 1;
                    // If applyFollowInfo suspends, the caller gets COROUTINE_SUSPENDED and this
                    // method is re-entered later with label 1.
                    if (userInfoRepository.applyFollowInfo(followInfo, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // Runs only after the loop has handled every follow; with an empty follows list it
                // adds nothing.
                targetList.addAll((Collection) mergedList);
                BaseDao dao = DatingDataBase.DatabaseHolder.getInstance().followDao();
                // Sized to follows; with three follows this builds three FollowDBInfo records in
                // the same order.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(this.follows));
                for (FollowInfo followInfo : this.follows) {
                    arrayList.add(followInfo.toDBInfo());
                }
                FollowDBInfo[] infos = (FollowDBInfo[]) arrayList.toArray(new FollowDBInfo[0]);
                try {
                    Object[] copied = Arrays.copyOf(infos, infos.length);
                    this.list = list;
                    // Only list is needed after the upsert, so the other saved locals are
                    // released.
                    this.mergedList = null;
                    this.iterator = null;
                    this.targetList = null;
                    this.label = 2;
                    if (dao.upsertAll(copied, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    // The upsert finished without suspending, so the error log is skipped and the
                    // run goes straight to dispatch.
                    break finish;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached only when the upsert call or its resumed result failed; the error is logged
            // with a tag and the run continues to dispatch.
            Logger logger = Logger.INSTANCE;
            String tag = StringTable.decodeString("Jspps{MrjsVitswmxsv}");
            LogHelper.logError("mrwivx ivvsv> ", new StringBuilder(), error, tag);
        }
        SessionObserver observer = SessionObserver.INSTANCE;
        // Runs on both the success and the logged-failure paths. It passes the cached list and the
        // scene's listeners to dispatchList, with true only when follows was non-empty.
        SessionObserver.dispatchList(list, SessionObserver.listenersOf(this.sceneId), !((Collection) this.follows).isEmpty(), false);
        return Unit.INSTANCE;
    }
}
